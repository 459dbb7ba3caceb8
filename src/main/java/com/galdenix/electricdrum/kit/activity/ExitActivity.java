/*
 * Builds the exit screen, wires its three buttons to click listeners that each receive this
 * activity, and starts loading one native ad whose listener also receives the activity. The static
 * activity field lets code outside the instance reach the current exit screen. onDestroy first
 * destroys the ad so that it stops calling back, and then clears that field.
 */
package com.galdenix.electricdrum.kit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galdenix.electricdrum.kit.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;

import app.ui.listeners.BaseAdActivity;
import app.ui.listeners.ExitCloseClickListener;
import app.ui.listeners.ExitNativeAdListener;
import app.ui.listeners.ExitToSplashClickListener;
import app.ui.listeners.RateAppClickListener;

/**
 * Exit screen, opened by Back on the start screen: exit, back to the start screen, rate, and a
 * native ad slot.
 */
public class ExitActivity extends BaseAdActivity {
    /**
     * Static reference to the latest instance, reassigned in onCreate and cleared when that
     * instance is destroyed.
     */
    public static Activity activity;

    public RelativeLayout adLayout;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Set after setContentView, so anything reading the static field finds a screen whose
        // views are already in place.
        activity = this;

        findViewById(R.id.btnExit).setOnClickListener(new ExitCloseClickListener(this));
        findViewById(R.id.btnBack).setOnClickListener(new ExitToSplashClickListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new RateAppClickListener(this));

        adLayout = findViewById(R.id.ad_layout);
        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
        NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(new ExitNativeAdListener(this)).build();
        nativeAd.loadAd(loadAdConfig);
    }

    /**
     * The destroyed ad makes no more callbacks, so nothing keeps this finished screen reachable.
     */
    @Override
    protected void onDestroy() {
        destroyAds(nativeAd);
        // Cleared only if it still points here, because a newer exit screen may already have
        // replaced it, and clearing it then would lose that newer screen.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
