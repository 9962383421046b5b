/*
 * Supplies the current value that ConfigFlag reads for a flag.
 */
package app.iterators;

public interface FlagSource {
    Object getFlagValue();
}
