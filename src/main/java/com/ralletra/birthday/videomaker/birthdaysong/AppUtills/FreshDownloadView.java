/*
 * Draws a progress ring: a light grey circle with a teal arc whose sweep is the clamped progress
 * fraction of a full turn.
 */
package com.ralletra.birthday.videomaker.birthdaysong.AppUtills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress of the render: a grey ring with an arc for the done fraction (0..1).
 */
public class FreshDownloadView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public FreshDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressInternal(float progress) {
        // Pinned to 0..1, so 1.3 draws a full circle and -0.2 draws no arc.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, e.g. 20 px on a 240 px view, and the oval
        // is inset by it to keep the stroke inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.rgb(0x01, 0x87, 0x86));
        // The arc starts at the top; a progress of 0.25 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
    }
}
