package com.fenreria.sdk.interactive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.antivirusmaster.oneboostcleaner.R;
import com.fenreria.sdk.AdWebView;

import app.ui.listeners.ActivityResultCallback;
import app.ui.listeners.ActivityResultRequester;
import interactive.PopupWebViewListener;
import interactive.RetryClickListener;
import interactive.SettingsClickListener;

/**
 * The interactive ad's landing page in a pop-up over the app: the SDK's ad web view (offline page
 * cache and the "xblocal" bridge on), a loading circle until the page starts, and on a failed load
 * the retry / network settings panel.
 */
public class PopupBannerActivity extends Activity implements ActivityResultRequester {
    public static final String EXTRA_URL = "url";

    public AdWebView e;
    public View g;
    public ActivityResultCallback resultCallback;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PopupBannerActivity.class).putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The page (the bridge's "close") or the close button ends the pop-up. */
    public static void b(PopupBannerActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_banner_ads_web);
        g = findViewById(R.id.popup_loading);
        View error = findViewById(R.id.popup_error);
        findViewById(R.id.popup_retry).setOnClickListener(new RetryClickListener(this));
        findViewById(R.id.popup_settings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.popup_close).setOnClickListener(v -> b(this));
        e = new AdWebView(this);
        ((ViewGroup) findViewById(R.id.popup_web_container)).addView(e, 0,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        e.adModeEnabled = true;
        e.attach(this, error, (ProgressBar) findViewById(R.id.popup_progress));
        e.setOnActionListener(new PopupWebViewListener(this));
        e.startLoad(getIntent().getStringExtra(EXTRA_URL));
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
        if (e.canGoBack()) {
            e.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        e.destroy();
        super.onDestroy();
    }
}
