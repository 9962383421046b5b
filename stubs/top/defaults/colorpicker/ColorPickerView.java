// Stand-in for the top.defaults colour picker: a square hue/saturation wheel; a touch picks a colour and the wheel reports it to its listeners.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import colorpick.ColorChangeListener;

/**
 * Draws a hue wheel fading to white, and each touch sets a full-brightness colour and tells every
 * subscriber; unlike the real picker, it has no brightness or alpha slider, and initialColor is
 * never applied to the wheel.
 */
public class ColorPickerView extends LinearLayout {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int initialColor = Color.BLACK;
    public final ColorWheelHolder colorWheelView = new ColorWheelHolder();

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void subscribe(ColorChangeListener listener) {
        colorWheelView.listeners.add(listener);
        listener.onColorChanged(colorWheelView.color, false, true);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, widthSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setShader(new ComposeShader(new SweepGradient(cx, cy, HUES, null),
                new RadialGradient(cx, cy, r, Color.WHITE, 0, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, r, paint);
    }

    // Angle from the centre is the hue, distance from it the saturation, as drawn.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - getWidth() / 2f, y = event.getY() - getHeight() / 2f;
        float hue = (float) Math.toDegrees(Math.atan2(y, x));
        float sat = (float) Math.min(1, Math.hypot(x, y) * 2 / Math.min(getWidth(), getHeight()));
        colorWheelView.setColor(Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, sat, 1}), true);
        return true;
    }

    public static class ColorWheelHolder {
        int color = Color.BLACK;
        final List<ColorChangeListener> listeners = new ArrayList<>();

        public void setColor(int color, boolean fromUser) {
            this.color = color;
            for (ColorChangeListener listener : listeners) {
                listener.onColorChanged(color, fromUser, true);
            }
        }
    }
}
