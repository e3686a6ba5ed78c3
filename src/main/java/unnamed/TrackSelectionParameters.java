/*
 * A snapshot of track choices: the constructor copies the builder's disabled set into a new
 * HashSet and takes its flags, so later builder changes leave this object unchanged.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Immutable track selection: the disabled track types and the ignored text selection flags. */
public final class TrackSelectionParameters {
    public final Set<Integer> disabledTrackTypes;
    public final int ignoredTextSelectionFlags;

    public TrackSelectionParameters(TrackSelectionParametersBuilder builder) {
        disabledTrackTypes = new HashSet<>(builder.disabledTrackTypes);
        ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
    }
}
