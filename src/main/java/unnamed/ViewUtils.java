package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The main thread's handler, and tinting of a view at an alpha from 0 to 255. */
public final class ViewUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void tint(View view, int alpha, int color) {
        view.setBackgroundColor(alpha << 24 | color & 0xFFFFFF);
    }
}
