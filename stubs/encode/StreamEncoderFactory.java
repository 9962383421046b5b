// Stand-in for the image loader's stream encoder.
package encode;

import java.io.File;

public interface StreamEncoderFactory {
    boolean encodeStreamToFile(Object stream, File file, EncodeOptions options);
}
