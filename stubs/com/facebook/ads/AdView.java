// Stand-in for the ad SDK's banner view (stubs/): a plain, empty frame; loadAd loads nothing.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    /**
     * Placement id and size are ignored here; the SDK's banner requests and sizes its ad with
     * them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
