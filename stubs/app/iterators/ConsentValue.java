// Stand-in for the analytics SDK's consent sources, each with the code its consent string uses.
package app.iterators;

public enum ConsentValue {
    UNSET('-'), TCF('t'), API('a'), MANIFEST('m'), INITIALIZATION('i');

    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
