/*
 * Maps typed keys to values; since Key2 does not override equals, keys match only by reference. A
 * Builder starts from an existing instance and applies set and remove calls on top of it. build
 * then merges the new entries over the base entries, so a value that was set wins. equals and
 * hashCode look only at the entries, not at which map class holds them.
 */
package app.rpc2;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import com.google.common.base.Objects;

public final class Attributes2 {
    /**
     * This shared empty map cannot be modified; set never writes into it because the builder
     * creates its own map.
     */
    public static final Attributes2 EMPTY = new Attributes2(Collections.emptyMap());
    public final Map<Key2<?>, Object> data;

    public Attributes2(Map<Key2<?>, Object> data) {
        this.data = data;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Attributes2 other = (Attributes2) o;
        if (data.size() != other.data.size()) {
            return false;
        }

        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!other.data.containsKey(entry.getKey())) {
                return false;
            }
            // Objects.equal treats two nulls as equal, and the containsKey check above tells a
            // missing key apart from a null value.
            if (!Objects.equal(entry.getValue(), other.data.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<Key2<?>, Object> entry : data.entrySet()) {
            // The sum of per-entry hashes is the same whatever order the map iterates in.
            hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return hash;
    }

    @Override
    public String toString() {
        return data.toString();
    }

    public static final class Key2<T> {
        public final String name;

        public Key2(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class Builder {
        public Attributes2 base;
        public Map<Key2<?>, Object> data;

        private Builder(Attributes2 base) {
            this.base = base;
        }

        /**
         * Sets an arbitrary key-value pair.
         */
        public <T> Builder set(Key2<T> key, T value) {
            // The map is created only on the first set, so a builder with no set calls returns its
            // base unchanged.
            if (data == null) {
                data = new IdentityHashMap<Key2<?>, Object>(1);
            }
            data.put(key, value);
            return this;
        }

        public <T> Builder remove(Key2<T> key) {
            // A key in the base is removed by copying the base without it, which leaves the
            // original instance untouched.
            if (base.data.containsKey(key)) {
                Map<Key2<?>, Object> newBase = new IdentityHashMap<Key2<?>, Object>(base.data);
                newBase.remove(key);
                base = new Attributes2(newBase);
            }
            if (data != null) {
                data.remove(key);
            }
            return this;
        }

        public Attributes2 build() {
            if (data != null) {
                // Base entries are copied only where no new value was set, so base {a=1,b=2} with
                // set(a,5) builds {a=5,b=2}.
                for (Map.Entry<?, ?> entry : base.data.entrySet()) {
                    if (!data.containsKey(entry.getKey())) {
                        data.put((Key2<?>) entry.getKey(), entry.getValue());
                    }
                }
                base = new Attributes2(data);
                // Clearing this makes a later set start a fresh map instead of changing the
                // instance just built.
                data = null;
            }
            return base;
        }
    }
}
