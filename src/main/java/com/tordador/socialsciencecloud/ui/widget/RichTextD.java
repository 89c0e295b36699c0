/*
 * Wraps an HTML string, turning null into an empty one, and renders it into a TextView through
 * Html.fromHtml on each into call.
 */
package com.tordador.socialsciencecloud.ui.widget;

import android.text.Html;
import android.widget.TextView;

/**
 * 富文本：把 HTML 内容显示到 TextView 上（标签转为样式，不显示标签本身）
 */
public class RichTextD {

    private final String source;

    private RichTextD(String source) {
        this.source = source == null ? "" : source;
    }

    public static RichTextD from(String source) {
        return new RichTextD(source);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source));
    }
}
