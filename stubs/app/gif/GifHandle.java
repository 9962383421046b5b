// Stand-in for the image loader's GIF drawable: state, frame loader, decoder, raw data.
package app.gif;

import java.nio.ByteBuffer;

public class GifHandle {
    public State state;

    public static class State {
        public FrameLoader frameLoader;
    }

    public static class FrameLoader {
        public Decoder decoder;
    }

    public static class Decoder {
        public ByteBuffer buffer;
    }
}
