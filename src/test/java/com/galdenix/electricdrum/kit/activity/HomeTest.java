/*
 * Tests the home screen and the kit picker. Kit buttons that go through an interstitial show the
 * static loading dialog first and start nothing until the main looper runs its queued work. After
 * that the dialog is gone and the kit's screen has been started. The interstitial listeners are
 * also driven directly with a test ad, to check that only a loaded ad is shown and that the kit
 * opens on dismissal, not on display.
 */
package com.galdenix.electricdrum.kit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.galdenix.electricdrum.kit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.listeners.MainInterstitialElectricListener;
import app.ui.listeners.MainInterstitialLudwigListener;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric removes the intent it returns, so each call sees only starts made since the
        // previous call; null means nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeRequestsBannerAndNativeAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is added as the container's first child.
        assertTrue(activity.bannerContainer.getChildAt(0) instanceof AdView);
        assertNotNull(activity.nativeAd);
    }

    @Test
    public void homeButtonsOpenTheirKitsThroughTheInterstitialOrDirectly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ivEle).performClick();
        assertTrue(MainActivity.loadingDialog.isShowing());
        assertNull(nextScreen(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.loadingDialog.isShowing());
        assertEquals(ElectricActivity.class.getName(), nextScreen(activity));

        activity.findViewById(R.id.ivLud).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LudwigActivity.class.getName(), nextScreen(activity));

        // The multi-kit picker opens at once, with no interstitial and no idle.
        activity.findViewById(R.id.ivMulti).performClick();
        assertEquals(MultiActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void homeInterstitialListenersOpenTheirKitOnDismissalAndShowOnlyALoadedAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // loadingDialog is static, so the test sets it directly before calling the listeners by
        // hand.
        MainActivity.loadingDialog = new Dialog(activity);
        TestInterstitialAd ad = new TestInterstitialAd(activity);
        activity.interstitialAd = ad;
        InterstitialAdListener[] listeners = {new MainInterstitialElectricListener(activity),
                new MainInterstitialLudwigListener(activity)};
        Class<?>[] screens = {ElectricActivity.class, LudwigActivity.class};
        for (int i = 0; i < listeners.length; i++) {
            ad.loaded = false;
            listeners[i].onAdLoaded(ad);
            // The shown count climbs only when the ad is loaded. On the first pass it stays 0 with
            // loaded false, then becomes 1. On the second pass it starts at 1, stays 1, then
            // becomes 2.
            assertEquals(i, ad.shown);
            ad.loaded = true;
            listeners[i].onAdLoaded(ad);
            assertEquals(i + 1, ad.shown);
            listeners[i].onInterstitialDisplayed(ad);
            // Display alone must not open the kit.
            assertNull(nextScreen(activity));

            listeners[i].onInterstitialDismissed(ad);
            assertEquals(screens[i].getName(), nextScreen(activity));
        }
    }

    @Test
    public void kitPickerOpensEachKitAfterTheInterstitial() {
        MultiActivity activity = Robolectric.buildActivity(MultiActivity.class).setup().get();
        // Five picks with drum005 skipped, paired by index with the kits below.
        int[] picks = {R.id.drum001, R.id.drum002, R.id.drum003, R.id.drum004, R.id.drum006};
        Class<?>[] kits = {BasicActivity.class, ConsertActivity.class, DoubleActivity.class,
                ElectroniDrumActivity.class, AfricanActivity.class};
        for (int i = 0; i < picks.length; i++) {
            activity.findViewById(picks[i]).performClick();
            assertTrue(MultiActivity.loadingDialog.isShowing());
            shadowOf(Looper.getMainLooper()).idle();
            // The picker has its own static loadingDialog, which is shown on click and dismissed
            // once the looper runs.
            assertFalse(MultiActivity.loadingDialog.isShowing());
            assertEquals(kits[i].getName(), nextScreen(activity));
        }
    }

    @Test
    public void kitPickerIgnoresAViewOutsideItsFive() {
        MultiActivity activity = Robolectric.buildActivity(MultiActivity.class).setup().get();
        // Cleared first so that any dialog the click created would show up as non-null.
        MultiActivity.loadingDialog = null;
        // The root view's ID matches none of the five picks.
        activity.onClick(activity.findViewById(R.id.drum001).getRootView());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MultiActivity.loadingDialog);
        assertNull(activity.clickedView);
        assertNull(nextScreen(activity));
    }
}
