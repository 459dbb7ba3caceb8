/*
 * Checks the three native ad listeners against one shared scenario. Each test builds a screen, and
 * the helper plays the part of the ad SDK. It stores an ad in the screen's nativeAd field, calls
 * onAdLoaded with it, and inspects the ad slot and the container the listener filled. A loaded ad
 * that is not the held one must hide the slot instead.
 */
package com.galdenix.electricdrum.kit.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.galdenix.electricdrum.kit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.ui.listeners.ExitNativeAdListener;
import app.ui.listeners.MainNativeAdListener;
import app.ui.listeners.ThirdSplashNativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class NativeAdListenersTest {

    /** An ad with content, as a served one would have. */
    private static NativeAd ad(Activity activity, final boolean callToAction) {
        // An anonymous subclass overrides only the text getters and hasCallToAction, so the
        // listener renders fixed content without a network load.
        return new NativeAd(activity, "test") {
            @Override
            public String getAdvertiserName() {
                return "Sticks & Co";
            }

            @Override
            public String getAdBodyText() {
                return "Drumsticks";
            }

            @Override
            public boolean hasCallToAction() {
                return callToAction;
            }

            @Override
            public String getAdCallToAction() {
                return "Shop";
            }
        };
    }

    /**
     * Loads the held ad twice (the first time without a call to action), then an ad it does not
     * hold, and checks the slot after each.
     */
    private static void rendersTheHeldAdAndHidesAnother(Activity activity, View slot,
            NativeAdListener listener, Consumer<NativeAd> hold, Supplier<LinearLayout> container) {
        // Without a call to action the button must be INVISIBLE, not GONE.
        NativeAd held = ad(activity, false);
        hold.accept(held);
        listener.onAdLoaded(held);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // The container is read through the supplier each time, so the assertion sees the field as
        // the listener left it.
        assertEquals("Sticks & Co", ((TextView) container.get().findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Drumsticks", ((TextView) container.get().findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals(View.INVISIBLE, container.get().findViewById(R.id.native_ad_call_to_action).getVisibility());

        held = ad(activity, true);
        hold.accept(held);
        listener.onAdLoaded(held);
        Button callToAction = container.get().findViewById(R.id.native_ad_call_to_action);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        assertEquals("Shop", callToAction.getText().toString());
        // One child after the second render shows that the choices view does not pile up across
        // loads.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ad_choices_container)).getChildCount());

        // Identity matters: a second ad with the same content, but a different object than
        // nativeAd, is rejected.
        listener.onAdLoaded(ad(activity, true));
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void startScreenListenerFillsTheSlotAndHidesTheFallbackImage() {
        ThirdSplashActivity activity = Robolectric.buildActivity(ThirdSplashActivity.class).setup().get();
        // Before any ad arrives, the start screen shows its fallback image.
        assertEquals(View.VISIBLE, activity.imageView.getVisibility());
        rendersTheHeldAdAndHidesAnother(activity, activity.adLayout, new ThirdSplashNativeAdListener(activity),
                ad -> activity.nativeAd = ad, () -> activity.adContainer);
        // The fallback image stays gone after the held ad was rendered, even though the last load
        // was rejected.
        assertEquals(View.GONE, activity.imageView.getVisibility());
    }

    @Test
    public void homeListenerFillsTheSlot() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rendersTheHeldAdAndHidesAnother(activity, activity.adLayout, new MainNativeAdListener(activity),
                ad -> activity.nativeAd = ad, () -> activity.adContainer);
    }

    @Test
    public void exitListenerFillsTheSlot() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        rendersTheHeldAdAndHidesAnother(activity, activity.adLayout, new ExitNativeAdListener(activity),
                ad -> activity.nativeAd = ad, () -> activity.adContainer);
    }
}
