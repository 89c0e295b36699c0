/*
 * Declares the view and presenter pair for a paged list of DemandInfo entries filtered by a type
 * String.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.DemandInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ListDemandContract {
    interface View extends BaseView {
        /**
         * The result is a typed page rather than raw ResponseData, so this contract has no
         * separate callback for errors.
         */
        void showListDemandResult(PageInfo<DemandInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * type is sent along with paging. The page of DemandInfo returns through
         * showListDemandResult.
         */
        public abstract void listDemand(int currentPage, int pageSize, String type);
    }
}
