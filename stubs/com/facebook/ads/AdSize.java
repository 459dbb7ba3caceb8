// Stand-in for the ad SDK's AdSize (stubs/): a banner's size.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
