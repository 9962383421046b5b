// Stand-in for the image loader's resource-to-file encoder.
package app.encode;

import java.io.File;

public interface FileEncoder {
    int getEncodeStrategy(EncodeOptions options);

    boolean encode(Object resource, File file, EncodeOptions options);
}
