/*
 * Keeps the clear button in step with a text field. The controller registers itself as the field's
 * TextWatcher and as the button's tap target, and updateState shows the button only while the
 * field holds text. Calling updateState in the constructor hides it for a field that starts empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/** The address field's X: shown only while the field has text, a tap clears it. */
public class SearchFieldController implements TextWatcher {
    public final EditText editText;
    final View closeIcon;

    public SearchFieldController(EditText editText, View closeIcon) {
        this.editText = editText;
        this.closeIcon = closeIcon;
        closeIcon.setOnClickListener(new ClickDispatcher(this, 3));
        editText.addTextChangedListener(this);
        updateState();
    }

    public void updateState() {
        // GONE rather than INVISIBLE, so the hidden button takes no room in the bar.
        closeIcon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateState();
    }
}
