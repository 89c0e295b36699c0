/*
 * Declares the view and presenter pair for viewing one issue. The presenter is built from a view
 * and an SSAppModel.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.IssueDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface IssueDetailContract {
    interface View extends BaseView {
        void showIssueDetail(IssueDetailInfo data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {
        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * The issueId lookup pairs with showIssueDetail, which takes a typed IssueDetailInfo.
         */
        public abstract void viewIssueDetail(String issueId);
    }
}
