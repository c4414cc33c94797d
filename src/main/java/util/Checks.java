package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality used by the model classes.
 */
public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
