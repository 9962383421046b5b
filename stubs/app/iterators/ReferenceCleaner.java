// Stand-in for the image loader's reference cleaner: clears each holder its queue hands back.
package app.iterators;

import java.lang.ref.ReferenceQueue;

import app.refs.ReferenceHolder;

public class ReferenceCleaner {
    public final Object queue = new ReferenceQueue<Object>();

    public void clear(ReferenceHolder holder) {
        holder.clear();
    }
}
