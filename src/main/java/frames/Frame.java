package frames;

/**
 * A keyframe of an animated value: constant when it starts and ends on the same value.
 */
public class Frame {
    public final Object start;
    public final Object end;

    public Frame(Object start, Object end) {
        this.start = start;
        this.end = end;
    }

    public boolean isConstant() {
        return start == null ? end == null : start.equals(end);
    }
}
