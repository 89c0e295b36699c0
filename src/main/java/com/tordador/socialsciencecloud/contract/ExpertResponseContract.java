package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface ExpertResponseContract {
    interface View extends BaseView {
        void showResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * The arguments go in the order eventId, isback, feedback, attachStr. All are Strings, so a swap
         * compiles unnoticed.
         */
        public abstract void expertResponse(String eventId,String isback,String feedback,String attachStr);
    }
}
