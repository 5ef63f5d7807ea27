/*
 * Creates a WebView in code instead of inflating a layout, and loads the URL as soon as the view
 * is made.
 */
package com.teltezo.allhindinewspapers.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page at the "url" argument. The WebViewClient keeps links opening inside the view.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        // Requires that the fragment was given arguments.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
