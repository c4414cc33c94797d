/*
 * Pairs a URL with a map of header names to values, with value equality over both fields; Match
 * compares and hashes its streams through these methods.
 */
package com.dalsaro.mytv.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class Stream {
    private String url;
    private Map<String, String> headers;

    public final String getUrl() {
        return url;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stream)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, ((Stream) obj).url)) {
            return false;
        }
        // Map.equals compares entries regardless of their order, and areEqual treats two null maps
        // as equal.
        if (!Intrinsics.areEqual(headers, ((Stream) obj).headers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url and headers must be non-null. A map's hash is the sum of its entry hashes, so url
        // "a" with an empty map gives 97*31 + 0 = 3007.
        int result = url.hashCode() * 31;
        return result + headers.hashCode();
    }

    @Override
    public final String toString() {
        return "Stream(url=" + url + ", headers=" + headers + ')';
    }
}
