/*
 * AutoValue base for an immutable triple of long values: start, end and step.
 */
package model2;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RangeValue {
    public abstract long start();

    public abstract long end();

    public abstract long step();
}
