/*
 * Parser wrapper that parses with the given parser, then applies the stored stream keys to the
 * result through the result's own transform method.
 */
package source;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

@Deprecated
public final class TransformingSource<T extends Transformer<T>>
        implements ParsingLoadable.Parser<T> {
    public final ParsingLoadable.Parser<? extends T> source;
    public final List<StreamKey> transforms;

    public TransformingSource(ParsingLoadable.Parser<? extends T> source, List<StreamKey> transforms) {
        this.source = source;
        this.transforms = transforms;
    }

    @Override
    public final T parse(Uri uri, InputStream input) throws IOException {
        T manifest = source.parse(uri, input);
        // A null or empty key list returns the parsed value as it is, without calling transform.
        return transforms == null || transforms.isEmpty() ? manifest : manifest.transform(transforms);
    }
}
