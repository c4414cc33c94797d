package source;

import Q2.F_2;
import Q2.k_2;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

/**
 * Wraps another parser and applies the transforms to whatever it returns.
 */
@Deprecated
public final class TransformingSource<T extends Transformer<T>>
        implements F_2.a_2<T> {
    public final F_2.a_2<? extends T> source;
    public final List<Transform> transforms;

    public TransformingSource(F_2.a_2<? extends T> source, List<Transform> transforms) {
        this.source = source;
        this.transforms = transforms;
    }

    @Override
    public final T a(Uri uri, k_2 input) throws IOException {
        T manifest = source.a(uri, input);
        // A null or empty transform list returns the parsed value unchanged, so transform is never
        // called with nothing to apply.
        return transforms == null || transforms.isEmpty() ? manifest : manifest.transform(transforms);
    }
}
