/*
 * Pairs a label with a link, with null-safe value equality on both fields.
 */
package com.dalsaro.mytv.model;

import kotlin.jvm.internal.Intrinsics;

public final class Episode {
    private String label;
    private String link;

    public final String getLabel() {
        return label;
    }

    public final String getLink() {
        return link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Episode)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, ((Episode) obj).label)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, ((Episode) obj).link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null label and link. For example, label "a" (97) and link "b" (98) give
        // 97*31 + 98 = 3105.
        int result = label.hashCode() * 31;
        return result + link.hashCode();
    }

    @Override
    public final String toString() {
        return "Episode(label=" + label + ", link=" + link + ')';
    }
}
