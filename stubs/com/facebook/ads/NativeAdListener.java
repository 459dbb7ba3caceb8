// Stand-in for the ad SDK's NativeAdListener (stubs/).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
