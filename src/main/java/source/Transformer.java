package source;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/**
 * Implemented by a value that can produce a transformed copy of itself.
 */
@Deprecated
public interface Transformer<T> {
    /**
     * Applies the given list of transforms.
     */
    T transform(List<StreamKey> transforms);
}
