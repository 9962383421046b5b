// Stand-in for the image loader's growable byte buffer.
package loader;

import java.io.ByteArrayOutputStream;

public class BufferStream extends ByteArrayOutputStream {
    public BufferStream(int initialSize) {
        super(initialSize);
    }
}
