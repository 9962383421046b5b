// Stand-in for the image loader's decoder reading from a byte buffer.
package loader;

public class BufferStreamDecoder implements ResourceDecoder {
    public final BufferStream buffer;
    public final int kind;

    public BufferStreamDecoder(BufferStream buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }
}
