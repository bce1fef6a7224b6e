/*
 * Plays one video full screen in a web view. onCreate reads an HTML template from the app assets,
 * fills in the URL-encoded "id" intent extra and a fixed origin, and loads the page under that
 * same origin. Pausing the activity or releasing the back key ends it. onDestroy releases the web
 * view and clears the field so the release happens once.
 */
package com.selveria;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import base.BaseActivity;

import im.delight.android.webview.AdvancedWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class FullScreenYouTubeActivity extends BaseActivity
{
    public AdvancedWebView webView;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreen_youtube);
        AdvancedWebView advancedWebView = (AdvancedWebView) findViewById(R.id.youtube_view);
        this.webView = advancedWebView;
        advancedWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        String videoId = getIntent().getStringExtra("id");
        String template = "";
        try
        {
            // If the asset cannot be opened or read, template stays empty and the page loaded below is
            // empty.
            try (InputStream input = Functions.appContext.getAssets().open("a.htm"))
            {
                // available() is taken as the whole asset length, and one read fills the buffer.
                // The bytes are decoded with the platform default charset.
                byte[] bytes = new byte[input.available()];
                input.read(bytes);
                template = new String(bytes);
            }
        }
        catch (IOException e)
        {
        }
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webView.setInitialScale(1);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        // String.replace swaps every occurrence of each placeholder, so the template may use :id:
        // or :origin: more than once.
        String html = template.replace(":id:", encodeId(videoId)).replace(":origin:", "https://www.bbc.com");
        // The base URL matches the origin put into the template, so the page runs under that
        // origin instead of a blank one.
        this.webView.loadDataWithBaseURL("https://www.bbc.com/", html, "text/html", "UTF-8", null);
    }

    /**
     * Form-encodes the id so it can sit inside the page, e.g. "a b&c" becomes "a+b%26c". Java
     * always supports UTF-8, so the empty-string fallback is not reached in practice.
     */
    private static String encodeId(String id)
    {
        try
        {
            return URLEncoder.encode(id, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            return "";
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        AdvancedWebView advancedWebView = this.webView;
        if (advancedWebView != null)
        {
            // Destroying the view and nulling the field makes any later call skip this block.
            advancedWebView.destroy();
            this.webView = null;
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // finish() runs first, and the key event still goes on to the default handling.
            finish();
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Any move away from the screen ends the activity, so playback never continues in the
        // background.
        finish();
    }
}
