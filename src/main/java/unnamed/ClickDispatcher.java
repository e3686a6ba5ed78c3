/*
 * Routes clicks from many views to one of several fixed behaviours, chosen by the integer given at
 * construction, and applies that behaviour to the object also given then. Each branch casts the
 * stored target to the type it expects, so the target must match the action: a mismatch throws
 * ClassCastException at click time, not at construction. Branches edit player track selection,
 * text fields, dialogs, activities and popups, and the overlay branch copies playback state into
 * the shared PlaybackStateHolder singleton before handing off and closing the player.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import pro.media.player.R;
import pro.media.player.Ui.Activities.Player;
import pro.media.player.Ui.Activities.browser;

/**
 * Click listener shared by several views: {@code actionId} selects the behaviour and
 * {@code target} is the object it acts on.
 */
final public class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed for the listener's life; 0 to 10 pick named branches, and any other value, negatives
     * included, falls to the popup branch.
     */
    final public int actionId;
    /**
     * Held as Object and cast per branch, so its runtime type must suit actionId.
     */
    final public Object target;

    /**
     * Target comes first and the action second, the reverse of the field order, so swapped
     * arguments still compile.
     */
    public ClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    final public void onClick(View view) {
        // One listener instance can serve many views, since the Player branch further picks its
        // behaviour by comparing the clicked view.
        switch (actionId) {
        // -- TrackSelectionDialog --
        case 0: { // automatic track selection
            final TrackSelectionDialog dialog = ((TrackSelectionHolder) target).dialog;
            final PlayerHolder playerHolder = dialog.playerHolder;
            if(playerHolder != null) {
                // The current parameters are copied into a builder, changed, and rebuilt, leaving
                // settings for other track types as they were.
                final TrackSelectionParameters selectionParameters =
                        ((PlayerImpl) playerHolder).getTrackSelectionParameters();
                TrackSelectionParametersBuilder builder =
                        new TrackSelectionParametersBuilder(selectionParameters);
                builder.clearDisabledTrackTypes(1);
                builder.setTrackTypeDisabled(1, false);
                ((PlayerImpl) playerHolder).setTrackSelectionParameters(new TrackSelectionParameters(builder));
                // The tab label is reset to the auto-selection text so the dialog shows the new
                // mode before it closes.
                String title = dialog.getResources().getString(R.string.exo_track_selection_auto);
                // The label at index 1 is the one changed, matching the track type 1 whose
                // selection was just reset.
                dialog.labelAdapter.setLabel(1, title);
                dialog.dialog.dismiss();
            }
            break;
        }
        // The tab's adapter position picks the content: 0 shows the primary adapter, 1 the
        // secondary, and anything else, including RecyclerView's -1 for a holder with no position,
        // closes the dialog.
        case 1: { // onTabClick
            final TrackViewHolder holder = (TrackViewHolder) target;
            final int tabIndex = holder.getAdapterPosition();
            TrackSelectionDialog dialog = holder.dialog;
            if (tabIndex == 0) {
                dialog.setAdapter(dialog.primaryAdapter);
            } else if (tabIndex == 1) {
                dialog.setAdapter(dialog.secondaryAdapter);
            } else {
                dialog.dialog.dismiss();
            }
            break;
        }
        case 2: {
            final TrackSelectionDialog dialog = ((TrackSelectionHolder) target).dialog;
            final PlayerHolder playerHolder = dialog.playerHolder;
            if(playerHolder != null) {
                final TrackSelectionParameters selectionParameters =
                        ((PlayerImpl) playerHolder).getTrackSelectionParameters();
                TrackSelectionParametersBuilder builder =
                        new TrackSelectionParametersBuilder(selectionParameters);
                // Same copy-change-rebuild pattern as the automatic case, but for track type 3,
                // and without updating a tab label.
                builder.clearDisabledTrackTypes(3);
                builder.ignoredTextSelectionFlags = -3;
                ((PlayerImpl) playerHolder).setTrackSelectionParameters(new TrackSelectionParameters(builder));
                dialog.dialog.dismiss();
            }
            break;
        }
        // -- SearchFieldController --
        case 3: { // onCloseIconClicked
            final SearchFieldController fieldController = (SearchFieldController) target;
            EditText editText = fieldController.editText;
            // With no EditText nothing happens, not even the state refresh.
            if (editText != null) {
                Editable text = editText.getText();
                if (text != null) {
                    // Clearing the Editable in place empties the field without swapping its text
                    // object.
                    text.clear();
                }
                // Refreshes the controller after the text is cleared.
                fieldController.updateState();
            }
            break;
        }
        // -- DismissableController --
        case 4: { // dismiss
            final DismissableController controller = (DismissableController) target;
            controller.dismissAll();
            break;
        }
        // -- PasswordToggleController --
        case 5: { // onPasswordVisibilityClicked
            final PasswordToggleController controller = (PasswordToggleController) target;
            final TextView input = controller.input;
            if (input != null) {
                // The cursor position is read before the transformation swap so it can be put back
                // afterward.
                final int selectionEnd = input.getSelectionEnd();
                // A password transformation is removed to show plain text, and any other state,
                // including none, gets the password transformation, so each click flips
                // visibility.
                if (controller.input != null
                        && controller.input.getTransformationMethod()
                        instanceof PasswordTransformationMethod) {
                    controller.input.setTransformationMethod(null);
                } else {
                    controller.input.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                // getSelectionEnd gives -1 when there is no selection, and that case skips
                // restoring it.
                if (selectionEnd >= 0) {
                    controller.input.setSelection(selectionEnd);
                }
                // Runs after the change so the controller sees the new visibility.
                controller.refresh();
            }
            break;
        }
        // -- Player --
        case 6: { // onClick
            final Player player = (Player) target;
            if (view == player.mediaButton) {
                try {
                    // fragmentShown blocks a second fragment while one is showing, and canCreate
                    // screens out sources the factory cannot handle.
                    if (!player.fragmentShown && MediaFragmentFactory.canCreate(player.mediaSource)) {
                        player.fragmentShown = true;
                        PlayerFragment playerFragment = MediaFragmentFactory.create(player.mediaSource, new PlayerCallback(player));
                        FragmentManagerHolder holder = player.fragmentManagerProvider.get();
                        // The new fragment is marked as not dismissed and as shown by this code
                        // before the add transaction is committed.
                        playerFragment.dismissed = false;
                        playerFragment.shownByMe = true;
                        FragmentTransactionRecord transaction = new FragmentTransactionRecord(holder);
                        transaction.addOperation(0, playerFragment, null, 1);
                        transaction.commit(false);
                    }
                } catch (Exception ignored) {
                }

            } else if (view == player.rotateButton) {
                // Only the two orientations swap with each other; any other requested orientation
                // is left unchanged by this button.
                if (player.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else if (player.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            } else if (view == player.resizeButton) {
                // cycles through resize modes 0 -> 1 -> 2 -> 3 -> 4 -> 0
                if (player.playerView.getResizeMode() == 0) {
                    player.playerView.setResizeMode(1);
                } else if (player.playerView.getResizeMode() == 1) {
                    player.playerView.setResizeMode(2);
                } else if (player.playerView.getResizeMode() == 2) {
                    player.playerView.setResizeMode(3);
                } else if (player.playerView.getResizeMode() == 3) {
                    player.playerView.setResizeMode(4);
                } else if (player.playerView.getResizeMode() == 4) {
                    player.playerView.setResizeMode(0);
                }
            } else if (view == player.overlayButton) {
                try {
                    OverlayPermissionHelper permissionHelper = new OverlayPermissionHelper(player);
                    // Check if "Display over other apps" permission is granted
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(player)) {
                        try {
                            player.inOverlay = true;
                            player.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + player.getPackageName())));
                        } catch (Exception ignored) {
                        }
                    } else {
                        // With no media source the click does nothing in this branch.
                        if (player.mediaSource != null) {
                            player.inOverlay = true;
                            // Each playback field is written into the singleton so the overlay can
                            // resume the same media, headers and position after this activity
                            // finishes.
                            PlaybackStateHolder.getInstance().mediaSource = player.mediaSource;
                            PlaybackStateHolder.getInstance().mediaTitle = player.mediaTitle;
                            PlaybackStateHolder.getInstance().mediaType = player.mediaType;
                            PlaybackStateHolder.getInstance().headers = player.headers;
                            PlaybackStateHolder.getInstance().userAgent = player.userAgent;
                            PlaybackStateHolder.getInstance().videoUri = Uri.parse(player.videoUrl);
                            PlaybackStateHolder stateHolder = PlaybackStateHolder.getInstance();
                            ArrayList playlist = player.playlist;
                            ArrayList currentPlaylist = stateHolder.playlist;
                            // The singleton's list is cleared and refilled, not replaced, so any
                            // holder of that list sees the new items.
                            currentPlaylist.clear();
                            currentPlaylist.addAll(playlist);
                            PlaybackStateHolder.getInstance().startPosition = player.startPosition;

                            // Ensure overlay is removed if it exists
                            if (PlaybackStateHolder.getInstance().overlayWindowManager != null &&
                                    PlaybackStateHolder.getInstance().overlayView != null) {
                                // Removing the old view and nulling both references before
                                // startOverlay leaves at most one overlay window attached.
                                PlaybackStateHolder.getInstance().overlayWindowManager.removeView(
                                        PlaybackStateHolder.getInstance().overlayView);
                                PlaybackStateHolder.getInstance().overlayWindowManager = null;
                                PlaybackStateHolder.getInstance().overlayView = null;
                            }

                            permissionHelper.startOverlay();
                            // The player finishes only after the overlay has been started from the
                            // copied state.
                            player.finish();
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this branch shows its message through the player's error
                    // reporter and does not escape the click.
                    player.errorReporter.show(e.getMessage());
                }
            } else if (view == player.backButton) {
                player.onBackPressed();
            } else if (view == player.castButton) {
                try {
                    boolean castAppInstalled = false;
                    try {
                        // getPackageInfo throws when the package is not installed, and that leaves
                        // castAppInstalled false.
                        player.getPackageManager().getPackageInfo("com.instantbits.cast.webvideo", 0);
                        castAppInstalled = true;
                    } catch (Exception e) {
                    }
                    if (castAppInstalled) {
                        // The intent carries the video URI typed as video, the user agent, and the
                        // headers, and is sent only to the casting app's package.
                        Intent intent = new Intent().setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(player.videoUrl), "video/*");
                        intent.putExtra("secure_uri", true);
                        intent.putExtra("User-Agent", player.userAgent);

                        String[] headerStrings;
                        try {
                            Map<String, String> headers = player.headers;
                            int index = 0;
                            // Headers are flattened into alternating key and value slots; for
                            // example {A=1, B=2} gives ["A","1","B","2"], length 4 for 2 entries.
                            if (headers != null) {
                                headerStrings = new String[headers.size() * 2];
                                for (Map.Entry<String, String> entry : headers.entrySet()) {
                                    headerStrings[index] = entry.getKey();
                                    headerStrings[index + 1] = entry.getValue();
                                    index += 2;
                                }
                            } else {
                                headerStrings = new String[0];
                            }
                        } catch (Exception e) {
                            // Null headers or a failure while reading them both send an empty
                            // array, so the extra is always present.
                            headerStrings = new String[0];
                        }
                        intent.putExtra("headers", headerStrings);

                        intent.setPackage("com.instantbits.cast.webvideo");
                        player.startActivity(intent);
                    } else {
                        // Without the casting app installed, its store page is opened instead.
                        player.startActivity(new Intent(Intent.ACTION_VIEW)
                                .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo")));
                    }
                } catch (Exception ignored) {
                }
            }
            break;
        }
        // -- browser --
        case 7: {
            final browser activity = (browser) target;
            // Hands the click to the browser's own back handling, not a direct finish.
            activity.onBackPressed();
            break;
        }
        // -- DismissableDialog --
        case 8: {
            final DismissableDialog dialog = (DismissableDialog) target;
            dialog.dismiss();
            break;
        }
        // -- FinishableActivity --
        case 9: {
            final FinishableActivity activity = (FinishableActivity) target;
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            activity.finishAffinity();
            break;
        }
        // -- Activity --
        case 10: {
            final Activity activity = (Activity) target;
            activity.finishAffinity();
            break;
        }
        // -- PopupWindow --
        default: {
            final PopupWindow tipsWindow = (PopupWindow) target;
            // The clicked view is tinted before the popup closes; the target must be a PopupWindow
            // for any action value not matched above.
            ViewUtils.tint(view, 20, -10066547);
            tipsWindow.dismiss();
            break;
        }
        }
    }
}
