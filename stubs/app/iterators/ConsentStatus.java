// Stand-in for the analytics SDK's consent status of one type, with its consent-string code.
package app.iterators;

public enum ConsentStatus {
    UNINITIALIZED('-'), DENIED('0'), GRANTED('1');

    final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
