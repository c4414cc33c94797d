/*
 * Tests TransformingSource with a parser lambda that ignores its uri and input and always returns
 * one fixed Parsed value. A non-empty key list should yield that value's transform copy holding
 * the keys. An empty list should return the same parsed instance.
 */
package source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformingSourceTest {
    /** A parsed value whose copy remembers the keys it was made with. */
    private static final class Parsed implements Transformer<Parsed> {
        final List<StreamKey> keys;

        Parsed(List<StreamKey> keys) {
            this.keys = keys;
        }

        @Override
        public Parsed transform(List<StreamKey> transforms) {
            return new Parsed(transforms);
        }
    }

    /**
     * Its null keys mark the untransformed original; only transform copies hold keys.
     */
    private final Parsed parsed = new Parsed(null);

    private Parsed parse(List<StreamKey> transforms) throws Exception {
        // The null uri and input are harmless here only because the lambda ignores both.
        return new TransformingSource<Parsed>((uri, input) -> parsed, transforms).parse(null, null);
    }

    @Test
    public void appliesTransformsToParsedValue() throws Exception {
        List<StreamKey> keys = Collections.singletonList(new StreamKey(0, 1));
        assertEquals(keys, parse(keys).keys);
    }

    @Test
    public void withoutTransformsReturnsParsedValue() throws Exception {
        assertSame(parsed, parse(Collections.emptyList()));
    }
}
