/*
 * Declares the view and presenter pair for four kinds of focus-response detail: early warning,
 * expert response, leader audit and collect edit. Each kind is keyed by a String focusResponseId
 * and has its own typed info class and view method. Presenter methods spell Focus, while the
 * matching view methods spell Focuse.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.EarlyWarnFRInfo;
import com.tordador.socialsciencecloud.data.info.EditingTaskFRInfo;
import com.tordador.socialsciencecloud.data.info.ExpertResponseFRInfo;
import com.tordador.socialsciencecloud.data.info.LeaderAuditFRInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface FocuseResponseDetailContract {
    interface View extends BaseView {
        void showEarlyWarnFocuseResponseDetail(EarlyWarnFRInfo data);
        void showExpertResponseFocuseResponseDetail(ExpertResponseFRInfo data);
        void showLeaderAuditFocuseResponseDetail(LeaderAuditFRInfo data);
        void showCollectEditFocuseResponseDetail(EditingTaskFRInfo data);

    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * The early-warning lookup pairs with showEarlyWarnFocuseResponseDetail, which takes
         * EarlyWarnFRInfo.
         */
        public abstract void viewEarlyWarnFocusResponseDetail(String focusResponseId);
        /**
         * The expert-response lookup pairs with showExpertResponseFocuseResponseDetail, which
         * takes ExpertResponseFRInfo.
         */
        public abstract void viewExpertResponseFocusResponseDetail(String focusResponseId);
        /**
         * The leader-audit lookup pairs with showLeaderAuditFocuseResponseDetail, which takes
         * LeaderAuditFRInfo.
         */
        public abstract void viewLeaderAuditFocusResponseDetail(String focusResponseId);
        /**
         * The collect-edit lookup pairs with showCollectEditFocuseResponseDetail, which takes
         * EditingTaskFRInfo, not a CollectEdit type.
         */
        public abstract void viewCollectEditFocusResponseDetail(String focusResponseId);
    }
}
