package com.fenreria.sdk.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.antivirusmaster.oneboostcleaner.R;
import com.fenreria.sdk.AdWebView;

import app.ui.listeners.ActivityResultCallback;
import app.ui.listeners.ActivityResultRequester;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.ReloadClickListener;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.WebViewEventListener;

/**
 * The SDK's in-app browser: a page in the ad web view under a bar with a back arrow (shown while the
 * page can go back) and the page's title (or the fixed title it was started with), a loading circle,
 * and on a failed load the reload / network settings panel.
 */
public class WebViewActivity extends Activity implements ActivityResultRequester {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    /** The back arrow. */
    public View f;
    public AdWebView g;
    /** The loading circle. */
    public View i;
    /** The fixed title, if any. */
    public String j;
    /** Set while the back arrow's visibility is not to follow the page. */
    public boolean l;
    public ActivityResultCallback resultCallback;

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The back arrow: the page's previous page, else leave. */
    public static void b(WebViewActivity activity) {
        if (activity.g.canGoBack()) {
            activity.g.goBack();
        } else {
            activity.finish();
        }
    }

    /** The page opened the store (or asked to close): leave. */
    public static void c(WebViewActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_ads_web);
        j = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(j)) setTitle(j);
        f = findViewById(R.id.web_back);
        f.setOnClickListener(new BackClickListener(this));
        i = findViewById(R.id.web_loading);
        View error = findViewById(R.id.web_error);
        findViewById(R.id.web_reload).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.web_settings).setOnClickListener(new SettingsClickListener(this));
        g = new AdWebView(this);
        ((ViewGroup) findViewById(R.id.web_container)).addView(g, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        g.attach(this, error, (ProgressBar) findViewById(R.id.web_progress));
        g.setOnActionListener(new WebViewEventListener(this));
        g.startLoad(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void launchForResult(Intent intent, int requestCode, ActivityResultCallback callback) {
        resultCallback = callback;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCallback != null) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        b(this);
    }

    @Override
    protected void onDestroy() {
        g.destroy();
        super.onDestroy();
    }
}
