/*
 * Paints one vertical bar per pixel column from the AudioFile's levels, with the marked range in
 * amber and the playing offset as a white line. MusicListActivity pushes the song with
 * setAudioFile and the marks with setMarks, and both redraw. It uses the conversion methods to
 * move between offsets, milliseconds, seconds and x positions.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AddMusic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.audio.AudioFile;

/**
 * Draws the levels of an AudioFile across the view's width. Offsets are level indexes (one per
 * AudioFile.FRAME samples); the range between the start and end offsets is highlighted.
 */
public class WaveformView extends View {
    private final Paint paint = new Paint();
    private AudioFile audio;
    /**
     * A playback value of -1 means nothing is playing, and no line is drawn.
     */
    private int start, end, playback = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFile(AudioFile audio) {
        this.audio = audio;
        invalidate();
    }

    /**
     * The range to highlight, and the playing offset or -1.
     */
    public void setMarks(int start, int end, int playback) {
        this.start = start;
        this.end = end;
        this.playback = playback;
        invalidate();
    }

    /**
     * 0 means no song, which callers treat as nothing to show.
     */
    public int maxOffset() {
        return audio == null ? 0 : audio.levels.length;
    }

    private double offsetsPerSecond() {
        // Without audio, a 44100 Hz rate is assumed, so conversions still return numbers.
        return (audio == null ? 44100 : audio.sampleRate) / (double) AudioFile.FRAME;
    }

    public int secondsToOffset(double seconds) {
        // Adding 0.5 before truncating rounds non-negative values to the nearest offset.
        return (int) (seconds * offsetsPerSecond() + 0.5);
    }

    public double offsetToSeconds(int offset) {
        return offset / offsetsPerSecond();
    }

    public int offsetToMs(int offset) {
        return (int) (offsetToSeconds(offset) * 1000 + 0.5);
    }

    public int msToOffset(int ms) {
        return secondsToOffset(ms / 1000.0);
    }

    public int offsetToX(int offset) {
        int max = maxOffset();
        // The long product avoids int overflow; offset 250 of 500 at width 1080 gives x 540.
        return max == 0 ? 0 : (int) ((long) offset * getWidth() / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int max = maxOffset(), width = getWidth(), mid = getHeight() / 2;
        if (max == 0) {
            return;
        }
        for (int x = 0; x < width; x++) {
            // x < width keeps offset below max, so levels[offset] stays in range.
            int offset = (int) ((long) x * max / width);
            paint.setColor(offset >= start && offset < end ? Color.rgb(255, 193, 7) : Color.GRAY);
            // A level of 32768 reaches half the height above and below the middle.
            float h = audio.levels[offset] * mid / 32768f;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
        if (playback >= 0) {
            paint.setColor(Color.WHITE);
            canvas.drawLine(offsetToX(playback), 0, offsetToX(playback), getHeight(), paint);
        }
    }
}
