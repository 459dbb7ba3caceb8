/*
 * Lists five drum kit images. A tap on any of them records the view, shows a loading dialog that
 * cannot be cancelled, and loads an interstitial. The kit screen for the recorded view opens after
 * the ad is dismissed or fails to load. clickedView carries the tap from onClick to the ad
 * callbacks. loadingDialog is static, so it outlives an instance, and onDestroy clears it only
 * when it was built on this activity.
 */
package com.galdenix.electricdrum.kit.activity;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galdenix.electricdrum.kit.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ui.listeners.BaseAdActivity;

public class MultiActivity extends BaseAdActivity implements View.OnClickListener {

    public ImageView drum001Button, drum002Button, drum003Button, drum004Button, drum006Button;
    public InterstitialAd interstitialAd;
    /**
     * Static, so it outlives this instance. showInterstitialAd replaces it on each tap.
     */
    public static Dialog loadingDialog;
    /**
     * Set in onClick before the ad load begins and read by openDrumActivity inside the ad
     * callbacks. A later tap overwrites it, so the kit that opens follows the last tap.
     */
    public View clickedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi);

        drum001Button = findViewById(R.id.drum001);
        drum001Button.setOnClickListener(this);

        drum002Button = findViewById(R.id.drum002);
        drum002Button.setOnClickListener(this);

        drum003Button = findViewById(R.id.drum003);
        drum003Button.setOnClickListener(this);

        drum004Button = findViewById(R.id.drum004);
        drum004Button.setOnClickListener(this);

        drum006Button = findViewById(R.id.drum006);
        drum006Button.setOnClickListener(this);
    }

    /**
     * The destroyed ad makes no more callbacks, so nothing keeps this finished screen, nor its
     * dialog, reachable.
     */
    @Override
    protected void onDestroy() {
        destroyAds(interstitialAd);
        // Dialog(Context) wraps the activity in a ContextThemeWrapper, so the base context is
        // compared to tell whether this instance built the dialog.
        if (loadingDialog != null
                && ((ContextWrapper) loadingDialog.getContext()).getBaseContext() == this) {
            loadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Maps the recorded view id to a kit screen, and an id outside the five opens nothing. For
     * example, a tap on drum003 opens DoubleActivity. clickedView must already be set, which
     * onClick does before any ad callback can run.
     */
    public void openDrumActivity() {
        if (clickedView.getId() == R.id.drum001) {
            MultiActivity.this.startActivity(new Intent(MultiActivity.this, BasicActivity.class));
        } else if (clickedView.getId() == R.id.drum002) {
            MultiActivity.this.startActivity(new Intent(MultiActivity.this, ConsertActivity.class));
        } else if (clickedView.getId() == R.id.drum003) {
            MultiActivity.this.startActivity(new Intent(MultiActivity.this, DoubleActivity.class));
        } else if (clickedView.getId() == R.id.drum004) {
            MultiActivity.this.startActivity(new Intent(MultiActivity.this, ElectroniDrumActivity.class));
        } else if (clickedView.getId() == R.id.drum006) {
            MultiActivity.this.startActivity(new Intent(MultiActivity.this, AfricanActivity.class));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the five kit ids start the ad flow; a click from any other view is ignored.
        switch (v.getId()) {
            case R.id.drum001:
            case R.id.drum002:
            case R.id.drum003:
            case R.id.drum004:
            case R.id.drum006:
                clickedView = v;
                showInterstitialAd();
                break;
        }
    }

    /**
     * The dialog is shown before loading so the user sees progress. Because it cannot be
     * cancelled, it stays up until one of the callbacks below dismisses it.
     */
    public final void showInterstitialAd() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.ads_dialog_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.show();

        // Uses the fb_inter unit string, not the fb_intersec string read in MainActivity.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inter));
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Dismissing here and again on close or error is harmless, because Dialog.dismiss
                // on a dialog that is no longer showing does nothing.
                loadingDialog.dismiss();
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The kit opens only after the ad has closed, so the ad is never stacked over the
                // new screen.
                loadingDialog.dismiss();
                openDrumActivity();


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load still opens the kit, so a missing ad does not block navigation.
                loadingDialog.dismiss();
                openDrumActivity();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The dialog is closed before show so it is not left behind the ad. isAdLoaded
                // keeps show from running on an ad that is not ready.
                loadingDialog.dismiss();
                // Interstitial ad is loaded and ready to be displayed
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        }).build();

        interstitialAd.loadAd(interstitialLoadAdConfig);
    }
}
