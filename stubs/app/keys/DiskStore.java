// Stand-in for the image loader's disk cache interface.
package app.keys;

import java.io.File;

import app.encode.CacheKey;
import app.iterators.CacheWriter;

public interface DiskStore {
    File getFile(CacheKey key);

    void putFile(CacheKey key, CacheWriter writer);
}
