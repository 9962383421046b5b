// Stand-in for the image loader's model loader.
package app.loaders;

public interface ResourceDecoder {
}
