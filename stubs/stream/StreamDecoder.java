// Stand-in for the image loader's decoder reading through a stream reader.
package stream;

import app.delegate2.TaggedDelegate;
import loader.ResourceDecoder;

public class StreamDecoder implements ResourceDecoder {
    public StreamDecoder(TaggedDelegate reader) {
    }
}
