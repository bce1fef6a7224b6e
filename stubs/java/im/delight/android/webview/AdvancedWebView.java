// Stand-in for im.delight.android.webview.AdvancedWebView.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain WebView, without the library's listener support.
 */
public class AdvancedWebView extends android.webkit.WebView {
    public AdvancedWebView(Context c) { super(c); }
    public AdvancedWebView(Context c, AttributeSet a) { super(c, a); }
}
