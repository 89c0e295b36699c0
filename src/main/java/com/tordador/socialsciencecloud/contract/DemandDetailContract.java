/*
 * Declares the view and presenter pair for viewing one demand. The presenter is built from a view
 * and an SSAppModel.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.DemandDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface DemandDetailContract {

    interface View extends BaseView {
        void showDemandDetail(DemandDetailInfo data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {
        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * The demandId lookup pairs with showDemandDetail, which takes a typed DemandDetailInfo
         * rather than raw ResponseData.
         */
        public abstract void viewDemandDetail(String demandId);
    }
}
