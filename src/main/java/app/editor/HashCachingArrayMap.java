/*
 * ArrayMap that remembers its hash code after the first hashCode call. Each overridden mutator
 * resets the cache to 0 before delegating, so the next call recomputes the hash.
 */
package app.editor;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCachingArrayMap<K, V> extends ArrayMap<K, V> {
    public int cachedHashCode;

    @Override // androidx.collection.SimpleArrayMap
    public void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    @Override // androidx.collection.SimpleArrayMap
    public int hashCode() {
        // 0 means not yet computed, so a map whose real hash is 0, such as an empty one,
        // recomputes on every call; the result is still correct.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override // androidx.collection.SimpleArrayMap
    public V put(K k, V v) {
        this.cachedHashCode = 0;
        return super.put(k, v);
    }

    @Override // androidx.collection.SimpleArrayMap
    public void putAll(SimpleArrayMap<? extends K, ? extends V> simpleArrayMap) {
        this.cachedHashCode = 0;
        super.putAll(simpleArrayMap);
    }

    @Override // androidx.collection.SimpleArrayMap
    public V removeAt(int i) {
        this.cachedHashCode = 0;
        return super.removeAt(i);
    }

    @Override // androidx.collection.SimpleArrayMap
    public V setValueAt(int i, V v) {
        this.cachedHashCode = 0;
        return super.setValueAt(i, v);
    }
}
