/*
 * Base for objects that act on one TrackSelectionDialog, kept in a final field.
 */
package unnamed;

/** Something in the settings popup that acts on its dialog. */
public class TrackSelectionHolder {
    public final TrackSelectionDialog dialog;

    public TrackSelectionHolder(TrackSelectionDialog dialog) {
        this.dialog = dialog;
    }
}
