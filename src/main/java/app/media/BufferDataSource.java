/*
 * Serves media bytes to MediaDataSource readers from a ByteBuffer, indexed from 0 up to its limit.
 */
package app.media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media read from the bytes of a buffer.
 */
public class BufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public BufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) {
            // -1 tells the reader that the end of the data is reached.
            return -1;
        }
        // The duplicate has its own position, so reads never move the shared buffer's position.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        // Reads near the tail come up short, e.g. limit 100, position 90 and size 32 return 10.
        int count = Math.min(size, view.remaining());
        view.get(bytes, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
