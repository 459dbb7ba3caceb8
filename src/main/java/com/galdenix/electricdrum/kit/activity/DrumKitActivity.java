/*
 * Plays drum samples with low latency for kits built from one layout and up to eight raw samples
 * given by a subclass constructor. onCreate inflates the layout, hooks every pad to onTouch and
 * queues each sample into a single SoundPool, keeping the returned IDs in sounds at the pad's
 * index. onTouch turns the touched view back into that index and plays the matching ID. onDestroy
 * releases the pool.
 */
package com.galdenix.electricdrum.kit.activity;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galdenix.electricdrum.kit.R;

/**
 * An eight-pad kit, pads drum1 to drum8 of its layout, each playing its own sample through one
 * SoundPool when a finger lands on it.
 */
public abstract class DrumKitActivity extends AppCompatActivity implements OnTouchListener {

    /**
     * Index i here is the same i in samples and sounds, which is how a touched view finds its
     * sample.
     */
    public static final int[] PAD_IDS = {R.id.drum1, R.id.drum2, R.id.drum3, R.id.drum4,
            R.id.drum5, R.id.drum6, R.id.drum7, R.id.drum8};

    public final int layout;
    /**
     * Raw samples, one per pad in PAD_IDS order.
     */
    public final int[] samples;
    /**
     * Sample IDs from loadSound, one per pad. A value of -1 means the load threw.
     */
    public final int[] sounds = new int[PAD_IDS.length];
    /**
     * Exists only from onCreate to onDestroy, so onTouch and loadSound depend on onCreate having
     * run.
     */
    public SoundPool soundPool;
    public Animation touchAnimation;

    /**
     * samples may be shorter than PAD_IDS, which leaves the remaining entries of sounds at 0. It
     * must not be longer, or the load loop in onCreate overruns sounds.
     */
    protected DrumKitActivity(int layout, int... samples) {
        this.layout = layout;
        this.samples = samples;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);

        // Every kit layout must contain all eight IDs: findViewById returns null for a missing
        // one, and this line then throws.
        for (int id : PAD_IDS) {
            findViewById(id).setOnTouchListener(this);
        }
        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);
        // At most six streams sound at once, with source quality 0.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        for (int i = 0; i < samples.length; i++) {
            sounds[i] = loadSound(samples[i]);
        }
    }

    /**
     * Plays the touched pad's sample and animates it, but only when a finger lands (down or
     * pointer-down). Other actions do nothing yet are still consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent m) {
        // Masking drops the pointer index, so a second finger's down, 0x105, becomes 5, which is
        // ACTION_POINTER_DOWN, and still plays.
        int action = m.getAction() & MotionEvent.ACTION_MASK;
        if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_POINTER_DOWN)) {
            for (int i = 0; i < PAD_IDS.length; i++) {
                if (v.getId() == PAD_IDS[i]) {
                    soundPool.play(sounds[i], 1, 1, 1, 0, 1);
                    v.startAnimation(touchAnimation);
                }
            }
        }
        // Returning true even for ignored actions keeps the rest of the gesture, later fingers
        // included, coming to this listener.
        return true;
    }

    /**
     * Queues one raw resource in soundPool and returns its sample ID, or -1 if load threw.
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
