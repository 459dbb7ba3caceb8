/*
 * Renders a loaded native ad into the exit screen's ad slot and writes the inflated unit and its
 * parent layout back into the activity's public fields. The load itself is started elsewhere, and
 * onAdLoaded is the only callback here that does any work. It fills in the text, media and click
 * areas and then hands the views to the ad SDK. When the callback's ad is not the activity's
 * current ad, the slot is hidden instead.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdenix.electricdrum.kit.R;
import com.galdenix.electricdrum.kit.activity.ExitActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

public class ExitNativeAdListener implements NativeAdListener {

    public final ExitActivity activity;

    public ExitNativeAdListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * Load failures are ignored, so adLayout keeps whatever visibility it had before the load.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity check: if activity.nativeAd is null, or holds a different ad from the one this
        // callback reports, the slot is hidden in the else branch.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.adLayout.setVisibility(View.VISIBLE);
            NativeAd nativeAd = activity.nativeAd;
            // Clears any earlier view registration for this ad before the new views are registered
            // at the end of this method.
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerexit);
            LayoutInflater inflater = LayoutInflater.from(ExitActivity.activity);
            // Inflate the Ad view.
            activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_unit, activity.nativeAdLayout, false);
            // The unit is inflated with attachToRoot false, so inflate returns the unit itself as
            // a LinearLayout, and it is attached here. Once attached, its views are also part of
            // the hierarchy that activity.findViewById searches below.
            activity.nativeAdLayout.addView(activity.adContainer);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(ExitActivity.activity, nativeAd, activity.nativeAdLayout);
            // Emptying the container first leaves exactly one AdOptionsView, at index 0, even when
            // this runs more than once.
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
            // Without a call to action the button is INVISIBLE rather than GONE, so it still holds
            // its space in the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Title and call-to-action are the clickable areas.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // The SDK receives the whole unit plus the media and icon views, but only the title
            // and the button are clickable; the body, social context and sponsored label are not.
            nativeAd.registerViewForInteraction(
                    activity.adContainer,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);

        } else {
            // GONE removes the slot from the layout entirely instead of leaving empty space.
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
