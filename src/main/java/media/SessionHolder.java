/*
 * Declares the single callback that frees a held media session.
 */
package media;

public interface SessionHolder {
    void releaseSession();
}
