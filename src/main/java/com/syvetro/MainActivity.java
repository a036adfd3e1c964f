/*
 * Shows a grid of bundled wallpaper images and, on a tap, a detail dialog that either sets the
 * picture as the device wallpaper after a confirmation or, for entries whose advertise value is
 * "reklamlı", first offers a rewarded video. The list comes from wallpaperList.wallpaperListAdd
 * and is bound by the inner ArrayAdapter, which fills each cell's title and loads its drawable
 * with Glide. A single rewarded ad is requested in onCreate and requested again after the reward,
 * close, leave-application and completion callbacks, so one can be ready for the next locked
 * picture. lockedPictureResourceID links the dialog's OK button to onRewarded: it records which
 * picture the reward should apply to.
 */
package com.syvetro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {


    /**
     * Obtained in onCreate and destroyed in onDestroy; every method that touches it assumes
     * onCreate has already run.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Written only when the user accepts the ad prompt and read only by onRewarded; until the
     * first acceptance it holds 0.
     */
    int lockedPictureResourceID;
    private ArrayList<TNews> allNews;
    ArrayList<wallpaperModel> wallpapers;
    /**
     * No load-more listener is registered on this grid, so its end-of-grid callback never fires
     * here and it acts as a plain grid.
     */
    private HeaderLoadMoreGridView wallpapersGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.tool_bar);

        this.wallpapersGrid = findViewById(R.id.ah_grid);

        allNews = new ArrayList<TNews>();
        TNews header = new TNews();
        allNews.add(header);

        // wallpapers is the adapter's backing list, so grid click positions index it directly.
        wallpapers = wallpaperList.wallpaperListAdd();
        // getView below always inflates its own row layout, so the resource id passed here is not
        // used to build grid cells.
        wallpaperModelAdapter adapter = new wallpaperModelAdapter(this, R.id.ah_grid, wallpapers);
        toolbar.setTitle(R.string.toolbar_title);
        toolbar.setSubtitle(R.string.toolbar_sub_title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        if (this.wallpapersGrid != null) {
            this.wallpapersGrid.setAdapter(adapter);
        }
        // The completion callback is empty, and the ad load a few lines later does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Requests the first ad before any click is possible, then wires the grid clicks, which
        // need both wallpapersGrid and wallpapers already set.
        loadRewardedVideoAd();
        initViews();

    }

    @Override
    protected void onDestroy() {
        // The rewarded ad instance is process-wide; destroying it drops this activity as its listener.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Each call starts a fresh request for the same fixed ad unit; the result arrives
     * asynchronously through the listener methods at the end of this class.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }


    public void initViews() {
        wallpapersGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getAdvertise() must not return null, because showMyCustomAlertDialog calls
                // equals on it directly.
                showMyCustomAlertDialog(wallpapers.get(position).getPictureResourceID(), wallpapers.get(position).getAdvertise());


            }
        });
    }

    /**
     * Builds the detail dialog from gallery_item_detail; the Set button's icon and its click
     * behaviour both depend on the same exact match against "reklamlı".
     */
    private void showMyCustomAlertDialog(int pictureResourceID, String advertise) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.gallery_item_detail);
        RelativeLayout lay = dialog.findViewById(R.id.relative_lay);
        Button dismissButton = dialog.findViewById(R.id.dismiss_button);
        //Close the detail dialog
        dismissButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button setButton = dialog.findViewById(R.id.buttonSet);
        //Ad-locked wallpapers show a lock icon
        if (advertise.equals("reklamlı")) {
            setButton.setBackgroundResource(R.drawable.lockicon);
        } else {
            setButton.setBackgroundResource(R.drawable.setasbackgrooundicon);
        }
        ImageView image = dialog.findViewById(R.id.imageView2);
        image.setImageResource(pictureResourceID);
        // Clearing both the layout and window backgrounds leaves only the image and buttons
        // visible, with no default dialog frame.
        lay.setBackgroundDrawable(null);
        dialog.getWindow().setBackgroundDrawable(null);
        //Listen for add actual wallpaper
        setButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (advertise.equals("reklamlı")) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                    alert.setTitle(R.string.app_name);
                    alert.setMessage(R.string.advertising_lock_on);
                    alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // If no ad has finished loading, nothing is shown, but the picture id
                            // is still stored below, so the next reward that does arrive sets this
                            // picture.
                            if (mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                            }
                            // Saved so that onRewarded, which fires later and outside this dialog,
                            // knows which picture to apply.
                            lockedPictureResourceID=pictureResourceID;
                        }
                    });
                    alert.show();
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                    alert.setTitle(R.string.app_name);
                    alert.setMessage(R.string.wallpaper_are_you_sure_detail);
                    alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    });
                    alert.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The dialog parameter here shadows the outer detail dialog, so
                            // dismiss closes only the confirmation and the detail dialog stays
                            // open.
                            setAsBackGround(pictureResourceID);
                            dialog.dismiss();
                        }
                    });
                    alert.show();

                }

            }
        });
        dialog.show();
    }

    /**
     * WallpaperManager.setResource decodes the drawable and installs it as the system wallpaper on
     * the calling thread; the toast appears only on success, and an IOException is only printed,
     * so the user gets no message when it fails.
     */
    public void setAsBackGround(int pictureResourceID) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            wallpaperManager.setResource(pictureResourceID);
            Toast.makeText(MainActivity.this, R.string.set_as_wallpaper, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Declared as an inner class so it can pass MainActivity.this to Glide, which ties each image
     * load to this activity's lifecycle.
     */
    public class wallpaperModelAdapter extends ArrayAdapter<wallpaperModel> {

        public wallpaperModelAdapter(Context context, int resource, List<wallpaperModel> wallpapers) {
            super(context, resource, wallpapers);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {// XML'den bir görünüm elde edilir
                // A recycled convertView is reused as is; only a new cell is inflated, with no
                // parent attached.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.gallery_item_layout, null);
            }
            wallpaperModel model = getItem(position);
            // When getItem returns null the view is returned without setting its title or image.
            if (model != null) {
                ImageView iconView = convertView.findViewById(R.id.news_image);
                TextView txtTitle = convertView.findViewById(R.id.wallpaper_item_title);

                // Both ids must exist in gallery_item_layout; if either lookup fails the cell is
                // left unfilled.
                if (iconView != null && txtTitle != null) {
                    txtTitle.setText(model.getName());

                    Glide.with(MainActivity.this)
                            .load(model.getPictureResourceID())
                            .into(iconView);

                }
            }
            return convertView;
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Applies the picture recorded when the user accepted the ad prompt, then requests the
        // next ad so a later locked picture can be unlocked.
        setAsBackGround(lockedPictureResourceID);
        loadRewardedVideoAd();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        // Requests a new ad so one can be ready when the user comes back.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests a new ad after the current one is dismissed, since a shown ad cannot be shown
        // again.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only logs the code; no new request is made here, so isLoaded stays false until one of
        // the other callbacks triggers another load.
        Log.e("errorcode", String.valueOf(errorCode));
    }

    /**
     * No action is needed here because readiness is checked through isLoaded() when the user
     * accepts the ad prompt.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
        // Starts another load as soon as playback completes.
        loadRewardedVideoAd();
    }

}
