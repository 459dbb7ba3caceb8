/*
 * Supplies the electronic layout and eight electric-kit samples, crash1 through tom1, in pad order
 * drum1 to drum8.
 */
package com.galdenix.electricdrum.kit.activity;

import com.galdenix.electricdrum.kit.R;

/**
 * Electronic kit: the electric kit's eight samples on touch pads.
 */
public class ElectroniDrumActivity extends DrumKitActivity {
    public ElectroniDrumActivity() {
        super(R.layout.drum_electronic, R.raw.crash1, R.raw.crash2, R.raw.splash, R.raw.ride,
                R.raw.closehh, R.raw.openhh, R.raw.floor, R.raw.tom1);
    }
}
