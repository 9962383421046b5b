// Stand-in for the colour picker's change listener.
package colorpick;

public interface ColorChangeListener {
    void onColorChanged(int color, boolean fromUser, boolean shouldPropagate);
}
