/*
 * Starts floating playback from the shared PlaybackStateHolder. startOverlay builds a PlayerView
 * from the saved URI, headers and position, starts it, adds it to the window manager, and stores
 * both back in the state.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

/** Starts the floating window that plays PlaybackStateHolder's video over other apps. */
public class OverlayPermissionHelper {
    final Context context;

    public OverlayPermissionHelper(Context context) {
        // The application context outlives the activity, so the window is not tied to the screen
        // that opened it.
        this.context = context.getApplicationContext();
    }

    public void startOverlay() {
        PlaybackStateHolder state = PlaybackStateHolder.getInstance();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        PlayerView view = new PlayerView(context);
        view.setVideoURI(state.videoUri, state.headers);
        view.seekTo((int) state.startPosition);
        view.start();
        // A 480 by 270 pixel window that takes no key focus; TYPE_APPLICATION_OVERLAY needs the
        // overlay permission.
        windowManager.addView(view, new WindowManager.LayoutParams(480, 270,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT));
        state.overlayWindowManager = windowManager;
        state.overlayView = view;
    }
}
