package com.syvetro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: Robolectric is its host here. Starts the activity that the manifest names as
 * com.syvetro's launcher, waits for the thumbnails, draws the window into target/screen.png and
 * prints what the screen holds. Run alone by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.syvetro");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        GridView grid = activity.findViewById(R.id.ah_grid);
        MainActivityTest.waitForThumbnails(grid);

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        System.out.println("Screenshot: " + file.getAbsolutePath());
        System.out.println(launcher.getSimpleName() + ": " + toolbar.getTitle() + " / " + toolbar.getSubtitle()
                + ", " + grid.getCount() + " wallpapers");
    }
}
