/*
 * Ties a settings row to its dialog and a fixed position, which getAdapterPosition returns
 * unchanged, even the -1 one test passes.
 */
package unnamed;

/** A row of the settings popup, at its position in the adapter. */
public class TrackViewHolder extends TrackSelectionHolder {
    final int position;

    public TrackViewHolder(TrackSelectionDialog dialog, int position) {
        super(dialog);
        this.position = position;
    }

    public int getAdapterPosition() {
        return position;
    }
}
