// Stand-in for the keyframe strategy of constant frames: keeps its type and frames.
package animator;

import java.util.List;

public class TypedStrategy implements Strategy {
    final int type;
    final List frames;

    public TypedStrategy(int type, List frames) {
        this.type = type;
        this.frames = frames;
    }
}
