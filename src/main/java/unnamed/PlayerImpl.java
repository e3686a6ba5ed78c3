/*
 * Holds the player's current TrackSelectionParameters, starting from an empty builder, so no type
 * is disabled and the flags are 0; the setter replaces the whole object.
 */
package unnamed;

/** The player's track selection, with no track type disabled at first. */
public class PlayerImpl implements PlayerHolder {
    TrackSelectionParameters parameters = new TrackSelectionParameters(new TrackSelectionParametersBuilder());

    public TrackSelectionParameters getTrackSelectionParameters() {
        return parameters;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        this.parameters = parameters;
    }
}
