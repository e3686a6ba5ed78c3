package unnamed;

/** A row of the settings popup, at its position in the adapter. */
public class TrackViewHolder extends TrackSelectionHolder {
    public static final int viewType = 0;
    final int position;

    public TrackViewHolder(TrackSelectionDialog dialog, int position) {
        super(dialog);
        this.position = position;
    }

    public int getAdapterPosition() {
        return position;
    }
}
