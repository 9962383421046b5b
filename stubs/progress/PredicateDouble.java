// Stand-in for the audio decoder's progress listener: reports a fraction, returns whether to go on.
package progress;

public interface PredicateDouble {
    boolean updateProgress(double fraction);
}
