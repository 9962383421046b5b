// Stand-in for the material shape library's absolute corner size.
package app.common;

public class CornerSize {
    public CornerSize(float size) {
    }
}
