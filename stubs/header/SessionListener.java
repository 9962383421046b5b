// Stand-in for the image loader's header reader: big-endian reads from a stream.
package header;

import java.io.IOException;

public interface SessionListener {
    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;

    int readFully(int numBytes, byte[] data) throws IOException;

    long skip(long count) throws IOException;
}
