package app.audio;

/**
 * Receives the fraction of a file decoded so far; returning false stops the decoding.
 */
public interface PredicateDouble {
    boolean accept(double fraction);
}
