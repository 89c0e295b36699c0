package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.DistinctInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface DistinctListContract {
    interface View extends BaseView {
        /**
         * This shares its name with the data-holist list method but takes DistinctInfo pages.
         * Results of listDataHolist(type) arrive here.
         */
        void showDataHolistList(PageInfo<DistinctInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        public abstract void listDataHolist(String type);
    }
}
