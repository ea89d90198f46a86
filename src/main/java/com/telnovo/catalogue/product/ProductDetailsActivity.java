/*
 * Shows a web page in a full-screen WebView under a toolbar with an up arrow. The page address
 * comes from the launching intent's "url" extra and is loaded once when the activity is created.
 * Pressing up behaves exactly like the back button.
 */
package com.telnovo.catalogue.product;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.telnovo.catalogue.R;

public class ProductDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String url = getIntent().getStringExtra("url");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Yo! FoodieApp");

        WebView myWebView = (WebView) findViewById(R.id.webView);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setSupportZoom(true);
        myWebView.getSettings().setBuiltInZoomControls(true);
        myWebView.getSettings().setDisplayZoomControls(true);
        // Software rendering turns off hardware acceleration for this one view only.
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // An empty WebChromeClient subclass leaves every chrome callback at its default handling.
        myWebView.setWebChromeClient(new WebChromeClient() {
        });
        myWebView.loadUrl(url);



    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
