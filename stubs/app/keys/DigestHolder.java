// Stand-in for the image loader's pooled message digest.
package app.keys;

import java.security.MessageDigest;

public class DigestHolder {
    public DigestHolder(MessageDigest digest) {
    }
}
