package media;

/**
 * Something holding GL or media resources. free() frees what it holds now; release() gives it up
 * for good.
 */
public class ResourceReleaser {
    public boolean released;

    public void release() {
        released = true;
        free();
    }

    public void free() {
    }
}
