/*
 * Runs a full-screen drum screen with eight image pads, an on/off image and a pair of record
 * buttons. Each pad replays its own bundled sound and lights its own highlight while greying the
 * other seven. The buttons swap places to start and stop a microphone recording into a temp file.
 * onCreate builds everything and wires the click handlers, which share the player fields, the
 * highlight views and one recorder field. The stop handler and a failed prepare drop the recorder
 * to null, the next record tap builds a new one, and onDestroy releases whatever players and
 * recorder remain.
 */
package com.galdenix.electricdrum.kit.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galdenix.electricdrum.kit.R;

import java.io.File;
import java.io.IOException;

/**
 * Implements both recorder listener interfaces so the record handler can register this activity on
 * each new recorder it configures.
 */
public class ElectricActivity extends AppCompatActivity implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
    /**
     * Starts true, matching the overlay being visible and the "on" image; only the on/off handler
     * reads or flips it, and the pad handlers never check it, so pads play in either state.
     */
    public Boolean isOn = Boolean.TRUE;
    public ImageView onOffButton, transImage;
    public ImageView drumPad1, drumPad2, drumPad3, drumPad4, drumPad5, drumPad6, drumPad7,
            drumPad8;
    public ImageView recordButton;
    public ImageView recordPauseButton;
    /**
     * One player per pad, first created in onCreate and then replaced on every tap of that pad, so
     * each field always points at the latest player for its sound.
     */
    public MediaPlayer crash1Player, crash2Player, splashPlayer, ridePlayer, closeHhPlayer,
            openHhPlayer, floorPlayer, tom1Player;
    /**
     * Set on each record tap before the temp file is made; the real file name differs, because
     * this string is passed as the temp file's suffix.
     */
    public String recordFileName;
    /**
     * Null until a record tap succeeds in making a temp file, and reset to null by any record tap
     * whose directory or temp file step fails.
     */
    public File recordFile = null;
    /**
     * Created eagerly for the first recording. The stop handler and a failed prepare release it
     * and set it to null, and the record handler creates a new one whenever it finds null.
     */
    public MediaRecorder recorder = new MediaRecorder();
    /**
     * Assigned at the end of onCreate, after the pad listeners are set; the listeners only read
     * them on a later tap, by which time all eight are found.
     */
    public View highlightView1, highlightView2, highlightView3, highlightView4, highlightView5,
            highlightView6, highlightView7, highlightView8;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_electric);

        onOffButton = findViewById(R.id.ivOnOff);
        transImage = findViewById(R.id.ivTrans);

        // Toggles between two states: on hides the overlay and shows the "off" image, off shows
        // the overlay and the "on" image, flipping isOn each time.
        onOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOn) {
                    transImage.setVisibility(View.GONE);
                    onOffButton.setImageResource(R.drawable.off);
                    isOn = Boolean.FALSE;
                } else {
                    transImage.setVisibility(View.VISIBLE);
                    onOffButton.setImageResource(R.drawable.on);
                    isOn = Boolean.TRUE;
                }
            }
        });

        // Players built here serve only until the first tap of each pad, which releases and
        // replaces them.
        crash1Player = MediaPlayer.create(this, R.raw.crash1);
        crash2Player = MediaPlayer.create(this, R.raw.crash2);
        splashPlayer = MediaPlayer.create(this, R.raw.splash);
        ridePlayer = MediaPlayer.create(this, R.raw.ride);
        closeHhPlayer = MediaPlayer.create(this, R.raw.closehh);
        openHhPlayer = MediaPlayer.create(this, R.raw.openhh);
        floorPlayer = MediaPlayer.create(this, R.raw.floor);
        tom1Player = MediaPlayer.create(this, R.raw.tom1);

        drumPad1 = findViewById(R.id.img1);
        drumPad2 = findViewById(R.id.img2);
        drumPad3 = findViewById(R.id.img3);
        drumPad4 = findViewById(R.id.img4);
        drumPad5 = findViewById(R.id.img5);
        drumPad6 = findViewById(R.id.img6);
        drumPad7 = findViewById(R.id.img7);
        drumPad8 = findViewById(R.id.img8);

        drumPad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stopping and releasing the previous player before creating a new one restarts
                // the sound from its start on every tap and frees the old native player instead of
                // leaking it.
                if(crash1Player != null) {
                        crash1Player.stop();
                        crash1Player.release();
                }
                // create also prepares the player, so start can follow at once.
                crash1Player = MediaPlayer.create(ElectricActivity.this, R.raw.crash1);
                crash1Player.start();

                // Only the tapped pad gets the light drawable; the other seven are set back to
                // grey, so at most one highlight shows at a time.
                highlightView1.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));
            }
        });

        drumPad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern as the first pad, for the second crash sound.
                if(crash2Player != null) {
                    crash2Player.stop();
                    crash2Player.release();
                }
                crash2Player = MediaPlayer.create(ElectricActivity.this, R.raw.crash2);
                crash2Player.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                // Light this pad's highlight and grey the rest.
                highlightView2.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));
            }
        });

        drumPad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern, for the splash sound.
                if(splashPlayer != null) {
                    splashPlayer.stop();
                    splashPlayer.release();
                }
                splashPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.splash);
                splashPlayer.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));
            }
        });

        drumPad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern, for the ride sound.
                if(ridePlayer != null) {
                    ridePlayer.stop();
                    ridePlayer.release();
                }
                ridePlayer = MediaPlayer.create(ElectricActivity.this, R.raw.ride);
                ridePlayer.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));

            }
        });

        drumPad5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern, for the closed hi-hat sound.
                if(closeHhPlayer != null) {
                    closeHhPlayer.stop();
                    closeHhPlayer.release();
                }
                closeHhPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.closehh);
                closeHhPlayer.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));

            }
        });

        drumPad6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern, for the open hi-hat sound.
                if(openHhPlayer != null) {
                    openHhPlayer.stop();
                    openHhPlayer.release();
                }
                openHhPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.openhh);
                openHhPlayer.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));


            }
        });

        drumPad7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern, for the floor sound.
                if(floorPlayer != null) {
                    floorPlayer.stop();
                    floorPlayer.release();
                }
                floorPlayer = MediaPlayer.create(ElectricActivity.this, R.raw.floor);
                floorPlayer.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackground(getResources().getDrawable(R.drawable.padlight));
                highlightView8.setBackgroundColor(getResources().getColor(R.color.grey));


            }
        });

        drumPad8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same restart pattern, for the tom sound.
                if(tom1Player != null) {
                    tom1Player.stop();
                    tom1Player.release();
                }
                tom1Player = MediaPlayer.create(ElectricActivity.this, R.raw.tom1);
                tom1Player.start();

                highlightView1.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView2.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView3.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView4.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView5.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView6.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView7.setBackgroundColor(getResources().getColor(R.color.grey));
                highlightView8.setBackground(getResources().getDrawable(R.drawable.padlight));


            }
        });

        recordButton = findViewById(R.id.record);
        recordPauseButton = findViewById(R.id.recordpause);

        // Stop handler: swaps the buttons back, then ends and frees the current recorder.
        recordPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                recordPauseButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                // The recorder can already be null here, after a failed prepare or an earlier
                // stop, so it is only touched when present.
                if (recorder != null) {
                    try {
                        // MediaRecorder.stop throws a RuntimeException when stopped in a state
                        // with no valid recording, such as right after start; that is swallowed so
                        // release still runs.
                        recorder.stop();
                    } catch (RuntimeException ignored) {
                    }
                    recorder.release();
                }
                // Leaving null tells the record handler to create a fresh recorder, since a
                // released one cannot be reused.
                recorder = null;
            }

        });


        // Record handler: prepares a fresh output file, then configures and starts the recorder.
        // Any exception during configuration is caught and printed, the buttons are swapped back
        // and the user is told that nothing records.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The buttons are swapped first; the outer catch swaps them back when recording
                // cannot start.
                recordPauseButton.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.GONE);

                // Recordings go into the folder path kept in the static field
                // MainActivity.appFolderPath.
                File parent = new File(MainActivity.appFolderPath);
                File tmpFile = null;
                // Stays true unless creating the directory throws or an existing directory is not
                // writable; when false, no temp file is attempted.
                boolean dirReady = true;
                // Create the directory, or make sure the existing one is writable
                if (!parent.exists()) {
                    try {
                        parent.mkdirs();
                    } catch (Exception e) {
                        dirReady = false;
                        Toast.makeText(ElectricActivity.this.getApplicationContext(),
                                "Tabla was unable to create the directory " + parent + " to store recordings: " + e,
                                Toast.LENGTH_LONG).show();
                    }
                } else if (!parent.canWrite()) {
                    dirReady = false;
                    Toast.makeText(ElectricActivity.this.getApplicationContext(),
                            "Tabla does not have write permission for the directory directory " + parent
                                    + " to store recordings",
                            Toast.LENGTH_LONG).show();
                }
                if (dirReady) {
                    // Example: at millis 12345 the suffix is "Record_12345.mp3", and
                    // createTempFile names the file "Record", then generated digits, then that
                    // suffix, inside parent.
                    String filename = "Record_" + System.currentTimeMillis() + ".mp3";
                    recordFileName = filename;
                    try {
                        tmpFile = File.createTempFile("Record", filename, parent);
                    } catch (IOException e) {
                        Log.e("Tabla", "RecordService::makeOutputFile unable to create temp file in " + parent + ": " + e);
                        Toast.makeText(ElectricActivity.this.getApplicationContext(),
                                "Tabla was unable to create temp file in " + parent + ": " + e,
                                Toast.LENGTH_LONG).show();
                    }
                }
                // Null when the directory was not ready or the temp file failed; getAbsolutePath
                // then throws below, and the outer catch reports "Recording failed".
                recordFile = tmpFile;

                try {
                    // The eager recorder serves the first tap; after a stop or a failed prepare
                    // the field is null and a new one is made here.
                    if (recorder == null) {
                        recorder = new MediaRecorder();
                    }
                    // Reset returns the recorder to its initial state, so the setup below is valid
                    // whether it is new or was used before.
                    recorder.reset();
                    // MediaRecorder requires this order: audio source, then output format, then
                    // encoder and output file, then prepare, then start.
                    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
                    recorder.setOutputFile(recordFile.getAbsolutePath());
                    recorder.setOnInfoListener(ElectricActivity.this);
                    recorder.setOnErrorListener(ElectricActivity.this);
                    // A failed prepare leaves the recorder unusable, so it is released and nulled
                    // before the exception is rethrown to the outer catch.
                    try {
                        recorder.prepare();
                    } catch (IOException e) {
                        recorder.release();
                        recorder = null;
                        throw e;
                    }
                    // Once start succeeds, the recorder keeps running until the stop handler or
                    // onDestroy stops it.
                    recorder.start();
                    Toast.makeText(ElectricActivity.this, "Recording Start", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    recordPauseButton.setVisibility(View.GONE);
                    recordButton.setVisibility(View.VISIBLE);
                    Toast.makeText(ElectricActivity.this, "Recording failed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        highlightView1 = findViewById(R.id.view1);
        highlightView2 = findViewById(R.id.view2);
        highlightView3 = findViewById(R.id.view3);
        highlightView4 = findViewById(R.id.view4);
        highlightView5 = findViewById(R.id.view5);
        highlightView6 = findViewById(R.id.view6);
        highlightView7= findViewById(R.id.view7);
        highlightView8 = findViewById(R.id.view8);
    }

    /**
     * The players and the recorder hold native audio, the microphone and the output file, so they
     * are released with the screen. A running recording is stopped first so its file is complete.
     */
    @Override
    protected void onDestroy() {
        // Each pad field may hold the player from onCreate or a later replacement; releasing
        // whatever is current frees all eight native players.
        for (MediaPlayer player : new MediaPlayer[]{crash1Player, crash2Player, splashPlayer,
                ridePlayer, closeHhPlayer, openHhPlayer, floorPlayer, tom1Player}) {
            if (player != null) {
                player.release();
            }
        }
        // The recorder is null here after a stop tap or a failed prepare, and is otherwise the
        // eager one or the last configured one.
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
        }
        super.onDestroy();
    }

    /**
     * Receives info events from the recorder this activity registered on; no action is taken for
     * them.
     */
    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {

    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {

    }
}
