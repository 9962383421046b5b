/*
 * Sets the activity's canSeekAccurately flag, taking it either from a result cached in the
 * activity's private preferences or from a timed playback test. After that it creates, prepares
 * and stores a MediaPlayer for the activity's source file. The test writes 80 copies of a 104-byte
 * buffer to a randomly named file and plays 1040 bytes starting at byte 7280. It measures the time
 * from the first nonzero playback position to the completion callback. The startedAt and
 * completedAt fields are shared with SeekTestCompletionListener, which sets completedAt from the
 * player's callback.
 */
package app.music;

import app.iterators.ErrorRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.ralletra.birthday.videomaker.birthdaysong.AddMusic.MusicListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Date;
import java.util.Random;

/**
 * Tests at most once a week whether MP3 seeking is fast by playing a short silent
 * clip from an offset, then prepares the activity's media player.
 */
public final class SeekTestThread extends Thread {
    public final MusicListActivity activity;

    public SeekTestThread(MusicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MusicListActivity activity = this.activity;
        boolean canSeekAccurately = false;
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        Log.i("Ringdroid", "Running CanSeekAccurately");
        // Missing keys default to false and 0, so the first run always takes the test branch: now
        // minus 0 far exceeds a week.
        boolean cachedResult = prefs.getBoolean("seek_test_result", false);
        long cachedDate = prefs.getLong("seek_test_date", 0);
        long now = new Date().getTime();
        // 604800000 ms is 7 days (7 × 24 × 3600 × 1000). Inside that window the cached result is
        // used and no file is touched.
        if (now - cachedDate < 604800000) {
            StringBuilder sb = new StringBuilder();
            sb.append("Fast MP3 seek result cached: ");
            sb.append(cachedResult);
            Log.i("Ringdroid", sb.toString());
            canSeekAccurately = cachedResult;
        } else {
            // A random long in the name makes a clash with an existing file unlikely.
            String testPath = "/sdcard/silence" + new Random().nextLong() + ".mp3";
            File testFile = new File(testPath);
            try {
                // If the open succeeds, the name already exists, so the test is skipped and the
                // flag stays false. The test runs only when the open throws.
                new RandomAccessFile(testFile, "r");
                Log.i("Ringdroid", "Couldn't find temporary filename");
            } catch (Exception e) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Writing ");
                sb2.append(testPath);
                Log.i("Ringdroid", sb2.toString());
                boolean fileWritten = false;
                try {
                    testFile.createNewFile();
                    fileWritten = true;
                } catch (Exception e5) {
                    Log.i("Ringdroid", "Couldn't output for writing");
                }
                if (fileWritten) {
                    try {
                        try (FileOutputStream os = new FileOutputStream(testFile)) {
                            // 80 writes of 104 bytes give an 8320-byte file. The data source
                            // below, offset 7280 plus length 1040, ends exactly at 8320.
                            for (int i = 0; i < 80; i++) {
                                os.write(AudioSeekState.silence, 0, 104);
                            }
                        }
                    } catch (Exception e2) {
                        Log.i("Ringdroid", "Couldn't write temp silence file");
                        try {
                            testFile.delete();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // Marking the write as failed skips playback. The flag stays false and
                        // nothing is stored, so the next run tests again.
                        fileWritten = false;
                    }
                }
                if (fileWritten) {
                    boolean measured = false;
                    MediaPlayer mp = null;
                    try {
                        Log.i("Ringdroid", "File written, starting to play");
                        mp = new MediaPlayer();
                        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        try (FileInputStream in = new FileInputStream(testPath)) {
                            // Playing from offset 7280 rather than from 0 is what exercises
                            // seeking. The stream is closed as soon as setDataSource returns.
                            mp.setDataSource(in.getFD(), 7280, 1040);
                        }
                        Log.i("Ringdroid", "Preparing");
                        mp.prepare();
                        // Both timestamps are reset before start so that values left by an earlier
                        // test cannot count as this run's result.
                        AudioSeekState.startedAt = 0;
                        AudioSeekState.completedAt = 0;
                        mp.setOnCompletionListener(new SeekTestCompletionListener());
                        Log.i("Ringdroid", "Starting");
                        mp.start();
                        int i2 = 0;
                        // Polls every 10 ms for up to 200 rounds, about 2 seconds, until the
                        // position moves past 0. The logged wait, i2 * 10, is an approximate delay
                        // in ms.
                        while (i2 < 200 && AudioSeekState.startedAt == 0) {
                            if (mp.getCurrentPosition() > 0) {
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("Started playing after ");
                                sb3.append(i2 * 10);
                                sb3.append(" ms");
                                Log.i("Ringdroid", sb3.toString());
                                AudioSeekState.startedAt = System.currentTimeMillis();
                            }
                            Thread.sleep(10);
                            i2++;
                        }
                        if (AudioSeekState.startedAt == 0) {
                            Log.i("Ringdroid", "Never started playing.");
                            Log.i("Ringdroid", "Fast MP3 seek disabled by default");
                            try {
                                testFile.delete();
                            } catch (Exception e6) {
                                e6.printStackTrace();
                            }
                            // When playback never starts, the date is stored with the old cached
                            // result. The test is then not retried for a week, while the flag
                            // stays false for this run.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong("seek_test_date", now);
                            editor.putBoolean("seek_test_result", cachedResult);
                            editor.commit();
                        } else {
                            Log.i("Ringdroid", "Sleeping");
                            // Waits in 10 ms steps for up to 300 rounds, about 3 seconds, for the
                            // completion listener to set completedAt.
                            for (int i3 = 0; i3 < 300 && AudioSeekState.completedAt == 0; i3++) {
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append("Pos: ");
                                sb4.append(mp.getCurrentPosition());
                                Log.i("Ringdroid", sb4.toString());
                                Thread.sleep(10);
                            }
                            StringBuilder sb5 = new StringBuilder();
                            sb5.append("Result: ");
                            sb5.append(AudioSeekState.startedAt);
                            sb5.append(", ");
                            sb5.append(AudioSeekState.completedAt);
                            Log.i("Ringdroid", sb5.toString());
                            long completedAt = AudioSeekState.completedAt;
                            long startedAt = AudioSeekState.startedAt;
                            // Counts as fast only if completion came after start and within 2000
                            // ms. For example, startedAt 10000 and completedAt 10150 passes with
                            // 150 ms logged, while completedAt 0 (never completed) fails.
                            if (completedAt > startedAt && completedAt < 2000 + startedAt) {
                                StringBuilder sb6 = new StringBuilder();
                                sb6.append("Fast MP3 seek enabled: ");
                                sb6.append(completedAt > startedAt ? completedAt - startedAt : -1);
                                Log.i("Ringdroid", sb6.toString());
                                canSeekAccurately = true;
                            } else {
                                Log.i("Ringdroid", "Fast MP3 seek disabled");
                                // A slow or missing completion does not overwrite a cached true;
                                // the old cached value is kept.
                                canSeekAccurately = cachedResult;
                            }
                            measured = true;
                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append("Couldn't play: ");
                        sb7.append(exc.toString());
                        Log.i("Ringdroid", sb7.toString());
                        Log.i("Ringdroid", "Fast MP3 seek disabled by default");
                        try {
                            testFile.delete();
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        }
                        SharedPreferences.Editor editor3 = prefs.edit();
                        editor3.putLong("seek_test_date", now);
                        editor3.putBoolean("seek_test_result", cachedResult);
                        editor3.commit();
                        // After an exception the flag is false for this run, even though the
                        // stored result keeps the old cached value.
                        canSeekAccurately = false;
                    } finally {
                        // The test player is released on every path: measured, never started or failed.
                        if (mp != null) {
                            mp.release();
                        }
                    }
                    // Only a measured run stores its own result. It also deletes the test file,
                    // which the other branches delete themselves.
                    if (measured) {
                        SharedPreferences.Editor editor2 = prefs.edit();
                        editor2.putLong("seek_test_date", now);
                        editor2.putBoolean("seek_test_result", canSeekAccurately);
                        editor2.commit();
                        try {
                            testFile.delete();
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }
                }
            }
        }
        activity.canSeekAccurately = canSeekAccurately;
        System.out.println("Seek test done, creating media player.");
        try {
            // A player for the real source file is built whatever the test outcome. It is assigned
            // to the activity only after prepare succeeds, and only IOException is caught here.
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(activity.sourceFile.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            activity.mediaPlayer = player;
        } catch (IOException e5) {
            activity.handler.post(new ErrorRunnable(6));
        }
    }
}
