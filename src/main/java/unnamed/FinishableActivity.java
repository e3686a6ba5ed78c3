/*
 * Base activity giving both screens addButton: each call makes a text button bound to this
 * activity and the given action id, appends it to the bar and returns it, so call order sets child
 * order.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

/** Base of both screens: adds text buttons whose taps run through ClickDispatcher. */
public class FinishableActivity extends Activity {
    public Button addButton(ViewGroup bar, String text, int actionId) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new ClickDispatcher(this, actionId));
        bar.addView(button);
        return button;
    }
}
