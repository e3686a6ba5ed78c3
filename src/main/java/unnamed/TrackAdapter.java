/*
 * List rows for the settings popup: each row shows its name, plus a label after three spaces once
 * setLabel has given one. Each tap goes through ClickDispatcher with a TrackViewHolder for that
 * row and this adapter's action id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Rows of the settings popup, a name and a label each; a tap runs actionId on the row. */
public class TrackAdapter extends ArrayAdapter<String> {
    final TrackSelectionDialog dialog;
    final int actionId;
    final String[] labels;

    public TrackAdapter(TrackSelectionDialog dialog, int actionId, String... names) {
        super(dialog.getContext(), android.R.layout.simple_list_item_1, names);
        this.dialog = dialog;
        this.actionId = actionId;
        // One slot per name, all null at first; setLabel needs a position below names.length.
        labels = new String[names.length];
    }

    public void setLabel(int position, String label) {
        labels[position] = label;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing null makes the base class inflate a new row each time. With label "Auto" at
        // position 1, the Audio row reads "Audio   Auto".
        TextView row = (TextView) super.getView(position, null, parent);
        if (labels[position] != null) {
            row.append("   " + labels[position]);
        }
        row.setOnClickListener(new ClickDispatcher(new TrackViewHolder(dialog, position), actionId));
        return row;
    }
}
