/*
 * Holds one channel with value equality. equals compares all eight fields null-safely through
 * Intrinsics.areEqual, and hashCode folds the same eight into one int with factor 31, so equal
 * channels hash alike. Only isFavorite can change after construction, through setFavorite; every
 * other field has a getter and no setter.
 */
package com.dalsaro.mytv.model;

import lib.HashCodes;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Channel {
    private String id;
    private String name;
    private String icon;
    private String type;
    private Integer schedule;
    private List<String> links;
    private String agent;
    /**
     * Takes part in both equals and hashCode, so flipping it while the channel is in a hash-based
     * set or map leaves it under its old hash, and lookups then miss it.
     */
    private boolean isFavorite;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getType() {
        return type;
    }

    public final Integer getSchedule() {
        return schedule;
    }

    public final List<String> getLinks() {
        return links;
    }

    public final String getAgent() {
        return agent;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() is called directly, so id must be non-null here even though equals accepts
        // a null id; name, icon and type are folded in by HashCodes.combine.
        int result = HashCodes.combine(HashCodes.combine(HashCodes.combine(id.hashCode() * 31, 31, name), 31, icon), 31, type);
        Integer temp = schedule;
        // A null schedule or agent contributes 0. Integer's hash is its value, so a schedule of 5
        // adds 5 before the next multiply by 31.
        result += temp != null ? temp.hashCode() : 0;
        result *= 31;
        // links must be non-null; its hash depends on every string in it and on their order.
        result += links.hashCode();
        result *= 31;
        result += agent != null ? agent.hashCode() : 0;
        result *= 31;
        // Adds 1 for a favorite, so two channels that differ only in isFavorite have hashes
        // exactly one apart.
        result += isFavorite ? 1 : 0;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(id, ((Channel) obj).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, ((Channel) obj).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, ((Channel) obj).icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, ((Channel) obj).type)) {
            return false;
        }
        if (!Intrinsics.areEqual(schedule, ((Channel) obj).schedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(links, ((Channel) obj).links)) {
            return false;
        }
        if (!Intrinsics.areEqual(agent, ((Channel) obj).agent)) {
            return false;
        }
        return isFavorite == ((Channel) obj).isFavorite;
    }

    @Override
    public final String toString() {
        return "Channel(id=" + id + ", name=" + name + ", icon=" + icon + ", type=" + type + ", schedule=" + schedule + ", links=" + links + ", agent=" + agent + ", isFavorite=" + isFavorite + ')';
    }
}
