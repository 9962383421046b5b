// Stand-in for the animation library's keyframe source.
package model;

import java.util.List;

import animator.Strategy;

public interface FrameSource {
    Strategy createStrategy();

    List asList();

    boolean hasSingleItem();
}
