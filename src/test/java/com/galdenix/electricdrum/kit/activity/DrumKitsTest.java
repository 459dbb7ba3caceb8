/*
 * Checks the pad kits' touch behaviour without audio hardware. Each test builds a kit screen,
 * reads its soundPool field by reflection and wraps it in a ShadowSoundPool that records playbacks
 * by raw resource ID. It then sends synthetic touch events to pad views. Pads and expected samples
 * are passed as two arrays paired by index, so adding or reordering a pad means editing both.
 */
package com.galdenix.electricdrum.kit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;

import com.galdenix.electricdrum.kit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DrumKitsTest {

    /**
     * Builds a one-pointer event at (1, 1) with the given action and dispatches it so it reaches
     * the pad's OnTouchListener; the result is whatever the listener returned.
     */
    private static boolean touch(View pad, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 1, 1, 0);
        boolean handled = pad.dispatchTouchEvent(event);
        // Recycled because obtain hands out pooled events.
        event.recycle();
        return handled;
    }

    /** Lands a finger on each pad in turn: it plays exactly its own sample and animates. */
    private static void eachPadPlaysItsOwnSample(Class<? extends Activity> kit, int[] pads, int[] samples) {
        // setup runs onCreate, which creates the pool and loads the samples before any touch.
        Activity activity = Robolectric.buildActivity(kit).setup().get();
        ShadowSoundPool pool = shadowOf(
                (SoundPool) ReflectionHelpers.getField(activity, "soundPool"));
        for (int i = 0; i < pads.length; i++) {
            View pad = activity.findViewById(pads[i]);
            assertTrue(touch(pad, MotionEvent.ACTION_DOWN));
            // Exactly one playback of this pad's sample proves the touch played it once.
            assertEquals(kit.getSimpleName() + " pad " + i, 1, pool.getResourcePlaybacks(samples[i]).size());
            // All pads share one Animation instance, so the pad's current animation must be that
            // very object.
            assertEquals(ReflectionHelpers.getField(activity, "touchAnimation"), pad.getAnimation());
            // Resets the counts for each pad. The double-bass kit maps three pads to sound_bass,
            // and without this reset they would count 1, 2 and 3.
            pool.clearPlayed();
        }
    }

    @Test
    public void basicKitPadsPlayTheirSamples() {
        // Fifteen pads with drum6 skipped; pad i plays sample i.
        eachPadPlaysItsOwnSample(BasicActivity.class,
                new int[]{R.id.drum, R.id.drum1, R.id.drum2, R.id.drum3, R.id.drum4, R.id.drum5,
                        R.id.drum7, R.id.drum8, R.id.drum9, R.id.drum10, R.id.drum11, R.id.drum12,
                        R.id.drum13, R.id.drum14, R.id.drum15},
                new int[]{R.raw.sound_crash2_2, R.raw.sound_bass, R.raw.sound_snare, R.raw.sound_tom5_2,
                        R.raw.sound_tom4_2, R.raw.sound_tom3_2, R.raw.sound_fus1, R.raw.sound_crash1_2,
                        R.raw.sound_crash7_2, R.raw.sound_crash5, R.raw.sound_crash4_2,
                        R.raw.sound_crash8_2, R.raw.sound_crash7, R.raw.sound_crash2, R.raw.sound_crash6});
    }

    @Test
    public void concertKitPadsPlayTheirSamples() {
        // Sixteen pads with drum4 skipped.
        eachPadPlaysItsOwnSample(ConsertActivity.class,
                new int[]{R.id.drum1, R.id.drum2, R.id.drum3, R.id.drum5, R.id.drum6, R.id.drum7,
                        R.id.drum8, R.id.drum9, R.id.drum10, R.id.drum11, R.id.drum12, R.id.drum13,
                        R.id.drum14, R.id.drum15, R.id.drum16, R.id.drum17},
                new int[]{R.raw.sound_bass, R.raw.sound_snare, R.raw.sound_snare2_2, R.raw.sound_tom5_2,
                        R.raw.sound_tom4_2, R.raw.sound_tom3_2, R.raw.sound_tom2_2, R.raw.sound_tom1_2,
                        R.raw.sound_fus1, R.raw.sound_crash2_2, R.raw.sound_crash3_2, R.raw.sound_crash1,
                        R.raw.sound_crash3, R.raw.sound_crash8_2, R.raw.sound_crash5, R.raw.sound_crash6});
    }

    @Test
    public void doubleBassKitPadsPlayTheirSamples() {
        // Thirteen pads with drum9 skipped; the first three share sound_bass.
        eachPadPlaysItsOwnSample(DoubleActivity.class,
                new int[]{R.id.drum1, R.id.drum2, R.id.drum3, R.id.drum4, R.id.drum5, R.id.drum6,
                        R.id.drum7, R.id.drum8, R.id.drum10, R.id.drum11, R.id.drum12, R.id.drum13,
                        R.id.drum14},
                new int[]{R.raw.sound_bass, R.raw.sound_bass, R.raw.sound_bass, R.raw.sound_snare,
                        R.raw.sound_tom1, R.raw.sound_tom2_2, R.raw.sound_tom3, R.raw.sound_fus_open_2,
                        R.raw.sound_crash10_2, R.raw.sound_crash8_2, R.raw.sound_crash5_2,
                        R.raw.sound_crash8, R.raw.sound_crash3});
    }

    @Test
    public void ludwigElectronicAndAfricanKitPadsPlayTheirSamples() {
        // These three kits use DrumKitActivity's own pad list, and each sample array repeats the
        // kit's constructor order.
        eachPadPlaysItsOwnSample(LudwigActivity.class, DrumKitActivity.PAD_IDS,
                new int[]{R.raw.sound_bass, R.raw.sound_snare, R.raw.sound_snare2_2, R.raw.sound_tom1,
                        R.raw.sound_tom2_2, R.raw.sound_tom3, R.raw.sound_crash1, R.raw.sound_crash3});
        eachPadPlaysItsOwnSample(ElectroniDrumActivity.class, DrumKitActivity.PAD_IDS,
                new int[]{R.raw.crash1, R.raw.crash2, R.raw.splash, R.raw.ride, R.raw.closehh,
                        R.raw.openhh, R.raw.floor, R.raw.tom1});
        eachPadPlaysItsOwnSample(AfricanActivity.class, DrumKitActivity.PAD_IDS,
                new int[]{R.raw.sound_bass, R.raw.sound_tom1, R.raw.sound_tom1_2, R.raw.sound_tom2_2,
                        R.raw.sound_tom3, R.raw.sound_tom3_2, R.raw.sound_tom4_2, R.raw.sound_tom5_2});
    }

    @Test
    public void padsPlayOnlyWhenAFingerLands() {
        Class<?>[] kits = {BasicActivity.class, ConsertActivity.class, DoubleActivity.class,
                LudwigActivity.class};
        // 5 | (1 << 8) = 261, a second finger landing; onTouch masks it back to 5.
        int secondFingerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        for (Class<?> kit : kits) {
            Activity activity = Robolectric.buildActivity(kit.asSubclass(Activity.class)).setup().get();
            ShadowSoundPool pool = shadowOf(
                    (SoundPool) ReflectionHelpers.getField(activity, "soundPool"));
            View pad = activity.findViewById(R.id.drum1);
            // Each of these actions is consumed (returns true) but must neither play nor animate.
            for (int ignored : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL}) {
                assertTrue(touch(pad, ignored));
            }
            // drum1 plays sound_bass in all four kits, so a count of 0 here means none of the
            // ignored actions played it.
            assertEquals(kit.getSimpleName(), 0, pool.getResourcePlaybacks(R.raw.sound_bass).size());
            assertEquals(null, pad.getAnimation());
            // The return value goes unchecked; only the playback count matters.
            touch(pad, secondFingerDown);
            assertEquals(kit.getSimpleName(), 1, pool.getResourcePlaybacks(R.raw.sound_bass).size());
        }
    }

    @Test
    public void basicAndConcertKitsReleaseTheirPoolWhenLeft() {
        for (Class<? extends Activity> kit : Arrays.asList(BasicActivity.class, ConsertActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(kit).setup();
            SoundPool pool = ReflectionHelpers.getField(controller.get(), "soundPool");
            // Walks the full teardown so onDestroy runs and releases the pool.
            controller.pause().stop().destroy();
            // Reads the framework SoundPool's private mState, which release sets to
            // PLAYER_STATE_RELEASED.
            assertEquals(kit.getSimpleName(), AudioPlaybackConfiguration.PLAYER_STATE_RELEASED,
                    (int) ReflectionHelpers.getField(pool, "mState"));
        }
    }
}
