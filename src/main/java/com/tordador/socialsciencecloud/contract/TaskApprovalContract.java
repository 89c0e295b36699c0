/*
 * Declares the view and presenter pair for a leader's audit of a task. The outcome arrives as raw
 * ResponseData.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface TaskApprovalContract {
    interface View extends BaseView {
        void showTaskApprovalResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * opinion and passFlag are Strings, so passFlag is not checked as a boolean here.
         */
        public abstract void leaderAudit(String id,String opinion,String passFlag);
    }
}
