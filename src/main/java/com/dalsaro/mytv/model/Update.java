/*
 * Holds an int code and a url, with value equality over both; it has no getters.
 */
package com.dalsaro.mytv.model;

import kotlin.jvm.internal.Intrinsics;

public final class Update {
    private int code;
    private String url;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Update)) {
            return false;
        }
        if (code != ((Update) obj).code) {
            return false;
        }
        if (!Intrinsics.areEqual(url, ((Update) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url must be non-null. Code 2 with url "a" gives 2*31 + 97 = 159.
        int result = code * 31;
        return result + url.hashCode();
    }

    @Override
    public final String toString() {
        return "Update(code=" + code + ", url=" + url + ')';
    }
}
