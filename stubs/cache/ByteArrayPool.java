// Stand-in for the image loader's array pool: reuses returned arrays of the asked class when they are large enough.
package cache;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ByteArrayPool {
    private final Map<Class<?>, ArrayDeque<Object>> free = new HashMap<>();

    /** Returns a pooled array of arrayClass with at least size elements, or a new one of exactly size. */
    public synchronized Object get(int size, Class arrayClass) {
        ArrayDeque<Object> arrays = free.get(arrayClass);
        if (arrays != null) {
            for (Iterator<Object> it = arrays.iterator(); it.hasNext(); ) {
                Object array = it.next();
                if (Array.getLength(array) >= size) {
                    it.remove();
                    return array;
                }
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        free.computeIfAbsent(array.getClass(), c -> new ArrayDeque<>()).push(array);
    }
}
