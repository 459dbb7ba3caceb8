/*
 * Renders a loaded native ad into the main screen's ad slot and stores the inflated unit and its
 * parent layout in the activity's public fields. Only onAdLoaded does any work; the load is
 * started elsewhere. It fills the text, media and clickable areas from the ad's metadata, then
 * registers the views with the ad SDK. If the reported ad is not the activity's current one, the
 * slot is hidden instead.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdenix.electricdrum.kit.R;
import com.galdenix.electricdrum.kit.activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class MainNativeAdListener implements NativeAdListener {

    public final MainActivity activity;

    public MainNativeAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Errors are ignored here, so adLayout keeps its prior visibility when a load fails.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Proceeds only when activity.nativeAd is non-null and is the same object this callback
        // reports; any other case hides the slot.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.adLayout.setVisibility(View.VISIBLE);
            NativeAd nativeAd = activity.nativeAd;
            // Drops any earlier registration of this ad before new views are registered at the end
            // of this method.
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containermain);
            LayoutInflater inflater = LayoutInflater.from(MainActivity.activity);
            // Inflate the Ad view.
            activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, activity.nativeAdLayout, false);
            // The unit is inflated without attaching (attachToRoot false), which returns it as a
            // LinearLayout, and it is added here. After this step its views are also reachable
            // through activity.findViewById.
            activity.nativeAdLayout.addView(activity.adContainer);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(MainActivity.activity, nativeAd, activity.nativeAdLayout);
            // Removing old children first keeps a single AdOptionsView, at index 0, across
            // repeated loads.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Title and call-to-action are the clickable areas.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and the button are passed as clickable; the unit, media view and icon
            // are passed as the ad's display views.
            nativeAd.registerViewForInteraction(
                    activity.adContainer,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);

        } else {
            // GONE takes the slot out of the layout entirely.
            activity.adLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
