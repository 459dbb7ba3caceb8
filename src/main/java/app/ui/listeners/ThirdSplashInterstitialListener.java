/*
 * Interstitial listener for the splash screen: it shows the ad once loaded and opens MainActivity
 * either after the ad is closed or after the load fails. Each callback that does work first
 * dismisses the static startDialog, and repeated dismissals have no further effect.
 */
package app.ui.listeners;

import android.content.Intent;

import com.galdenix.electricdrum.kit.activity.MainActivity;
import com.galdenix.electricdrum.kit.activity.ThirdSplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class ThirdSplashInterstitialListener implements InterstitialAdListener {

    public final ThirdSplashActivity activity;

    public ThirdSplashInterstitialListener(ThirdSplashActivity thirdSplashActivity) {
        this.activity = thirdSplashActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        ThirdSplashActivity.startDialog.dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ThirdSplashActivity.startDialog.dismiss();
        // The splash activity is not finished here, so it stays below MainActivity in the back
        // stack.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        ThirdSplashActivity.startDialog.dismiss();
        // The error path also opens MainActivity, so a failed load does not leave the user stuck
        // on the splash screen.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {

        ThirdSplashActivity.startDialog.dismiss();
        // show() is called only when the SDK confirms the ad is ready; navigation then waits for
        // onInterstitialDismissed.
        if (activity.interstitialAd.isAdLoaded()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
