/*
 * Collects track choices for a new TrackSelectionParameters, either from scratch or copied from
 * existing parameters. Disabling adds a type to a set, so repeats change nothing; enabling and
 * clearDisabledTrackTypes remove it, doing nothing when it is absent. HashSet has no remove by
 * index, so the int is boxed and removed by value.
 */
package unnamed;

import java.util.HashSet;

/** Changes a copy of TrackSelectionParameters. */
public final class TrackSelectionParametersBuilder {
    final HashSet<Integer> disabledTrackTypes = new HashSet<>();
    public int ignoredTextSelectionFlags;

    public TrackSelectionParametersBuilder() {
    }

    public TrackSelectionParametersBuilder(TrackSelectionParameters parameters) {
        disabledTrackTypes.addAll(parameters.disabledTrackTypes);
        ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags;
    }

    public void clearDisabledTrackTypes(int trackType) {
        disabledTrackTypes.remove(trackType);
    }

    public void setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) {
            disabledTrackTypes.add(trackType);
        } else {
            disabledTrackTypes.remove(trackType);
        }
    }
}
