/*
 * Shows or hides a password field. Taps on the toggle go through ClickDispatcher, and refresh
 * labels the toggle "Show" while the field is masked and "Hide" otherwise, reading the current
 * masking each time it runs.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

/** Show/Hide toggle of a password field. */
public class PasswordToggleController {
    public final EditText input;
    final TextView toggle;

    public PasswordToggleController(EditText input, TextView toggle) {
        this.input = input;
        this.toggle = toggle;
        toggle.setOnClickListener(new ClickDispatcher(this, 5));
        refresh();
    }

    public void refresh() {
        toggle.setText(input.getTransformationMethod() instanceof PasswordTransformationMethod ? "Show" : "Hide");
    }
}
