/*
 * Loads the URL from the "url" extra into a WebView inside the page. The back arrow closes the
 * whole screen rather than stepping back through the web history.
 */
package com.tordador.socialsciencecloud.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;

/**
 * 网页：在页面内打开 url
 */
@Route(path = "/socialsciencecloud/webview")
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
        // With a plain WebViewClient set, links the page follows load inside this WebView instead
        // of being handed to an external browser.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // The extra goes straight to loadUrl with no check for null or empty.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
