// Stand-in for the image loader's byte-buffer helper: writes a whole buffer to a file.
package app.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class BufferFiles {
    public static void write(ByteBuffer buffer, File file) throws IOException {
        buffer.rewind();
        try (FileOutputStream out = new FileOutputStream(file)) {
            FileChannel channel = out.getChannel();
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }
    }
}
