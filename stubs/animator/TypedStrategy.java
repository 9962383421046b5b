// Stand-in for the keyframe strategy of constant frames.
package animator;

import java.util.List;

public class TypedStrategy implements Strategy {
    public TypedStrategy(int type, List frames) {
    }
}
