/*
 * Closes a fixed set of popups in one call: dismissAll dismisses each window given to the
 * constructor, in order, and an empty set does nothing.
 */
package unnamed;

import android.widget.PopupWindow;

/** Closes every popup it was built from. */
public class DismissableController {
    final PopupWindow[] windows;

    public DismissableController(PopupWindow... windows) {
        this.windows = windows;
    }

    public void dismissAll() {
        for (PopupWindow window : windows) {
            window.dismiss();
        }
    }
}
