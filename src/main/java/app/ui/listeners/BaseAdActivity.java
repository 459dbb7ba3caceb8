/*
 * Shared base for ad screens that gives them one helper to destroy any number of ad objects in one
 * call, which ExitActivity uses from onDestroy with its native ad.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;

/**
 * Base of the screens that show ads: the start, home and kit-picker screens, and the exit screen.
 */
public class BaseAdActivity extends AppCompatActivity {

    /**
     * Destroys each ad the screen has created, skipping those it never requested, so none calls
     * back into a finished screen.
     */
    protected static void destroyAds(Ad... ads) {
        for (Ad ad : ads) {
            if (ad != null) {
                ad.destroy();
            }
        }
    }
}
