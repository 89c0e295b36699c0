/*
 * Modal dialog that collects an approval note. The constructor sets the layout and binds the note
 * field and both buttons. On confirm, the text is trimmed; empty input raises a toast and leaves
 * the dialog open, otherwise the note goes to the caller's callback and the dialog closes.
 */
package com.tordador.socialsciencecloud.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.ui.SocialApplication;

/**
 * 审批对话框
 */
public class ExamAndApprovalDialog extends Dialog {


    private Context mContext;
    private ExamAndApprovalCallBack examAndApprovalCallBack;
    private View view;


    @BindView(R.id.pj_content)
    EditText etcontent;



    public ExamAndApprovalDialog(Context context, ExamAndApprovalCallBack callBack) {  //实例化
        super(context, R.style.dialog);
        setContentView(R.layout.window_evaluate_work);

        // setContentView must run first, because binding looks up views by id in the content view
        // just set.
        ButterKnife.bind(this);
        mContext = context;
        examAndApprovalCallBack = callBack;

    }

    @OnClick({R.id.qd_button, R.id.qx_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qd_button:  //确定
                String content = etcontent.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused here.
                if (TextUtils.isEmpty(content)) {
                    Toasts.showShort(SocialApplication.getAppContext(), "请输入审核说明");
                    return;
                }

                // A null callback is allowed: the note is then dropped, but the dialog still
                // closes.
                if (examAndApprovalCallBack != null) {
                    examAndApprovalCallBack.examAndApprovalCallBack(content);
                }


                dismiss();
                break;
            case R.id.qx_button:  //取消

                dismiss();
                break;
        }
    }

    /**
     * Receives only a trimmed, non-empty note, and only on confirm; cancel never calls it.
     */
    public interface ExamAndApprovalCallBack {   //回调接口
        void examAndApprovalCallBack(String content);
    }
}
