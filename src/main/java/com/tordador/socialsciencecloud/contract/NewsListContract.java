/*
 * Declares the view and presenter pair for a paged list of NewsInfo entries filtered by a type
 * String.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.NewsInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface NewsListContract {
    interface View extends BaseView {
        void showNewsList(PageInfo<NewsInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * The paging values and type are sent together. The page returns through showNewsList.
         */
        public abstract void listNews(int currentPage,int pageSize,String type);
    }
}
