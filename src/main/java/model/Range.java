/*
 * Holds a fixed start and end pair, with a label that can be set later.
 */
package model;

public final class Range {
    public String label;
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
