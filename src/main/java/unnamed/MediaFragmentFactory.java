/*
 * Makes the media panel: canCreate accepts any non-null source, and create returns a new
 * PlayerFragment with the source and callback set directly on its fields.
 */
package unnamed;

/** Makes the media panel for the page that a video was found on. */
public final class MediaFragmentFactory {
    public static boolean canCreate(String source) {
        return source != null;
    }

    public static PlayerFragment create(String source, PlayerCallback callback) {
        PlayerFragment fragment = new PlayerFragment();
        fragment.source = source;
        fragment.callback = callback;
        return fragment;
    }
}
