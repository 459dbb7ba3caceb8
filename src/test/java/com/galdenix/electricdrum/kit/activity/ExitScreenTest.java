/*
 * Drives the exit screen's three buttons through their click listeners. It checks the outcome as
 * Robolectric records it: whether the screen finishes and which intent it starts next. The rate
 * test clicks twice: first the store intent is simply recorded, then activity resolution is
 * checked so the no-store path runs.
 */
package com.galdenix.electricdrum.kit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galdenix.electricdrum.kit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {

    private ExitActivity start() {
        return Robolectric.buildActivity(ExitActivity.class).setup().get();
    }

    @Test
    public void exitScreenRequestsANativeAdAndItsExitButtonClosesTheApp() {
        ExitActivity activity = start();
        assertNotNull(activity.nativeAd);
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonReturnsToTheStartScreen() {
        ExitActivity activity = start();
        activity.findViewById(R.id.btnBack).performClick();
        // Back starts the start screen and finishes this one, so Back from the start screen does
        // not return here.
        assertEquals(ThirdSplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateButtonOpensTheStorePageOrToastsWithoutAStore() {
        ExitActivity activity = start();
        activity.findViewById(R.id.btnRate).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store URI carries the app's own package name.
        assertEquals("market://details?id=com.galdenix.electricdrum.kit", market.getDataString());

        // With resolution checked, starting an intent that no activity handles throws
        // ActivityNotFoundException, as on a device without a store app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnRate).performClick();
        // The expected text must match exactly, leading space included.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
