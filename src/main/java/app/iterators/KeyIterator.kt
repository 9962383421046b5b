/*
 * Wraps a mutable iterator as a read-only one, either over the keys of a KeyValueStore's entries
 * or over a given iterator. remove always throws.
 */
package app.iterators

class KeyIterator private constructor(
    val delegate: MutableIterator<Any?>, val mode: Int
) : MutableIterator<Any?> {

    constructor(iterator: MutableIterator<Any?>) : this(iterator, mode = 1)

    constructor(map: KeyValueStore) : this(
        delegate = map.entries.keys.iterator(),
        mode = 0
    )

    override fun hasNext(): Boolean {
        return if (mode == 0) delegate.hasNext() else delegate.hasNext()
    }

    override fun next(): Any? {
        // In mode 0 each key is cast to String, so a non-String key throws ClassCastException.
        // Mode 1 passes elements through unchanged.
        return if (mode == 0) delegate.next() as String else delegate.next()
    }

    override fun remove(): Unit {
        when (mode) {
            0 -> throw UnsupportedOperationException("Remove not supported")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
