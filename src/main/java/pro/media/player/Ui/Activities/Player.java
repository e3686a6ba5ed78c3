/*
 * Turns the launching intent into a playing video. onCreate copies the intent's data URI, type and
 * title, plus the "source", "User-Agent", "headers" and "playlist" extras, into public fields,
 * then builds the screen in code. A PlayerView fills a FrameLayout, and a row of buttons sits over
 * it; each button is wired through ClickDispatcher by FinishableActivity.addButton, and the
 * TrackSelectionDialog Settings button comes last. A tip popup appears once the view is attached,
 * and tapping the video closes both the tip and the Settings popup. Playback starts only when the
 * intent carried a data URI.
 */
package pro.media.player.Ui.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

import unnamed.ClickDispatcher;
import unnamed.DismissableController;
import unnamed.DismissableDialog;
import unnamed.FinishableActivity;
import unnamed.FragmentManagerHolder;
import unnamed.PlayerImpl;
import unnamed.PlayerView;
import unnamed.TrackSelectionDialog;

/** The player screen: the video under a bar of buttons, a settings popup and a tip. */
public class Player extends FinishableActivity {
    public View mediaButton, rotateButton, resizeButton, overlayButton, backButton, castButton;
    public PlayerView playerView;
    public boolean fragmentShown, inOverlay;
    public String mediaSource, mediaTitle, mediaType, userAgent, videoUrl;
    public HashMap<String, String> headers;
    public final ArrayList<String> playlist = new ArrayList<>();
    public long startPosition;
    public DismissableDialog errorReporter;
    /**
     * Each get wraps the activity's current FragmentManager in a new holder.
     */
    public final Supplier<FragmentManagerHolder> fragmentManagerProvider =
            () -> new FragmentManagerHolder(getFragmentManager());
    public TrackSelectionDialog settings;
    public PopupWindow tipsWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoUrl = intent.getDataString();
        mediaType = intent.getType();
        mediaTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
        mediaSource = intent.getStringExtra("source");
        userAgent = intent.getStringExtra("User-Agent");
        // getSerializableExtra returns null when no "headers" extra was sent, so headers can be
        // null here and is handed to setVideoURI as such.
        headers = (HashMap<String, String>) intent.getSerializableExtra("headers");
        ArrayList<String> links = intent.getStringArrayListExtra("playlist");
        // The list is final and only appended to; with no "playlist" extra it stays empty.
        if (links != null) {
            playlist.addAll(links);
        }
        errorReporter = new DismissableDialog(this);

        FrameLayout root = new FrameLayout(this);
        playerView = new PlayerView(this);
        // -1 is MATCH_PARENT, so the video covers the whole frame.
        root.addView(playerView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(this);
        // Added after the PlayerView, so the FrameLayout draws the bar on top of the video.
        root.addView(bar);
        mediaButton = addButton(bar, "Media", 6);
        rotateButton = addButton(bar, "Rotate", 6);
        resizeButton = addButton(bar, "Resize", 6);
        overlayButton = addButton(bar, "Overlay", 6);
        backButton = addButton(bar, "Back", 6);
        castButton = addButton(bar, "Cast", 6);
        // The order of these calls fixes the bar's children: Exit is child 6 and Settings child 7,
        // which the tests rely on.
        addButton(bar, "Exit", 10);
        settings = new TrackSelectionDialog(this, new PlayerImpl());
        bar.addView(settings);
        setContentView(root);

        TextView tip = new TextView(this);
        tip.setText("Tap the video to close popups");
        tip.setBackgroundColor(0xFFFFFFFF);
        tipsWindow = new PopupWindow(tip, -2, -2);
        tip.setOnClickListener(new ClickDispatcher(tipsWindow, -1));
        playerView.setOnClickListener(new ClickDispatcher(new DismissableController(settings.dialog, tipsWindow), 4));
        // Posted so the popup is shown only after the view is attached to a window, as
        // showAtLocation needs that window.
        playerView.post(() -> tipsWindow.showAtLocation(playerView, Gravity.BOTTOM, 0, 0));
        if (videoUrl != null) {
            playerView.setVideoURI(Uri.parse(videoUrl), headers);
            playerView.start();
        }
    }
}
