/*
 * Declares the view and presenter pair for a person's account appeal: it can load the appeal by
 * id, and it can send a status and option check on it. The load returns a typed
 * ExamAndApprovalAccppealInfo, and the check returns raw ResponseData.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.ExamAndApprovalAccppealInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ExamAndApprovalAccppealContract {
    interface View extends BaseView {
        void showPersonAccountAppeal(ExamAndApprovalAccppealInfo data);
        void showCheckPersonAppeal(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {
        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * Only the appeal id is sent. The typed detail goes to showPersonAccountAppeal.
         */
        public abstract void viewPersonAccountAppeal(String id);
        /**
         * This sends a status and option for an appeal id. It reports through
         * showCheckPersonAppeal, not showPersonAccountAppeal.
         */
        public abstract void viewCheckPersonAppeal(String id, String status,String option);
    }
}
