/*
 * Shows the home screen with a banner and a native ad, and routes its three image buttons. Two of
 * the buttons first put up a loading dialog that cannot be cancelled, then start loading an
 * interstitial whose listener receives this activity. The third button opens MultiActivity
 * directly. onCreate stores the instance in the static activity field, loads ads only when a
 * network is reported, and then wires the buttons. The static loadingDialog is shared through the
 * class, and onDestroy releases the ads and clears both statics only if this instance is still the
 * latest one.
 */
package com.galdenix.electricdrum.kit.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdenix.electricdrum.kit.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.MainNativeAdListener;
import app.ui.listeners.MainInterstitialElectricListener;
import app.ui.listeners.MainInterstitialLudwigListener;

public class MainActivity extends BaseAdActivity {

    public ImageView electroButton, ludoButton, multiButton;
    /**
     * Static reference to the latest instance, reassigned on every onCreate and cleared, with
     * loadingDialog, when that instance is destroyed.
     */
    public static Activity activity;

    public LinearLayout bannerContainer;
    public LinearLayout adContainer;
    public static final String appFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ Electro Drum";

    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public RelativeLayout adLayout;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;

    /**
     * Holds the dialog from the most recent show*Interstitial call. Each call replaces it with a
     * new dialog, so only the latest one can be reached through this field.
     */
    public static Dialog loadingDialog = null;

    /**
     * Shows a title-less loading dialog with a transparent background that neither back nor an
     * outside tap can close. It then starts loading a new interstitial into
     * activity.interstitialAd. Nothing here dismisses the dialog; the only code wired to react to
     * the load is the listener, which is given the activity.
     */
    public static void showElectroInterstitial(final MainActivity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.ads_dialog_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.show();


        // Replaces any earlier interstitial held in the field. onDestroy releases whatever the
        // field holds at that time.
        activity.interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_intersec));
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = activity.interstitialAd.buildLoadAdConfig().withAdListener(new MainInterstitialElectricListener(activity)).build();
        activity.interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * Uses the same dialog and load sequence as showElectroInterstitial, with the same ad unit
     * string. Only the listener class differs, so the two buttons differ only in what that
     * listener does next.
     */
    public static void showLudoInterstitial(final MainActivity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(R.layout.ads_dialog_layout);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.show();

        activity.interstitialAd = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_intersec));
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = activity.interstitialAd.buildLoadAdConfig().withAdListener(new MainInterstitialLudwigListener(activity)).build();
        activity.interstitialAd.loadAd(interstitialLoadAdConfig);
    }

    /**
     * Adds and loads a banner only while its container is still empty, so a repeated call does not
     * stack a second banner. It then always starts a new native ad load whose listener receives
     * this activity. The network check here repeats the one in onCreate, so a direct call is still
     * guarded.
     */
    public final void loadAds() {
        if (isNetworkAvailable()) {
            bannerContainer = findViewById(R.id.banner_containermain);
            if (isNetworkAvailable()
                    && bannerContainer.getChildCount() <= 0) {
                // BANNER_HEIGHT_50 requests the library's fixed banner size that is 50dp high.
                bannerAd = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
                bannerContainer.addView(bannerAd);
                bannerAd.loadAd();
            }

            adLayout = findViewById(R.id.ad_layout);
            this.nativeAd = new com.facebook.ads.NativeAd(this, getResources().getString(R.string.fb_native));
            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(new MainNativeAdListener(this)).build();

            this.nativeAd.loadAd(loadAdConfig);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // setContentView must run before loadAds and the findViewById calls, which would otherwise
        // find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = MainActivity.this;

        // Any exception from ad setup is printed and swallowed, so the buttons below are still
        // wired.
        if (isNetworkAvailable()) {
            try {
                loadAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        electroButton = findViewById(R.id.ivEle);
        ludoButton = findViewById(R.id.ivLud);
        multiButton = findViewById(R.id.ivMulti);

        electroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showElectroInterstitial(MainActivity.this);
            }
        });

        ludoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLudoInterstitial(MainActivity.this);
            }
        });

        multiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, MultiActivity.class));
            }
        });
    }

    /**
     * Destroyed ads make no more callbacks, so nothing keeps this finished screen, nor its dialog,
     * reachable.
     */
    @Override
    protected void onDestroy() {
        // Passes all three ad fields as they are. Any of them is still null if loadAds never ran
        // or no button was tapped.
        destroyAds(bannerAd, nativeAd, interstitialAd);
        // The statics are cleared only when no newer instance has replaced this one. That way,
        // destroying an old screen does not drop a newer screen's reference or dialog.
        if (activity == this) {
            activity = null;
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    public final boolean isNetworkAvailable() {
        boolean isAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isAvailable = networkInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
        return isAvailable;
    }

}
