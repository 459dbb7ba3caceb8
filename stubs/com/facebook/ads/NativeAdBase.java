// Stand-in for the ad SDK's NativeAdBase (stubs/): it serves no ads. loadAd answers the listener's
// onError (no fill) on the main thread after it returns, unless destroy comes first; an ad never
// loaded has no texts.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(final NativeLoadAdConfig config) {
        handler.post(() -> config.listener.onError(this, AdError.NO_FILL));
    }

    /**
     * Does nothing here; in the SDK it detaches from the ad the views given to
     * registerViewForInteraction.
     */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** Drops the answer of a load that has not arrived yet. */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The listener a load reports to; also its own builder. */
    public static class NativeLoadAdConfig {
        public NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
