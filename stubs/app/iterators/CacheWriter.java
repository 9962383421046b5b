// Stand-in for the image loader's disk cache writer.
package app.iterators;

public interface CacheWriter {
}
