// Stand-in for the ad SDK's InterstitialAd (stubs/): it serves no ads. loadAd answers the
// listener's onError (no fill) on the main thread after it returns, unless destroy comes first;
// nothing is ever loaded or shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Context and placement id are ignored here, whereas the SDK's interstitial requests its ad
     * with the placement id.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(final InterstitialLoadAdConfig config) {
        handler.post(() -> config.listener.onError(this, AdError.NO_FILL));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    /** Drops the answer of a load that has not arrived yet. */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The listener a load reports to; also its own builder. */
    public static class InterstitialLoadAdConfig {
        public InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
