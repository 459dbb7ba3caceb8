/*
 * Replaces the base class's fixed false answers from isAdLoaded and show, so StartScreenTest can
 * flip loading and count shows; loadAd and destroy keep the base behaviour.
 */
package com.galdenix.electricdrum.kit.activity;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/** An interstitial whose loaded state the test sets, counting the times it is shown. */
class TestInterstitialAd extends InterstitialAd {
    boolean loaded;
    int shown;

    TestInterstitialAd(Context context) {
        super(context, "test");
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public boolean show() {
        shown++;
        return true;
    }
}
