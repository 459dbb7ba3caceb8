// Stand-in for the ad SDK's AdError (stubs/): why a request brought no ad.
package com.facebook.ads;

public class AdError {
    /**
     * Here NO_FILL carries no code or message, unlike the SDK's AdError, which reports both
     * through getErrorCode and getErrorMessage.
     */
    public static final AdError NO_FILL = new AdError();
}
