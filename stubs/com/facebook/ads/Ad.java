// Stand-in for the ad SDK's Ad type (stubs/): an ad this app requests. It serves no ads; a
// destroyed ad makes no more callbacks.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
