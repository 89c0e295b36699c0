package com.tordador.socialsciencecloud.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 富文本网页：与网页相同，在页面内打开 url
 */
@Route(path = "/socialsciencecloud/richtextwebview")
public class RichTextWebViewActivity extends WebViewActivity {
}
