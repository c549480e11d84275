/*
 * Presents a map entry whose values are n41 objects as a Map.Entry with Object values, passing key
 * lookups straight to the wrapped entry.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, n41> entry;

    public LazyFieldEntry(Map.Entry<K, n41> entry2) {
        this.entry = entry2;
    }

    /**
     * Gives the wrapped n41 value directly, without the checks that getValue applies.
     */
    public final n41 getLazyValue() {
        return this.entry.getValue();
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (this.entry.getValue() == null) {
            return null;
        }
        n41.e();
        throw null;
    }

    @Override
    public final Object setValue(Object obj) {
        // Only n51 values are accepted. They go to the wrapped value's a method, and its result is
        // returned. Any other type, including null, raises IllegalArgumentException.
        if (obj instanceof n51) {
            return this.entry.getValue().a((n51) obj);
        }
        throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
    }

    /**
     * The tag argument is not stored, and only the entry is kept.
     */
    public LazyFieldEntry(Map.Entry entry2, q41 tag) {
        this(entry2);
    }
}
