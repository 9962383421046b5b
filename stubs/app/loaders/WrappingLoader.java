// Stand-in for the image loader's model loader that delegates to another one.
package app.loaders;

public class WrappingLoader implements ResourceDecoder {
    public WrappingLoader(Object delegate, int kind) {
    }
}
