// Stand-in for the SDK's proto builder of string tags: each write works on a fresh copy of the message.
package events;

public class TagsContainerBuilder {
    public Object instance = new StringTagsMapBuilder();

    /** Replaces instance with a copy owning a mutable copy of the tags, so earlier readers keep theirs. */
    public void copyOnWrite() {
        StringTagsMapBuilder copy = new StringTagsMapBuilder();
        copy.stringTags = ((StringTagsMapBuilder) instance).stringTags.mutableCopy();
        instance = copy;
    }
}
