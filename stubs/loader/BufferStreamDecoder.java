// Stand-in for the image loader's decoder reading from a byte buffer.
package loader;

public class BufferStreamDecoder implements ResourceDecoder {
    public BufferStreamDecoder(BufferStream buffer, int kind) {
    }
}
