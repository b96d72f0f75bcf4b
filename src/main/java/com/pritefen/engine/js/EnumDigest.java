/*
 * Looks up enum constants by a key that getKey derives, using a table built once in the
 * constructor; from returns the default, or null, on a miss.
 */
package com.pritefen.engine.js;

import java.util.HashMap;
import java.util.Map;

public abstract class EnumDigest <E extends Enum<E>, K> {
    private final Map<K, E> mCache = new HashMap<>();
    private final E mDefault;

    public EnumDigest(E[] values, E d) {
        for (E v : values) {
            // Later constants overwrite earlier ones with an equal key.
            mCache.put(getKey(v), v);
        }
        mDefault = d;
    }

    public EnumDigest(E[] values) {
        this(values, null);
    }

    public E from(K k) {
        E v = mCache.get(k);
        return v == null ? mDefault : v;
    }

    protected abstract K getKey(E value);
}
