/*
 * Lets the user browse and hands media found on a page to Player. onCreate builds a bar of Back,
 * an address field, a clear X and Exit over a WebView that takes the rest of the height. Typing an
 * address and pressing the keyboard action loads it, and an HTTP auth challenge opens askLogin.
 * Any download the WebView starts is treated as media and sent to Player with the page URL, the
 * title, a Referer header and every link seen so far. The back key walks the WebView history
 * before leaving the screen.
 */
package pro.media.player.Ui.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.FinishableActivity;
import unnamed.PasswordToggleController;
import unnamed.SearchFieldController;

/** The in-app browser: an address bar over a WebView; media links it meets open in Player. */
public class browser extends FinishableActivity {
    public WebView webView;
    public EditText address;
    /**
     * Grows by one URL per download for the life of this activity, keeping duplicates, and is sent
     * whole each time.
     */
    final ArrayList<String> playlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        root.addView(bar);
        // Bar children in order: Back 0, address 1, clear X 2, Exit 3.
        addButton(bar, "Back", 7);
        address = new EditText(this);
        address.setSingleLine();
        address.setOnEditorActionListener((view, actionId, event) -> {
            // guessUrl adds a scheme when the text has none; returning true consumes the action,
            // whatever its id.
            webView.loadUrl(URLUtil.guessUrl(view.getText().toString()));
            return true;
        });
        // Width 0 with weight 1 gives the field whatever width the buttons leave.
        bar.addView(address, new LinearLayout.LayoutParams(0, -2, 1));
        Button clear = new Button(this);
        clear.setText("X");
        bar.addView(clear);
        new SearchFieldController(address, clear);
        addButton(bar, "Exit", 9);

        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                askLogin(handler, host);
            }
        });
        // The URL becomes the intent data and mimeType its type; contentDisposition and
        // contentLength are not used. The Referer is the page shown when the download began.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            playlist.add(url);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Referer", webView.getUrl());
            startActivity(new Intent(this, Player.class).setDataAndType(Uri.parse(url), mimeType)
                    .putExtra("User-Agent", userAgent).putExtra("source", webView.getUrl())
                    .putExtra(Intent.EXTRA_TITLE, webView.getTitle()).putExtra("headers", headers)
                    .putExtra("playlist", playlist));
        });
        // Height 0 with weight 1 makes the WebView fill the height under the bar.
        root.addView(webView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    void askLogin(HttpAuthHandler handler, String host) {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText user = new EditText(this), password = new EditText(this);
        // Masked from the start, so the toggle's first label is "Show".
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        Button toggle = new Button(this);
        form.addView(user);
        form.addView(password);
        form.addView(toggle);
        new PasswordToggleController(password, toggle);
        new AlertDialog.Builder(this).setTitle(host).setView(form)
                .setPositiveButton("OK", (dialog, which) ->
                        handler.proceed(user.getText().toString(), password.getText().toString()))
                .setNegativeButton("Cancel", (dialog, which) -> handler.cancel()).show();
    }

    @Override
    public void onBackPressed() {
        // The activity handles back itself only when no page is left behind.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
