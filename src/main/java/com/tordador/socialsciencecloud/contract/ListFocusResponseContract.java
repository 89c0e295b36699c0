/*
 * Declares the view and presenter pair for a paged list of FocusResponseInfo entries filtered by a
 * type String.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.FocusResponseInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ListFocusResponseContract {
    interface View extends BaseView {
        void showListFocusResponseResult(PageInfo<FocusResponseInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * The paging values and type are sent together. The page comes back through
         * showListFocusResponseResult.
         */
        public abstract void listFocusResponse(int currentPage,int pageSize,String type);
    }
}
