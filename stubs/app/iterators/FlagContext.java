// Stand-in for the analytics SDK's flag context: while unset, every flag answers its default.
package app.iterators;

public class FlagContext {
    public static volatile Object context;
}
