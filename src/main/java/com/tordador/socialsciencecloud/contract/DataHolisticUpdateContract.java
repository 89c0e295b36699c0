package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface DataHolisticUpdateContract {
    interface View extends BaseView {
        void showResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * id, newsKeyword and newsGrade are all sent. The outcome arrives as raw ResponseData through showResult,
         * not as a typed entity.
         */
        public abstract void dataholisticUpdate(String id,String newsKeyword,String newsGrade);
    }
}
