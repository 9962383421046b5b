// Stand-in for the analytics SDK's switch map of log levels (VERBOSE, DEBUG, INFO, WARN, ERROR by ordinal) to 1 info, 2 error, 3 warning, 4 debug, 0 verbose.
package app.iterators;

public class EventTypeMap {
    public static final int[] levels = {0, 4, 1, 3, 2};
}
