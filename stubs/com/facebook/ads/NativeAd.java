// Stand-in for the ad SDK's NativeAd (stubs/): see NativeAdBase; registering views does nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    /**
     * Both arguments are ignored here; the SDK requests with them.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }
}
