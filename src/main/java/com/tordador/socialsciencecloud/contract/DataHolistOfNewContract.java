/*
 * Declares the view and presenter pair for a paged DataHolistInfo list and a storage action on
 * those entries. The presenter is built from a view and an SSAppModel through BasePresenter, and
 * each request has a matching view method for its result.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface DataHolistOfNewContract {
    interface View extends BaseView {
        void showDataHolistList(PageInfo<DataHolistInfo> data);
        void showDataHoliStorage(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * currentPage and pageSize pick one page, filtered by newsType. The page comes back as
         * PageInfo through showDataHolistList.
         */
        public abstract void listDataHolist(int currentPage,int pageSize,String newsType);
        /**
         * ids is one String, not a list. The storage outcome comes back as raw ResponseData
         * through showDataHoliStorage.
         */
        public abstract void dataHoliStorage(String ids);
    }
}
