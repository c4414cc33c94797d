package lib;

/**
 * One step of a data class hash: adds the value's hash (0 for null) and multiplies by the factor.
 */
public final class HashCodes {
    public static int combine(int hash, int factor, Object value) {
        // Example: combine(1, 31, null) gives 31. The product may overflow, and it then wraps as
        // int arithmetic does.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
