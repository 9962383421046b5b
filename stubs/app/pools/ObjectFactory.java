// Stand-in for the image loader's pool factory.
package app.pools;

public interface ObjectFactory {
    Object create();
}
