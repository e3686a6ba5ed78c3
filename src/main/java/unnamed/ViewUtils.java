/*
 * Sets a view's background to color's low 24 bits under the given alpha: alpha 128 with 0x123456
 * gives 0x80123456.
 */
package unnamed;

import android.view.View;

/** Tinting of a view at an alpha from 0 to 255. */
public final class ViewUtils {
    public static void tint(View view, int alpha, int color) {
        view.setBackgroundColor(alpha << 24 | color & 0xFFFFFF);
    }
}
