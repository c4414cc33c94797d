/*
 * Holds one history entry of four strings, each with a getter and no setter. equals compares all
 * four null-safely, and hashCode folds them in declaration order with factor 31.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class History {
    private String id;
    private String startTime;
    private String name;
    private String url;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() and url.hashCode() are called directly, so both must be non-null;
        // startTime and name go through HashCodes.combine.
        int result = HashCodes.combine(HashCodes.combine(id.hashCode() * 31, 31, startTime), 31, name);
        return result + url.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof History)) {
            return false;
        }
        // Fields are compared in declaration order; the first mismatch ends the check.
        if (!Intrinsics.areEqual(id, ((History) obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(startTime, ((History) obj).startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, ((History) obj).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, ((History) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "History(id=" + id + ", startTime=" + startTime + ", name=" + name + ", url=" + url + ')';
    }
}
