package com.selveria;

import android.os.Bundle;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;

// Web page screen: shows the page named by the "url" extra.
public class Web extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) webView.loadUrl(url);
    }
}
