/*
 * Every navigation stays inside the web view, and a failed main page while the host is ready
 * clears the host's current id before moving on.
 */
package app.tv;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the trailer preview inside its web view; a failed page moves the preview on. */
public final class PreviewWebViewClient extends WebViewClient {
    public final WebPreviewFragment host;
    public final int kind;

    public PreviewWebViewClient(WebPreviewFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the web view load the new URL itself instead of handing it to
        // another app.
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failed subresources such as an image are ignored; only a failed main page advances the
        // preview.
        if (request.isForMainFrame() && host.isReady()) {
            host.currentId = "";
            host.showNextItem();
        }
    }
}
