// Stand-in for the image loader's stream encoder.
package encode;

import java.io.File;

import app.encode.EncodeOptions;

public interface StreamEncoderFactory {
    boolean encodeStreamToFile(Object stream, File file, EncodeOptions options);
}
