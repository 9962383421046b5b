// Stand-in for an SDK marker interface; it must stay method-free (TaggedDelegate implements it).
package callbacks;

public interface MusicPlayer {
}
