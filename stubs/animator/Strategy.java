// Stand-in for the keyframe evaluation strategy.
package animator;

public interface Strategy {
}
