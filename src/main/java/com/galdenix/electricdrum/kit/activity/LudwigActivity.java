/*
 * Supplies the Ludwig layout and eight acoustic samples; as in every DrumKitActivity subclass, the
 * argument order after the layout fixes which pad, drum1 to drum8, plays which sample.
 */
package com.galdenix.electricdrum.kit.activity;

import com.galdenix.electricdrum.kit.R;

/**
 * Ludwig kit: eight acoustic pads, bass, snares, toms and crashes.
 */
public class LudwigActivity extends DrumKitActivity {
    public LudwigActivity() {
        super(R.layout.drum_ludwig, R.raw.sound_bass, R.raw.sound_snare, R.raw.sound_snare2_2,
                R.raw.sound_tom1, R.raw.sound_tom2_2, R.raw.sound_tom3, R.raw.sound_crash1,
                R.raw.sound_crash3);
    }
}
