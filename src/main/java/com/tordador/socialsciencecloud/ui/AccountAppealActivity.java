/*
 * First screen of the account appeal flow. The left arrow and cancel both close it; next opens the
 * fill-data screen through its ARouter route and then closes this one, so going back from the next
 * screen does not return here.
 */
package com.tordador.socialsciencecloud.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;

@Route(path = "/socialsciencecloud/accountappeal")
public class AccountAppealActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_appeal);
    }

    @Override
    protected void initUI() {
        // The back arrow is set in code as the left drawable of the title's left text.
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left)
                , null, null, null);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_next, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_next:
                ARouter.getInstance().build("/socialsciencecloud/accountappealfilldata").navigation();
                // Finishing here drops this screen from the back stack once the next step opens.
                finish();
                break;
        }
    }
}
