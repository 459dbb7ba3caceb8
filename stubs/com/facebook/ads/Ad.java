// Stand-in for the ad SDK's Ad type (stubs/): an ad this app requests. It serves no ads.
package com.facebook.ads;

public interface Ad {
}
