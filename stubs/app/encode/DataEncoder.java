// Stand-in for the image loader's option/key encoder.
package app.encode;

import java.security.MessageDigest;

public interface DataEncoder {
    void updateKey(byte[] keyBytes, Object value, MessageDigest digest);
}
