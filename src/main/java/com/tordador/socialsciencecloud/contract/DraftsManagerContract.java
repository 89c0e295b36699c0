/*
 * Declares the view and presenter pair for managing drafts: a paged DraftsManagerInfo list and a
 * delete action. Each action has its own view method, so list pages and delete results never share
 * a callback.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.DraftsManagerInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface DraftsManagerContract {
    interface View extends BaseView {
        void showListDrafts(PageInfo<DraftsManagerInfo> data);
        void showDeleteDraftResult(ResponseData data);

    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        public abstract void listDrafts(int pageNum,int pageSize);
        /**
         * Both id and type are sent. The outcome goes to showDeleteDraftResult as raw
         * ResponseData.
         */
        public abstract void deleteDraft(String id,String type);
    }
}
