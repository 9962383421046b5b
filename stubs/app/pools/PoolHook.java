// Stand-in for the image loader's poolable marker.
package app.pools;

public interface PoolHook {
}
