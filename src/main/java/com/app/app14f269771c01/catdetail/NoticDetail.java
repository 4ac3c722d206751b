package com.app.app14f269771c01.catdetail;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.app14f269771c01.R;
import com.app.app14f269771c01.adapter.UtilMethods;

/**
 * Shows the notice stored in the "detail_name" and "detail_url" preferences.
 */
public class NoticDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notic_detail);
        setTitle(UtilMethods.getPreferenceString(getApplicationContext(), "detail_name"));
        WebView mWebView = findViewById(R.id.mWebView);
        // Links followed from the notice open in this view, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(UtilMethods.getPreferenceString(getApplicationContext(), "detail_url"));
    }
}
