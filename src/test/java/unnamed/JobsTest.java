/*
 * Drives both screens under Robolectric by tapping their views and checking the results. start
 * builds a Player with a data URI, a "source" extra and a Referer header, and runs the main looper
 * so the posted tip shows. It then seeds the track parameters with types 1 and 3 disabled and
 * builds a browser. The settings helper taps the Settings button and then each given row in turn,
 * returning the parameters left in PlayerImpl; tap presses a child of the browser's bar by index.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import pro.media.player.Ui.Activities.*;

/** Each job of both screens, tapped as a user would. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    Player player;
    TrackSelectionDialog settings;
    browser activity;

    @Before
    public void start() {
        player = Robolectric.buildActivity(Player.class, new Intent(null, Uri.parse("http://v.mp4"))
                .putExtra("source", "http://page").putExtra("headers", new HashMap<>(Map.of("Referer", "http://page"))))
                .setup().get();
        idle();
        settings = player.settings;
        TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder();
        builder.setTrackTypeDisabled(1, true);
        builder.setTrackTypeDisabled(3, true);
        ((PlayerImpl) settings.playerHolder).setTrackSelectionParameters(new TrackSelectionParameters(builder));
        activity = Robolectric.buildActivity(browser.class).setup().get();
    }

    static void idle() {
        // Runs posted work, such as the tip popup's showAtLocation and fragment transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    TrackSelectionParameters settings(int... rows) {
        settings.performClick();
        for (int row : rows) {
            // The ListView makes its row children only when laid out, so queued work must run
            // before getChildAt.
            idle();
            settings.list.getChildAt(row).performClick();
        }
        return ((PlayerImpl) settings.playerHolder).getTrackSelectionParameters();
    }

    @Test
    public void audioAuto() {
        // Audio, then the auto row: type 1 is expected to be enabled again while 3 stays disabled,
        // the Audio label to read "Auto" and the popup to close.
        assertEquals(Set.of(3), settings(1, 0).disabledTrackTypes);
        assertEquals("Auto", settings.labelAdapter.labels[1]);
        assertFalse(settings.dialog.isShowing());
    }

    @Test
    public void subtitlesOff() {
        // Subtitles, then "None": only type 1 is expected to remain disabled, with
        // ignoredTextSelectionFlags at -3.
        TrackSelectionParameters parameters = settings(0, 0);
        assertEquals(Set.of(1), parameters.disabledTrackTypes);
        assertEquals(-3, parameters.ignoredTextSelectionFlags);
        assertFalse(settings.dialog.isShowing());
    }

    @Test
    public void settingsLists() {
        settings(0);
        assertSame(settings.primaryAdapter, settings.list.getAdapter());
        settings(1);
        assertSame(settings.secondaryAdapter, settings.list.getAdapter());
        // A holder at position -1 with the labels' action id is expected to close the popup.
        new ClickDispatcher(new TrackViewHolder(settings, -1), 1).onClick(null);
        assertFalse(settings.dialog.isShowing());
    }

    @Test
    public void videoTapClosesPopups() {
        // No rows, so this only opens the popup.
        settings();
        player.playerView.performClick();
        assertFalse(settings.dialog.isShowing() || player.tipsWindow.isShowing());
    }

    @Test
    public void tipTapTintsAndCloses() {
        assertTrue(player.tipsWindow.isShowing());
        View tip = player.tipsWindow.getContentView();
        tip.performClick();
        assertEquals(0x1466658D, ((ColorDrawable) tip.getBackground()).getColor());
        assertFalse(player.tipsWindow.isShowing());
    }

    @Test
    public void mediaPanelShownOnce() {
        // Two quick taps must add only one fragment, and dismissing its dialog must clear
        // fragmentShown through PlayerCallback.
        player.mediaButton.performClick();
        player.mediaButton.performClick();
        idle();
        assertEquals(1, player.getFragmentManager().getFragments().size());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertFalse(player.fragmentShown);
    }

    @Test
    public void rotateAndResize() {
        player.rotateButton.performClick();
        // Rotate is expected to alternate the requested orientation between 6 and -1.
        assertEquals(6, player.getRequestedOrientation());
        player.rotateButton.performClick();
        assertEquals(-1, player.getRequestedOrientation());
        // Each Resize tap steps the mode by one, wrapping from 4 back to 0.
        for (int mode : new int[] {1, 2, 3, 4, 0}) {
            player.resizeButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }
    }

    @Test
    public void overlay() {
        player.overlayButton.performClick();
        // Without overlay permission the first tap is expected to ask for it; once it is granted,
        // the tap puts the overlay view in a window and finishes the player.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(player).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        player.overlayButton.performClick();
        assertNotNull(PlaybackStateHolder.getInstance().overlayView.getParent());
        assertTrue(player.isFinishing());
    }

    @Test
    public void overlayErrorIsReportedAndOkCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        // With no video URL the overlay is expected to fail and show errorReporter, whose OK
        // button is child 0 of the custom container.
        player.videoUrl = null;
        player.overlayButton.performClick();
        assertTrue(player.errorReporter.isShowing());
        ((ViewGroup) player.errorReporter.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        assertFalse(player.errorReporter.isShowing());
    }

    @Test
    public void cast() {
        // Without the package installed, the tap is expected to open a link ending in "id=" and
        // the package name. Once it is installed, the intent targets the package and carries the
        // headers flattened to a key, value string array.
        String cast = "com.instantbits.cast.webvideo";
        player.castButton.performClick();
        assertTrue(shadowOf(player).getNextStartedActivity().getDataString().endsWith("id=" + cast));
        shadowOf(player.getPackageManager()).addPackage(cast);
        player.castButton.performClick();
        Intent intent = shadowOf(player).getNextStartedActivity();
        assertEquals(cast, intent.getPackage());
        assertArrayEquals(new String[] {"Referer", "http://page"}, intent.getStringArrayExtra("headers"));
    }

    @Test
    public void playerBackAndExit() {
        // Back finishes the player; start then rebuilds a fresh one, whose Exit is child 6 of the
        // bar.
        player.backButton.performClick();
        assertTrue(player.isFinishing());
        start();
        ((ViewGroup) settings.getParent()).getChildAt(6).performClick();
        assertTrue(player.isFinishing());
    }

    View tap(int button) {
        View view = ((ViewGroup) activity.address.getParent()).getChildAt(button);
        view.performClick();
        return view;
    }

    @Test
    public void clearAddress() {
        // Typing shows the X at index 2, and tapping it must empty the field and hide the X.
        activity.address.setText("example.org");
        assertFalse(tap(2).isShown());
        assertEquals(0, activity.address.length());
    }

    @Test
    public void showOrHidePassword() {
        // Calls the client directly with an empty HttpAuthHandler subclass to open the login
        // dialog.
        shadowOf(activity.webView).getWebViewClient()
                .onReceivedHttpAuthRequest(activity.webView, new HttpAuthHandler() {}, "host", "realm");
        // Form children: user 0, password 1, toggle 2, inside the dialog's custom container.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog()
                .findViewById(android.R.id.custom)).getChildAt(0);
        EditText password = (EditText) form.getChildAt(1);
        View toggle = form.getChildAt(2);
        password.setText("secret");
        // The caret at 3 must survive unmasking.
        password.setSelection(3);
        toggle.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(3, password.getSelectionEnd());
        toggle.performClick();
        assertNotNull(password.getTransformationMethod());
    }

    @Test
    public void browserBackThenCloses() {
        shadowOf(activity.webView).pushEntryToHistory("http://a");
        shadowOf(activity.webView).pushEntryToHistory("http://b");
        tap(0);
        assertEquals("http://a", activity.webView.getUrl());
        tap(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mediaLinkOpensPlayer() {
        activity.webView.loadUrl("http://page");
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("http://v.mp4", "agent", null, "video/mp4", 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://page", intent.getStringExtra("source"));
    }

    @Test
    public void browserExit() {
        // Exit is child 3 of the bar.
        tap(3);
        assertTrue(activity.isFinishing());
    }
}
