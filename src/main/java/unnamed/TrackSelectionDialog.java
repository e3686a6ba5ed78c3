/*
 * Offers track choices from a button: tapping it shows labelAdapter's Subtitles and Audio rows in
 * a popup 480 pixels wide under the button. Each adapter carries its own action id for row taps: 1
 * for the labels, 2 for primaryAdapter's single "None" row and 0 for secondaryAdapter's single
 * auto row. setAdapter swaps the list's content and shows the popup only when it is not already
 * showing, so switching lists keeps one popup in place.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import pro.media.player.R;

/** The Settings button and its popup: Subtitles and Audio, each opening its list of choices. */
public class TrackSelectionDialog extends Button {
    public final PlayerHolder playerHolder;
    public final PopupWindow dialog;
    final ListView list;
    public final TrackAdapter labelAdapter, primaryAdapter, secondaryAdapter;

    public TrackSelectionDialog(Context context, PlayerHolder playerHolder) {
        super(context);
        this.playerHolder = playerHolder;
        setText("Settings");
        list = new ListView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        dialog = new PopupWindow(list, 480, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelAdapter = new TrackAdapter(this, 1, "Subtitles", "Audio");
        primaryAdapter = new TrackAdapter(this, 2, "None");
        secondaryAdapter = new TrackAdapter(this, 0, getResources().getString(R.string.exo_track_selection_auto));
        setOnClickListener(view -> setAdapter(labelAdapter));
    }

    public void setAdapter(TrackAdapter adapter) {
        list.setAdapter(adapter);
        if (!dialog.isShowing()) {
            dialog.showAsDropDown(this);
        }
    }
}
