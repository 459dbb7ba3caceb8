// Stand-in for the ad SDK's AdChoices view (stubs/): a plain, empty frame.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    /**
     * The ad and layout are ignored here; the SDK's AdOptionsView uses them to show the ad's
     * AdChoices icon.
     */
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
