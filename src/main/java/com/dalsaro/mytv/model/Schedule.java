/*
 * Holds one schedule entry of eight fields. Only id, name, startTime and status have getters, but
 * description, endTime, datetime and duration still count in equals, hashCode and toString. equals
 * checks strings null-safely and the two ints directly. hashCode folds the six strings in
 * declaration order, then the two ints, with factor 31.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class Schedule {
    private String id;
    private String name;
    private String description;
    private String startTime;
    private String endTime;
    private String datetime;
    private int duration;
    private int status;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() is called directly, so id must be non-null; the other five strings go
        // through HashCodes.combine.
        int result = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(id.hashCode() * 31, 31, name), 31, description), 31, startTime), 31, endTime), 31, datetime);
        // The ints are added without hashing. With duration 90 and status 2 from a running value
        // R, the result is (R+90)*31 + 2 = 31R + 2792.
        result += duration;
        result *= 31;
        return result + status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Schedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(id, ((Schedule) obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, ((Schedule) obj).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, ((Schedule) obj).description)) {
            return false;
        }
        if (!Intrinsics.areEqual(startTime, ((Schedule) obj).startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(endTime, ((Schedule) obj).endTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(datetime, ((Schedule) obj).datetime)) {
            return false;
        }
        // Strings are compared first and the ints last; the first mismatch returns false.
        if (duration != ((Schedule) obj).duration) {
            return false;
        }
        if (status != ((Schedule) obj).status) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Schedule(id=" + id + ", name=" + name + ", description=" + description + ", startTime=" + startTime + ", endTime=" + endTime + ", datetime=" + datetime + ", duration=" + duration + ", status=" + status + ')';
    }
}
