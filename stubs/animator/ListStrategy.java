// Stand-in for the keyframe strategy over a list of frames: keeps the frames.
package animator;

import java.util.List;

public class ListStrategy implements Strategy {
    final List frames;

    public ListStrategy(List frames) {
        this.frames = frames;
    }
}
