/*
 * Declares the view and presenter pair for an exam-and-approval item. The presenter loads a typed
 * detail by id and type, and it submits a decision that comes back as raw ResponseData.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ViewExamAndApprovalContract {
    interface View extends BaseView {
        void showDetailExamAndApproval(ExamAndApprovalDetailInfo data);

        void showExamAndApprovalResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {
        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * Both examId and type are sent. The detail returns through showDetailExamAndApproval.
         */
        public abstract void viewExamAndApprovalDetail(String examId,String type);

        /**
         * flag is an int and suggestion is a String. The outcome goes to
         * showExamAndApprovalResult.
         */
        public abstract void examAndApproval(String id,String type,int flag,String suggestion);
    }
}
