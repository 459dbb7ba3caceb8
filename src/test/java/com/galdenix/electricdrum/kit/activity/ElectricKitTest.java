/*
 * Tests ElectricActivity, which, unlike the SoundPool kits, gives each pad its own MediaPlayer and
 * can record from the microphone. setUp registers media info for each sample's resource URI so
 * ShadowMediaPlayer can play them, then builds the screen once per test. Helpers turn a pad index
 * into its current player field and into the img and view widgets named by that index plus one.
 * The tests cover pad clicks, the on/off toggle, the record and stop cycle, and release on
 * destroy.
 */
package com.galdenix.electricdrum.kit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import com.galdenix.electricdrum.kit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ElectricKitTest {
    /**
     * Pad order: index i is player(i), img(i+1) and view(i+1).
     */
    private static final int[] SAMPLES = {R.raw.crash1, R.raw.crash2, R.raw.splash, R.raw.ride,
            R.raw.closehh, R.raw.openhh, R.raw.floor, R.raw.tom1};

    private ActivityController<ElectricActivity> controller;
    private ElectricActivity activity;

    @Before
    public void setUp() {
        for (int sample : SAMPLES) {
            // The URI must match the data source the activity sets; MediaInfo(60_000, 0) gives a
            // 60-second duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                    "android.resource://com.galdenix.electricdrum.kit/" + sample),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        controller = Robolectric.buildActivity(ElectricActivity.class).setup();
        activity = controller.get();
    }

    private MediaPlayer player(int pad) {
        // Rebuilt on each call so it reads the fields' current values, since a pad click swaps in
        // a new player.
        return new MediaPlayer[]{activity.crash1Player, activity.crash2Player, activity.splashPlayer,
                activity.ridePlayer, activity.closeHhPlayer, activity.openHhPlayer,
                activity.floorPlayer, activity.tom1Player}[pad];
    }

    private View view(String prefix, int pad) {
        // Looks the ID up by name, so pad 0 with prefix "img" finds img1.
        return activity.findViewById(activity.getResources().getIdentifier(
                prefix + (pad + 1), "id", activity.getPackageName()));
    }

    @Test
    public void eachPadRestartsItsOwnSampleAndLightsOnlyItsHighlight() {
        for (int pad = 0; pad < SAMPLES.length; pad++) {
            MediaPlayer before = player(pad);
            view("img", pad).performClick();
            MediaPlayer now = player(pad);
            // A different instance shows that the click built a new player rather than rewinding
            // the old one.
            assertNotSame(before, now);
            assertTrue(now.isPlaying());
            assertEquals(DataSource.toDataSource("android.resource://com.galdenix.electricdrum.kit/"
                    + SAMPLES[pad]), shadowOf(now).getDataSource());
            for (int other = 0; other < SAMPLES.length; other++) {
                // Only the clicked pad's highlight shows padlight, and the other seven must be
                // plain grey. Because the pads are clicked in turn on one screen, this also proves
                // the previous pad's light went out.
                if (other == pad) {
                    assertEquals(R.drawable.padlight, shadowOf(
                            (BitmapDrawable) view("view", other).getBackground()).getCreatedFromResId());
                } else {
                    assertEquals(activity.getResources().getColor(R.color.grey),
                            ((ColorDrawable) view("view", other).getBackground()).getColor());
                }
            }
        }
    }

    @Test
    public void onOffTogglesTheOverlayAndItsImageBothWays() {
        View onOff = activity.findViewById(R.id.ivOnOff);
        // The first click turns the screen off, so the screen starts in the on state.
        onOff.performClick();
        assertFalse(activity.isOn);
        assertEquals(View.GONE, activity.transImage.getVisibility());
        assertEquals(R.drawable.off, shadowOf(activity.onOffButton.getDrawable()).getCreatedFromResId());

        onOff.performClick();
        assertTrue(activity.isOn);
        assertEquals(View.VISIBLE, activity.transImage.getVisibility());
        assertEquals(R.drawable.on, shadowOf(activity.onOffButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void recordWritesANewFileAndStopSwapsTheButtonsBack() {
        activity.recordButton.performClick();
        assertEquals(View.GONE, activity.recordButton.getVisibility());
        assertEquals(View.VISIBLE, activity.recordPauseButton.getVisibility());
        File file = activity.recordFile;
        // The record file already exists once recording starts, inside the app folder that
        // MainActivity names.
        assertTrue(file.isFile());
        assertEquals(new File(MainActivity.appFolderPath), file.getParentFile());
        ShadowMediaRecorder recorder = shadowOf(activity.recorder);
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        assertEquals(file.getAbsolutePath(), recorder.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals("Recording Start", ShadowToast.getTextOfLatestToast());

        // Stop right after start must not crash; the next record builds a new recorder.
        activity.recordPauseButton.performClick();
        assertEquals(View.VISIBLE, activity.recordButton.getVisibility());
        assertEquals(View.GONE, activity.recordPauseButton.getVisibility());
        assertNull(activity.recorder);

        activity.recordButton.performClick();
        assertNotNull(activity.recorder);
        // Each recording gets its own file.
        assertNotSame(file, activity.recordFile);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(activity.recorder).getState());
    }

    @Test
    public void leavingTheScreenReleasesThePlayersAndTheRecorder() {
        // Starts a recording so that destroy has a live recorder to release.
        activity.recordButton.performClick();
        // The shadow is kept from before teardown so the later assertion checks this same
        // recorder.
        ShadowMediaRecorder recorder = shadowOf(activity.recorder);
        controller.pause().stop().destroy();
        for (int pad = 0; pad < SAMPLES.length; pad++) {
            // END is the state a released MediaPlayer reaches.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(pad)).getState());
        }
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }
}
