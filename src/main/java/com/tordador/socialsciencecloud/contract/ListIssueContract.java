/*
 * Declares the view and presenter pair for a paged list of IssueInfo entries.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.IssueInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ListIssueContract {
    interface View extends BaseView {
        void showListIssueResult(PageInfo<IssueInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * Only paging is sent. Unlike listDemand, there is no type filter.
         */
        public abstract void listIssue(int currentPage, int pageSize);
    }
}
