// Stand-in for the material keyline/range interface.
package app.lifecycle;

import app.state.StateInfo;

public interface NodeSet {
    boolean isEmpty();

    StateInfo getState();

    float getOffset();

    float getAspectRatio();

    boolean canApply(float value);

    boolean tryApply(float value);
}
