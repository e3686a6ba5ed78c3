/*
 * A single shared instance, made when the class loads, that carries playback fields to
 * OverlayPermissionHelper. Any code may overwrite the public fields, and OverlayPermissionHelper
 * sets overlayWindowManager and overlayView once the floating window exists.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Map;

/** Playback state that Player hands to the floating overlay window. */
public final class PlaybackStateHolder {
    static final PlaybackStateHolder instance = new PlaybackStateHolder();
    public String mediaSource, mediaTitle, mediaType, userAgent;
    public Map<String, String> headers;
    public Uri videoUri;
    public final ArrayList<String> playlist = new ArrayList<>();
    public long startPosition;
    public WindowManager overlayWindowManager;
    public View overlayView;

    public static PlaybackStateHolder getInstance() {
        return instance;
    }
}
