/*
 * Supplies the African layout and eight samples to DrumKitActivity; the n-th sample after the
 * layout goes to pad drum n, so reordering the arguments remaps the pads.
 */
package com.galdenix.electricdrum.kit.activity;

import com.galdenix.electricdrum.kit.R;

/**
 * African kit: the bass and the toms.
 */
public class AfricanActivity extends DrumKitActivity {
    public AfricanActivity() {
        super(R.layout.drum_african, R.raw.sound_bass, R.raw.sound_tom1, R.raw.sound_tom1_2,
                R.raw.sound_tom2_2, R.raw.sound_tom3, R.raw.sound_tom3_2, R.raw.sound_tom4_2,
                R.raw.sound_tom5_2);
    }
}
