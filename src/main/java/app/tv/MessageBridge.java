/*
 * Exposes showMessage to page JavaScript and moves each call onto the host's delayHandler as a
 * DispatchTask with code 22.
 */
package app.tv;

import android.webkit.JavascriptInterface;

import app.home.DispatchTask;

public final class MessageBridge {
    public final WebPreviewFragment host;

    public MessageBridge(WebPreviewFragment host) {
        this.host = host;
    }

    @JavascriptInterface
    public void showMessage(String message) {
        host.delayHandler.post(new DispatchTask(this, 22, message));
    }
}
