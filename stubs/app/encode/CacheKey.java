// Stand-in for the image loader's disk cache key.
package app.encode;

public class CacheKey {
}
