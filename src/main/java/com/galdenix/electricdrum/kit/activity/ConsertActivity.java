/*
 * Builds a sixteen-pad concert kit on the drum_concert layout and plays one SoundPool sample per
 * pad when a finger lands on it. onCreate sets things up in a fixed order: layout, pad lookups,
 * this activity as touch listener, a shared press animation, then the pool and the sample loads
 * through loadSound. onTouch reads the touched view's id, plays the matching stored sound ID and
 * animates that pad. It has two snares and five toms, the toms placed on drum5 through drum9.
 */
package com.galdenix.electricdrum.kit.activity;

import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdenix.electricdrum.kit.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Acts as the touch listener for all of its own pads and keeps no state between touches beyond the
 * pool, animation and IDs set in onCreate.
 */
public class ConsertActivity extends AppCompatActivity implements OnTouchListener {

    /**
     * Built in onCreate before the first loadSound, which calls load on it; onDestroy releases it.
     */
    public SoundPool soundPool;
    /**
     * Fields match the layout ids drum1 to drum17 by number; onTouch animates the field whose id
     * it matched.
     */
    public ImageView pad1, pad2, pad3, pad5, pad6, pad7, pad8, pad9, pad10, pad11, pad12, pad13, pad14, pad15, pad16, pad17;
    public Animation touchAnimation;
    /**
     * Named after the sample rather than the pad; for example, drum8 plays tom2_2Sound and drum17
     * plays crash6Sound. A value of -1 marks a failed load.
     */
    public int bassSound, snareSound, snare2_2Sound, tom5_2Sound, tom4_2Sound, tom3_2Sound, tom2_2Sound, tom1_2Sound, fus1Sound, crash2_2Sound, crash3_2Sound, crash1Sound, crash3Sound, crash8_2Sound, crash5Sound, crash6Sound;
    public AssetManager assets;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //hide title bar of application in android
        super.onCreate(savedInstanceState);
        // Must come before setContentView; a window feature requested after the content is set is
        // rejected with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drum_concert);

        // Valid only after the layout is set; a missing id would leave a null pad, and the
        // listener registration below would then throw.
        pad1 = findViewById(R.id.drum1);
        pad2 = findViewById(R.id.drum2);
        pad3 = findViewById(R.id.drum3);
        pad5 = findViewById(R.id.drum5);
        pad6 = findViewById(R.id.drum6);
        pad7 = findViewById(R.id.drum7);
        pad8 = findViewById(R.id.drum8);
        pad9 = findViewById(R.id.drum9);
        pad10 = findViewById(R.id.drum10);
        pad11 = findViewById(R.id.drum11);
        pad12 = findViewById(R.id.drum12);
        pad13 = findViewById(R.id.drum13);
        pad14 = findViewById(R.id.drum14);
        pad15 = findViewById(R.id.drum15);
        pad16 = findViewById(R.id.drum16);
        pad17 = findViewById(R.id.drum17);

        // One shared listener serves every pad, so routing happens by view id inside onTouch.
        pad1.setOnTouchListener(this);
        pad2.setOnTouchListener(this);
        pad3.setOnTouchListener(this);
        pad5.setOnTouchListener(this);
        pad6.setOnTouchListener(this);
        pad7.setOnTouchListener(this);
        pad8.setOnTouchListener(this);
        pad9.setOnTouchListener(this);
        pad10.setOnTouchListener(this);
        pad11.setOnTouchListener(this);
        pad12.setOnTouchListener(this);
        pad13.setOnTouchListener(this);
        pad14.setOnTouchListener(this);
        pad15.setOnTouchListener(this);
        pad16.setOnTouchListener(this);
        pad17.setOnTouchListener(this);

        // Loaded once; each hit restarts this same animation on the touched pad.
        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // Caps overlapping playback at six streams on the music stream, so a fast roll across more
        // than six pads goes past the cap.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        assets = this.getAssets();

        // Loads are queued in this order, and each returns an ID immediately while decoding
        // carries on in the background.
        bassSound = loadSound(R.raw.sound_bass);
        snareSound = loadSound(R.raw.sound_snare);
        snare2_2Sound = loadSound(R.raw.sound_snare2_2);
        tom5_2Sound = loadSound(R.raw.sound_tom5_2);
        tom4_2Sound = loadSound(R.raw.sound_tom4_2);
        tom3_2Sound = loadSound(R.raw.sound_tom3_2);
        tom2_2Sound = loadSound(R.raw.sound_tom2_2);
        tom1_2Sound = loadSound(R.raw.sound_tom1_2);
        fus1Sound = loadSound(R.raw.sound_fus1);
        crash2_2Sound = loadSound(R.raw.sound_crash2_2);
        crash3_2Sound = loadSound(R.raw.sound_crash3_2);
        crash1Sound = loadSound(R.raw.sound_crash1);
        crash3Sound = loadSound(R.raw.sound_crash3);
        crash8_2Sound = loadSound(R.raw.sound_crash8_2);
        crash5Sound = loadSound(R.raw.sound_crash5);
        crash6Sound = loadSound(R.raw.sound_crash6);
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        // ACTION_MASK strips the pointer index, so POINTER_DOWN from any extra finger compares
        // equal, whichever finger it is.
        int action = m.getAction() & MotionEvent.ACTION_MASK;
        // Strikes on finger-down only; a second finger landing on a pad that is already held
        // arrives as ACTION_POINTER_DOWN, so it also plays.
        if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_POINTER_DOWN)) {

            switch (v.getId()) {
                case R.id.drum1:
                    // Left and right volume 1, priority 1, no loop, normal rate.
                    soundPool.play(bassSound, 1, 1, 1, 0, 1);
                    pad1.startAnimation(touchAnimation);
                    break;
                case R.id.drum2:
                    soundPool.play(snareSound, 1, 1, 1, 0, 1);
                    pad2.startAnimation(touchAnimation);
                    break;
                case R.id.drum3:

                    // drum3 is the second snare, separate from snareSound on drum2.
                    soundPool.play(snare2_2Sound, 1, 1, 1, 0, 1);
                    pad3.startAnimation(touchAnimation);
                    break;

                case R.id.drum5:
                    // The toms run from drum5 to drum9 in falling sample number, tom5_2 first and
                    // tom1_2 last.
                    soundPool.play(tom5_2Sound, 1, 1, 1, 0, 1);
                    pad5.startAnimation(touchAnimation);
                    break;
                case R.id.drum6:
                    soundPool.play(tom4_2Sound, 1, 1, 1, 0, 1);
                    pad6.startAnimation(touchAnimation);
                    break;
                case R.id.drum7:
                    soundPool.play(tom3_2Sound, 1, 1, 1, 0, 1);
                    pad7.startAnimation(touchAnimation);
                    break;
                case R.id.drum8:
                    soundPool.play(tom2_2Sound, 1, 1, 1, 0, 1);
                    pad8.startAnimation(touchAnimation);
                    break;
                case R.id.drum9:
                    soundPool.play(tom1_2Sound, 1, 1, 1, 0, 1);
                    pad9.startAnimation(touchAnimation);
                    break;
                case R.id.drum10:
                    soundPool.play(fus1Sound, 1, 1, 1, 0, 1);
                    pad10.startAnimation(touchAnimation);
                    break;
                case R.id.drum11:
                    soundPool.play(crash2_2Sound, 1, 1, 1, 0, 1);
                    pad11.startAnimation(touchAnimation);
                    break;
                case R.id.drum12:
                    soundPool.play(crash3_2Sound, 1, 1, 1, 0, 1);
                    pad12.startAnimation(touchAnimation);
                    break;
                case R.id.drum13:
                    soundPool.play(crash1Sound, 1, 1, 1, 0, 1);
                    pad13.startAnimation(touchAnimation);
                    break;
                case R.id.drum14:
                    soundPool.play(crash3Sound, 1, 1, 1, 0, 1);
                    pad14.startAnimation(touchAnimation);
                    break;
                case R.id.drum15:
                    soundPool.play(crash8_2Sound, 1, 1, 1, 0, 1);
                    pad15.startAnimation(touchAnimation);
                    break;
                case R.id.drum16:
                    soundPool.play(crash5Sound, 1, 1, 1, 0, 1);
                    pad16.startAnimation(touchAnimation);
                    break;
                case R.id.drum17:
                    soundPool.play(crash6Sound, 1, 1, 1, 0, 1);
                    pad17.startAnimation(touchAnimation);
                    break;
            }
        }
        // Returning true claims the event stream for this view, even for actions that are ignored.
        return true;
    }

    /**
     * Wraps SoundPool.load and returns the new sound ID, or -1 when load throws; in that case it
     * reports the raw resource number in a toast and an error log and lets onCreate continue with
     * the next sample.
     */
    public final int loadSound(int musicNoteRaw) {
        int soundID = -1;
        try {
            soundID = soundPool.load(this, musicNoteRaw, 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Load failed " + musicNoteRaw, Toast.LENGTH_SHORT).show();
            Log.e("FAILED", ("Load failed " + musicNoteRaw + "+++++++++" + musicNoteRaw));
        }
        return soundID;
    }

    /**
     * The pool holds native audio streams and every decoded sample, so it is released with the
     * screen.
     */
    @Override
    protected void onDestroy() {
        // After release, the IDs stored in the int fields no longer refer to loaded samples.
        soundPool.release();
        super.onDestroy();
    }
}
