/*
 * The media panel as a dialog fragment: onCreateDialog builds an alert titled "Media" whose
 * message is the source. onDismiss runs the base handling first and then tells the callback, which
 * must therefore be set before the dialog closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/** The media panel: a dialog showing the media source; closing it tells its PlayerCallback. */
public class PlayerFragment extends DialogFragment {
    public boolean dismissed, shownByMe;
    String source;
    PlayerCallback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("Media").setMessage(source).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        callback.onDismissed();
    }
}
