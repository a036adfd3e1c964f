/*
 * Drives MainActivity through Robolectric: the grid shows the catalogue, tapping a cell opens a
 * detail dialog, and its Set button asks through an AlertDialog. A free wallpaper is set once
 * confirmed, while a locked one is only recorded in lockedPictureResourceID until onRewarded sets
 * it, and each end of an ad starts a new load. The helpers chain: openDetail returns the dialog's
 * Set button, tapSet clicks it and returns the alert, press answers the alert, and wallpaperIs
 * reads the result from WallpaperManager.
 */
package com.syvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private GridView grid;

    @Before
    public void start() {
        // setup runs create, start and resume, so the grid is laid out with its cells.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.ah_grid);
    }

    @After
    public void stopGlide() {
        // Resets Glide's process-wide instance, so the next test builds a fresh one.
        Glide.tearDown();
    }

    /** Glide decodes on its own threads and posts to the paused main looper: idles it until each visible cell has its thumbnail. */
    static void waitForThumbnails(GridView grid) throws InterruptedException {
        // At most 500 rounds with 10 ms sleeps, about five seconds; on timeout it returns without
        // failing, so a caller that needs thumbnails asserts them afterwards.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // An empty grid never counts as drawn.
            boolean drawn = grid.getChildCount() > 0;
            for (int c = 0; c < grid.getChildCount(); c++) {
                drawn &= ((ImageView) grid.getChildAt(c).findViewById(R.id.news_image)).getDrawable() != null;
            }
            if (drawn) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private Button openDetail(int position) {
        // Uses the child at the same index as the position, which holds only while the grid sits
        // at its top and the cell is on screen.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        return ShadowDialog.getLatestDialog().findViewById(R.id.buttonSet);
    }

    private AlertDialog tapSet(Button set) {
        set.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** An alert's button posts its click to the main looper. */
    private static void press(AlertDialog alert, int button) {
        alert.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean wallpaperIs(int resId) {
        return WallpaperManager.getInstance(activity).hasResourceWallpaper(resId);
    }

    @Test
    public void browseShowsTheCatalogueInOrderWithTitlesAndThumbnails() throws InterruptedException {
        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        assertEquals(activity.getString(R.string.toolbar_title), toolbar.getTitle().toString());
        assertEquals(activity.getString(R.string.toolbar_sub_title), toolbar.getSubtitle().toString());

        List<wallpaperModel> catalogue = wallpaperList.wallpaperListAdd();
        // All 34 entries, in the same order as the list wallpaperListAdd builds.
        assertEquals(34, grid.getCount());
        for (int i = 0; i < catalogue.size(); i++) {
            assertEquals(catalogue.get(i).getPictureResourceID(),
                    ((wallpaperModel) grid.getItemAtPosition(i)).getPictureResourceID());
        }

        waitForThumbnails(grid);
        TextView title = grid.getChildAt(0).findViewById(R.id.wallpaper_item_title);
        assertEquals("Kuruluş Osman", title.getText().toString());
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.news_image)).getDrawable());
    }

    @Test
    public void tappingACellOpensItsLockedDetailUntilDismissed() {
        // Cell 2 is expected to be locked: its detail shows the yuc image and a lock icon on Set.
        Button set = openDetail(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.imageView2);
        assertEquals(R.drawable.yuc, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.lockicon, shadowOf(set.getBackground()).getCreatedFromResId());

        dialog.findViewById(R.id.dismiss_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lockedWallpaperIsSetOnlyByTheAdReward() {
        Button set = openDetail(3);
        AlertDialog alert = tapSet(set);
        assertEquals(activity.getString(R.string.advertising_lock_on), shadowOf(alert).getMessage().toString());
        // Declining the ad leaves no wallpaper recorded.
        press(alert, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, activity.lockedPictureResourceID);

        // Accepting records the drawable but neither sets it nor shows a toast; that waits for the
        // reward.
        press(tapSet(set), DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.drawable.ydort, activity.lockedPictureResourceID);
        assertFalse(wallpaperIs(R.drawable.ydort));
        assertNull(ShadowToast.getLatestToast());

        // The reward sets the recorded wallpaper and confirms with a toast.
        activity.onRewarded(null);
        assertTrue(wallpaperIs(R.drawable.ydort));
        assertEquals(activity.getString(R.string.set_as_wallpaper), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void freeWallpaperIsSetAfterConfirming() {
        // An entry with an empty advertise marker makes cell 0 free, so Set shows the plain icon
        // rather than the lock.
        activity.wallpapers.set(0, new wallpaperModel("Kuruluş Osman", "", R.drawable.ybir));
        Button set = openDetail(0);
        assertEquals(R.drawable.setasbackgrooundicon, shadowOf(set.getBackground()).getCreatedFromResId());

        AlertDialog alert = tapSet(set);
        assertEquals(activity.getString(R.string.wallpaper_are_you_sure_detail), shadowOf(alert).getMessage().toString());
        press(alert, DialogInterface.BUTTON_POSITIVE);
        assertTrue(wallpaperIs(R.drawable.ybir));
        assertEquals(activity.getString(R.string.set_as_wallpaper), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyEndOfAnAdLoadsTheNextOne() {
        // The load started by the activity has already failed once; each of the four ad endings
        // below starts one more load, giving five failures.
        assertEquals(1, ShadowLog.getLogsForTag("errorcode").size());
        activity.onRewardedVideoAdClosed();
        activity.onRewardedVideoCompleted();
        activity.onRewardedVideoAdLeftApplication();
        // Gives onRewarded a recorded wallpaper, as accepting an ad would.
        activity.lockedPictureResourceID = R.drawable.bir;
        activity.onRewarded(null);
        List<ShadowLog.LogItem> failures = ShadowLog.getLogsForTag("errorcode");
        assertEquals(5, failures.size());
        // The newest entry carries code 3, the no-fill code RewardedVideoAd reports on every load.
        assertEquals("3", failures.get(4).msg);
    }

    @Test
    public void detailScreenShowsTheDetailLayout() {
        // The detail activity is started on its own through an explicit intent, and only its
        // layout is checked.
        galleryItemDetailActivity detail = Robolectric
                .buildActivity(galleryItemDetailActivity.class, new Intent(activity, galleryItemDetailActivity.class))
                .setup().get();
        assertNotNull(detail.findViewById(R.id.buttonSet));
        assertNotNull(detail.findViewById(R.id.imageView2));
    }
}
