// Stand-in for the image loader's resource interface.
package app.holders;

public interface ResourceHolder {
    Object get();
}
