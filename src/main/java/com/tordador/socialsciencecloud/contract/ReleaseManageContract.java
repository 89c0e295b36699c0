/*
 * Declares the view and presenter pair for release management: a paged list of ReleaseManagerInfo
 * entries and a cancel-publish action. The list and the cancel action report through separate view
 * methods.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ReleaseManageContract {
    interface View extends BaseView {
        void showListReleaseManage(PageInfo<ReleaseManagerInfo> data);
        void showCancelPublishResult(ResponseData data);

    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * Only paging is sent, with no type filter. The page returns through
         * showListReleaseManage.
         */
        public abstract void listReleaseManage(int currentPage,int pageSize);
        /**
         * cancelPublish needs both id and type. Its ResponseData goes to
         * showCancelPublishResult, separately from the list results.
         */
        public abstract void cancelPublish(String id,String type);
    }
}
