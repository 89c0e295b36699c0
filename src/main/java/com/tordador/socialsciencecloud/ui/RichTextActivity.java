/*
 * Shows an HTML string passed as the "richTxt" extra in a TextView, rendered through RichTextD,
 * with a back arrow that closes the screen.
 */
package com.tordador.socialsciencecloud.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.ui.widget.RichTextD;

/**
 * 富文本详情：显示 richTxt 的 HTML 内容
 */
@Route(path = "/socialsciencecloud/richtext")
public class RichTextActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);
    }

    @Override
    protected void initData() {
        // RichTextD.from takes the raw extra and into targets tvContent. The extra is passed on
        // unchecked, so a missing "richTxt" reaches RichTextD as null.
        RichTextD.from(getIntent().getStringExtra("richTxt")).into(tvContent);
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
