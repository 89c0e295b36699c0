/*
 * Declares the view and presenter pair for a unit's forgotten-password appeal: it loads the appeal
 * by id and applies a back action with a reason.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.UnitForgetPWDInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface UnitForgetPWDAppealContract {
    interface View extends BaseView {
        void showUnitForgetPwd(UnitForgetPWDInfo data);
        void showApplyBack(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        public abstract void viewUnitForgetPwd(String id);
        /**
         * Both id and reason are sent. The outcome goes to showApplyBack as raw ResponseData.
         */
        public abstract void applyBack(String id,String reason);
    }
}
