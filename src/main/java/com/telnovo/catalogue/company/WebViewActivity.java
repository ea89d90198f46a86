/*
 * Shows, in a WebView under a toolbar with an up button, the page whose address arrives in the
 * intent extra "url". JavaScript and zoom, including the on-screen zoom controls, are turned on
 * before the page loads.
 */
package com.telnovo.catalogue.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);

        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Yo! FoodieApp");
        WebView webView = (WebView)findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);
        // A software layer draws the WebView without hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The empty WebChromeClient subclass keeps every default callback.
        webView.setWebChromeClient(new WebChromeClient(){
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back and closes this activity.
        onBackPressed();
        return true;
    }
}
