/*
 * Declares the view and presenter pair for generating a response and for listing candidate
 * experts. The generation outcome comes back as raw ResponseData, and the experts come back as a
 * typed page.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.PersonInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface GenerateResponseContract {
    interface View extends BaseView {
        void showGenerateResponseResult(ResponseData data);
        /**
         * The experts arrive as PageInfo of PersonInfo, the same type that EditingTaskContract
         * uses for leaders.
         */
        void showExperts(PageInfo<PersonInfo> data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel>{

        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * expertIdstr is a single String. Candidate experts are fetched separately by
         * listExpert(id) and shown through showExperts.
         */
        public abstract void generateResponse(String id,String resLevel,
                                              String expertIdstr);

        /**
         * This takes an id and no paging arguments.
         */
        public abstract void listExpert(String id);
    }
}
