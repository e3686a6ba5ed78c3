/*
 * A message dialog whose only custom view is an OK button wired through ClickDispatcher;
 * show(String) sets the message first, so each call replaces the previous text before showing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Button;

/** A message with an OK button that closes it. */
public class DismissableDialog extends AlertDialog {
    public DismissableDialog(Context context) {
        super(context);
        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new ClickDispatcher(this, 8));
        setView(ok);
    }

    public void show(String message) {
        setMessage(message);
        show();
    }
}
