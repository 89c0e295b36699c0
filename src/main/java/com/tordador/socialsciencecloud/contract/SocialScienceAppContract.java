/*
 * Declares the view and presenter pair for the app's index data, delivered as a List of
 * SocialScienceAppInfo.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

import java.util.List;

public interface SocialScienceAppContract {
    interface View extends BaseView {
        /**
         * This takes a plain List, not a PageInfo, so no paging data travels with the result.
         */
        void showSsAppIndexResult(List<SocialScienceAppInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * This takes no arguments.
         */
        public abstract void ssAppIndex();
    }
}
