// Stand-in for the image loader's end-of-stream error.
package header;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached the end of the stream");
    }
}
