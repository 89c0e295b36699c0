/*
 * Popup version of the same approval-note flow, built on BaseWindow instead of Dialog. The
 * constructor stores the context and callback, inflates the layout, binds views to this object,
 * and hands the inflated view to initPopupWindow. Confirm and cancel behave as in the dialog,
 * except that the window is shut with close().
 */
package com.tordador.socialsciencecloud.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroro.ui.widget.BaseWindow;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.ui.SocialApplication;

/**
 * 审批弹窗
 */
public class ExamAndApprovalWindow extends BaseWindow {


    private Context mContext;
    private ExamAndApprovalCallBack examAndApprovalCallBack;
    private View view;


    @BindView(R.id.pj_content)
    EditText etcontent;

    public ExamAndApprovalWindow(Context context, ExamAndApprovalCallBack callBack) {  //实例化

        // mContext must be set before initView inflates with it, and initView must run before
        // initPopupWindow so that view is not null.
        mContext = context;
        examAndApprovalCallBack = callBack;

        initView();
        initPopupWindow(view);

    }

    private void initView() {

        view = View.inflate(mContext, R.layout.window_evaluate_work, null);
        // Binds against the inflated view, because this class is not itself a view or dialog.
        ButterKnife.bind(this, view);
    }


    @OnClick({R.id.qd_button, R.id.qx_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qd_button:  //确定
                String content = etcontent.getText().toString().trim();
                // Empty or whitespace-only text shows a toast and keeps the window open for
                // another try.
                if (TextUtils.isEmpty(content)) {
                    Toasts.showShort(SocialApplication.getAppContext(), "请输入审核说明");
                    return;
                }

                // With a null callback the note is discarded, but the window still closes.
                if (examAndApprovalCallBack != null) {
                    examAndApprovalCallBack.examAndApprovalCallBack(content);
                }


                close();
                break;
            case R.id.qx_button:  //取消
                close();

                break;
        }
    }

    /**
     * Called with the trimmed, non-empty note on confirm only.
     */
    public interface ExamAndApprovalCallBack {   //回调接口
        void examAndApprovalCallBack(String content);
    }
}
