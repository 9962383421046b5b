// Stand-in for the image loader's decoder factory.
package loader;

public interface DecoderProvider {
    ResourceDecoder newDecoder(DecodeOptions options);
}
