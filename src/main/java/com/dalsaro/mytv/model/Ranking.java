/*
 * Holds an int id with name and data strings, with no getters or setters; equals, hashCode and
 * toString cover all three.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class Ranking {
    private int id;
    private String name;
    private String data;

    @Override
    public final int hashCode() {
        int result = HashCodes.combine(id * 31, 31, name);
        // data.hashCode() is called directly, so data must be non-null; id is an int and name goes
        // through HashCodes.combine.
        return result + data.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ranking)) {
            return false;
        }
        if (id != ((Ranking) obj).id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, ((Ranking) obj).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, ((Ranking) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Ranking(id=" + id + ", name=" + name + ", data=" + data + ')';
    }
}
