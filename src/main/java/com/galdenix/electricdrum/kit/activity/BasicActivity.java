/*
 * Turns a full-screen layout of fifteen image pads into a playable drum kit. onCreate must run
 * first: it inflates the layout, makes this activity every pad's touch listener, loads one shared
 * press animation and queues one sample per pad into a single SoundPool through loadSound. onTouch
 * then maps the touched view's id to that pad's stored sound ID, plays it and animates the pad,
 * acting only on finger-down events. onDestroy frees the pool, after which the stored sound IDs
 * refer to nothing.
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
 * Basic drum kit.
 */
public class BasicActivity extends AppCompatActivity implements OnTouchListener {

    /**
     * Created in onCreate before any loadSound call, because loadSound calls load on it; loading,
     * playback and release all share it.
     */
    public SoundPool soundPool;
    /**
     * Each pad's id must appear in drum_basic; onTouch animates the same field whose id it
     * matched.
     */
    public ImageView pad, pad1, pad2, pad3, pad4, pad5, pad7, pad8, pad9, pad10, pad11, pad12, pad13, pad14, pad15;
    /**
     * Pool sound IDs returned by loadSound, one per pad, or -1 if that load threw.
     */
    public int crash2_2Sound, bassSound, snareSound, tom5_2Sound, tom4_2Sound, tom3_2Sound, fus1Sound, crash1_2Sound, crash7_2Sound, crash5Sound, crash4_2Sound, crash8_2Sound, crash7Sound, crash2Sound, crash6Sound;
    /**
     * Loaded once and reused for every pad, so each hit restarts the same press effect.
     */
    public Animation touchAnimation;
    public AssetManager assets;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //hide title bar of application in android
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes ahead
        // of inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drum_basic);

        // Lookups only work after setContentView; every id must exist in the layout, because the
        // next block calls setOnTouchListener without a null check.
        pad = findViewById(R.id.drum);
        pad1 = findViewById(R.id.drum1);
        pad2 = findViewById(R.id.drum2);

        pad3 = findViewById(R.id.drum3);
        pad4 = findViewById(R.id.drum4);
        pad5 = findViewById(R.id.drum5);
        pad7 = findViewById(R.id.drum7);
        pad8 = findViewById(R.id.drum8);
        pad9 = findViewById(R.id.drum9);
        pad10 = findViewById(R.id.drum10);
        pad11 = findViewById(R.id.drum11);
        pad12 = findViewById(R.id.drum12);
        pad13 = findViewById(R.id.drum13);
        pad14 = findViewById(R.id.drum14);
        pad15 = findViewById(R.id.drum15);

        // All pads share this one listener, so onTouch tells them apart by view id.
        pad.setOnTouchListener(this);
        pad1.setOnTouchListener(this);
        pad2.setOnTouchListener(this);
        pad3.setOnTouchListener(this);
        pad4.setOnTouchListener(this);
        pad5.setOnTouchListener(this);
        pad7.setOnTouchListener(this);
        pad8.setOnTouchListener(this);
        pad9.setOnTouchListener(this);
        pad10.setOnTouchListener(this);
        pad11.setOnTouchListener(this);
        pad12.setOnTouchListener(this);
        pad13.setOnTouchListener(this);
        pad14.setOnTouchListener(this);
        pad15.setOnTouchListener(this);

        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // At most six samples can sound at once, played on the music stream so they follow the
        // media volume.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);

        assets = this.getAssets();

        // Each call queues a decode and returns its ID at once; a sample can be played only after
        // its decoding finishes, so a very early tap may be silent.
        crash2_2Sound = loadSound(R.raw.sound_crash2_2);
        bassSound = loadSound(R.raw.sound_bass);
        snareSound = loadSound(R.raw.sound_snare);
        tom5_2Sound = loadSound(R.raw.sound_tom5_2);
        tom4_2Sound = loadSound(R.raw.sound_tom4_2);
        tom3_2Sound = loadSound(R.raw.sound_tom3_2);
        fus1Sound = loadSound(R.raw.sound_fus1);
        crash1_2Sound = loadSound(R.raw.sound_crash1_2);
        crash7_2Sound = loadSound(R.raw.sound_crash7_2);
        crash5Sound = loadSound(R.raw.sound_crash5);
        crash4_2Sound = loadSound(R.raw.sound_crash4_2);
        crash8_2Sound = loadSound(R.raw.sound_crash8_2);
        crash7Sound = loadSound(R.raw.sound_crash7);
        crash2Sound = loadSound(R.raw.sound_crash2);
        crash6Sound = loadSound(R.raw.sound_crash6);
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        // Masking drops the pointer-index bits, so a second finger's 0x0105 becomes 5,
        // ACTION_POINTER_DOWN, and matches the test below.
        int action = m.getAction() & MotionEvent.ACTION_MASK;
        // Only the finger-down edge strikes; moves and lifts fall through, so holding or sliding a
        // finger never retriggers a pad.
        if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_POINTER_DOWN)) {

            // Each case plays that pad's sample and restarts its animation; a view id without a
            // case does nothing.
            switch (v.getId()) {
                case R.id.drum1:
                    // Full volume on both channels, priority 1, loop 0 so it plays once, rate 1
                    // for normal pitch.
                    soundPool.play(bassSound, 1, 1, 1, 0, 1);
                    pad1.startAnimation(touchAnimation);
                    break;
                case R.id.drum2:
                    soundPool.play(snareSound, 1, 1, 1, 0, 1);
                    pad2.startAnimation(touchAnimation);
                    break;
                case R.id.drum3:
                    soundPool.play(tom5_2Sound, 1, 1, 1, 0, 1);
                    pad3.startAnimation(touchAnimation);
                    break;
                case R.id.drum4:
                    soundPool.play(tom4_2Sound, 1, 1, 1, 0, 1);
                    pad4.startAnimation(touchAnimation);
                    break;
                case R.id.drum5:
                    soundPool.play(tom3_2Sound, 1, 1, 1, 0, 1);
                    pad5.startAnimation(touchAnimation);
                    break;

                case R.id.drum7:
                    soundPool.play(fus1Sound, 1, 1, 1, 0, 1);
                    pad7.startAnimation(touchAnimation);
                    break;
                case R.id.drum8:
                    soundPool.play(crash1_2Sound, 1, 1, 1, 0, 1);
                    pad8.startAnimation(touchAnimation);
                    break;
                case R.id.drum9:
                    soundPool.play(crash7_2Sound, 1, 1, 1, 0, 1);
                    pad9.startAnimation(touchAnimation);
                    break;
                case R.id.drum10:
                    soundPool.play(crash5Sound, 1, 1, 1, 0, 1);
                    pad10.startAnimation(touchAnimation);
                    break;
                case R.id.drum11:
                    soundPool.play(crash4_2Sound, 1, 1, 1, 0, 1);
                    pad11.startAnimation(touchAnimation);
                    break;
                case R.id.drum12:
                    soundPool.play(crash8_2Sound, 1, 1, 1, 0, 1);
                    pad12.startAnimation(touchAnimation);
                    break;
                case R.id.drum13:
                    soundPool.play(crash7Sound, 1, 1, 1, 0, 1);
                    pad13.startAnimation(touchAnimation);
                    break;
                case R.id.drum14:
                    soundPool.play(crash2Sound, 1, 1, 1, 0, 1);
                    pad14.startAnimation(touchAnimation);
                    break;
                case R.id.drum15:
                    soundPool.play(crash6Sound, 1, 1, 1, 0, 1);
                    pad15.startAnimation(touchAnimation);
                    break;
                // The pad whose id has no number plays crash2_2Sound; case order does not matter
                // because the ids are distinct.
                case R.id.drum:
                    soundPool.play(crash2_2Sound, 1, 1, 1, 0, 1);
                    pad.startAnimation(touchAnimation);
                    break;
            }
        }
        // Returning true for every action keeps the rest of each gesture coming to this listener.
        return true;
    }

    /**
     * Returns the pool's sound ID for a raw resource, or -1 if load throws; on failure it prints
     * the stack trace, shows a short toast with the resource number and logs the same under tag
     * FAILED, then lets onCreate carry on.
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
        soundPool.release();
        super.onDestroy();
    }
}
