/*
 * Interstitial listener for the main screen: it shows the ad once it has loaded, then opens
 * LudwigActivity after the ad is closed or the load fails. Each callback that does work dismisses
 * the static loading dialog first, and repeated dismissals have no further effect.
 */
package app.ui.listeners;

import android.content.Intent;

import com.galdenix.electricdrum.kit.activity.LudwigActivity;
import com.galdenix.electricdrum.kit.activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class MainInterstitialLudwigListener implements InterstitialAdListener {

    public final MainActivity activity;

    public MainInterstitialLudwigListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        MainActivity.loadingDialog.dismiss();

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        MainActivity.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity, LudwigActivity.class));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        MainActivity.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity, LudwigActivity.class));
    }

    @Override
    public void onAdLoaded(Ad ad) {

        MainActivity.loadingDialog.dismiss();
        // show() is called only once the SDK reports the ad ready; leaving this screen is then
        // left to the dismissal callback.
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
