// Stand-in for the material shape library's absolute corner size.
package app.common;

public class CornerSize {
    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }
}
