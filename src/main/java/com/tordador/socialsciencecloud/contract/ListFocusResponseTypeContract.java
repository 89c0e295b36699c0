/*
 * Declares the view and presenter pair for fetching focus-response types as a page of
 * DistinctInfo.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.DistinctInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ListFocusResponseTypeContract {
    interface View extends BaseView {
        void showFosusReponseTypes(PageInfo<DistinctInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * This takes no arguments. The presenter and view methods spell Fosus Reponse, and callers
         * must match that spelling.
         */
        public abstract void listFosusReponseType();
    }
}
