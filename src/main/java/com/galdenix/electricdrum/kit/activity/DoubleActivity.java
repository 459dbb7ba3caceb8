/*
 * Runs a thirteen-pad double-bass kit from the drum_doublebass layout and sounds one SoundPool
 * sample per pad on finger-down. onCreate sets up the layout, the pad lookups, this activity as
 * the shared touch listener, one press animation and the pool, then loads every sample through
 * loadSound. onTouch maps the touched view's id to its stored sound ID, plays it and animates that
 * pad. The pads drum1 to drum3 all play the same bass resource, each through its own loaded copy.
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
 * Double bass drum kit.
 */
public class DoubleActivity extends AppCompatActivity implements OnTouchListener {
    /**
     * Must exist before loadSound runs, and stays in use until onDestroy releases it.
     */
    public SoundPool soundPool;
    /**
     * The pad fields are named after their layout ids; onTouch animates the one it matched.
     */
    public ImageView pad1, pad2, pad3, pad4, pad5, pad6, pad7, pad8, pad10, pad11, pad12, pad13, pad14;
    public Animation touchAnimation;
    /**
     * bassSound, bass2Sound and bass3Sound hold three different IDs decoded from one file; -1 in
     * any field means that load threw.
     */
    public int bassSound, bass2Sound, bass3Sound, snareSound, tom1Sound, tom2_2Sound, tom3Sound, fusOpen2Sound, crash10_2Sound, crash8_2Sound, crash5_2Sound, crash8Sound, crash3Sound;
    public AssetManager assets;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //hide title bar of application in android
        super.onCreate(savedInstanceState);
        // Requested ahead of setContentView, because a window feature can no longer be added once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.drum_doublebass);

        // Every id must be in drum_doublebass, since the pads are used without null checks right
        // after.
        pad1 = findViewById(R.id.drum1);
        pad2 = findViewById(R.id.drum2);
        pad3 = findViewById(R.id.drum3);
        pad4 = findViewById(R.id.drum4);
        pad5 = findViewById(R.id.drum5);
        pad6 = findViewById(R.id.drum6);
        pad7 = findViewById(R.id.drum7);
        pad8 = findViewById(R.id.drum8);
        pad10 = findViewById(R.id.drum10);
        pad11 = findViewById(R.id.drum11);
        pad12 = findViewById(R.id.drum12);
        pad13 = findViewById(R.id.drum13);
        pad14 = findViewById(R.id.drum14);

        pad1.setOnTouchListener(this);
        pad2.setOnTouchListener(this);
        pad3.setOnTouchListener(this);
        pad4.setOnTouchListener(this);
        pad5.setOnTouchListener(this);
        pad6.setOnTouchListener(this);
        pad7.setOnTouchListener(this);
        pad8.setOnTouchListener(this);
        pad10.setOnTouchListener(this);
        pad11.setOnTouchListener(this);
        pad12.setOnTouchListener(this);
        pad13.setOnTouchListener(this);
        pad14.setOnTouchListener(this);

        touchAnimation = AnimationUtils.loadAnimation(this, R.anim.touched);

        // At most six streams play at once, routed to the music stream.
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        assets = this.getAssets();


        // The same raw resource is loaded three times, so each bass pad gets its own ID and pool
        // entry.
        bassSound = loadSound(R.raw.sound_bass);
        bass2Sound = loadSound(R.raw.sound_bass);
        bass3Sound = loadSound(R.raw.sound_bass);
        snareSound = loadSound(R.raw.sound_snare);
        tom1Sound = loadSound(R.raw.sound_tom1);
        tom2_2Sound = loadSound(R.raw.sound_tom2_2);
        tom3Sound = loadSound(R.raw.sound_tom3);
        fusOpen2Sound = loadSound(R.raw.sound_fus_open_2);
        crash10_2Sound = loadSound(R.raw.sound_crash10_2);
        crash8_2Sound = loadSound(R.raw.sound_crash8_2);
        crash5_2Sound = loadSound(R.raw.sound_crash5_2);
        crash8Sound = loadSound(R.raw.sound_crash8);
        crash3Sound = loadSound(R.raw.sound_crash3);
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        // Masking keeps only the action code; for example, 0x0105 from a second finger reduces to
        // 5, ACTION_POINTER_DOWN.
        int action = m.getAction() & MotionEvent.ACTION_MASK;
        // Only the moment a finger lands triggers a hit; moves and lifts are ignored.
        if ((action == MotionEvent.ACTION_DOWN) || (action == MotionEvent.ACTION_POINTER_DOWN)) {

            switch (v.getId()) {
                case R.id.drum1:
                    // Plays once at full volume in both channels, at priority 1 and normal rate.
                    soundPool.play(bassSound, 1, 1, 1, 0, 1);
                    pad1.startAnimation(touchAnimation);
                    break;
                case R.id.drum2:
                    // Plays the same sample as drum1, through a separate ID.
                    soundPool.play(bass2Sound, 1, 1, 1, 0, 1);
                    pad2.startAnimation(touchAnimation);
                    break;
                case R.id.drum3:

                    soundPool.play(bass3Sound, 1, 1, 1, 0, 1);
                    pad3.startAnimation(touchAnimation);
                    break;
                case R.id.drum4:
                    soundPool.play(snareSound, 1, 1, 1, 0, 1);
                    pad4.startAnimation(touchAnimation);
                    break;
                case R.id.drum5:
                    soundPool.play(tom1Sound, 1, 1, 1, 0, 1);
                    pad5.startAnimation(touchAnimation);
                    break;

                case R.id.drum6:
                    soundPool.play(tom2_2Sound, 1, 1, 1, 0, 1);
                    pad6.startAnimation(touchAnimation);
                    break;
                case R.id.drum7:
                    soundPool.play(tom3Sound, 1, 1, 1, 0, 1);
                    pad7.startAnimation(touchAnimation);
                    break;
                case R.id.drum8:
                    soundPool.play(fusOpen2Sound, 1, 1, 1, 0, 1);
                    pad8.startAnimation(touchAnimation);
                    break;
                case R.id.drum10:
                    soundPool.play(crash10_2Sound, 1, 1, 1, 0, 1);
                    pad10.startAnimation(touchAnimation);
                    break;
                case R.id.drum11:
                    soundPool.play(crash8_2Sound, 1, 1, 1, 0, 1);
                    pad11.startAnimation(touchAnimation);
                    break;
                case R.id.drum12:
                    soundPool.play(crash5_2Sound, 1, 1, 1, 0, 1);
                    pad12.startAnimation(touchAnimation);
                    break;
                case R.id.drum13:
                    soundPool.play(crash8Sound, 1, 1, 1, 0, 1);
                    pad13.startAnimation(touchAnimation);
                    break;
                case R.id.drum14:
                    soundPool.play(crash3Sound, 1, 1, 1, 0, 1);
                    pad14.startAnimation(touchAnimation);
                    break;
            }

        }
        // Consumes every event so that the rest of the gesture keeps reaching this listener.
        return true;
    }


    /**
     * Returns the pool ID for the given raw resource, or -1 when load throws; a failure also
     * prints a stack trace, shows the resource number in a toast and logs it under tag FAILED.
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
        // The three bass IDs and all other stored IDs stop referring to loaded samples once the
        // pool is released.
        soundPool.release();
        super.onDestroy();
    }
}
