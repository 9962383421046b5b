// Stand-in for the image loader's model-loader factory.
package app.loaders;

public interface LoaderFactory {
    ResourceDecoder build(DecodeOptions options);
}
