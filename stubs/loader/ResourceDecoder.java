// Stand-in for the image loader's resource decoder.
package loader;

public interface ResourceDecoder {
}
