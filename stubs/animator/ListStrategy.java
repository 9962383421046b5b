// Stand-in for the keyframe strategy over a list of frames.
package animator;

import java.util.List;

public class ListStrategy implements Strategy {
    public ListStrategy(List frames) {
    }
}
