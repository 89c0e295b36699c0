/*
 * Declares the view and presenter pair for releasing a demand. The outcome comes back as raw
 * ResponseData through showDemandReleaseResult.
 */
package com.tordador.socialsciencecloud.contract;

import com.velroro.http.ResponseData;
import com.velroro.presenter.BasePresenter;
import com.velroro.view.BaseView;
import com.tordador.socialsciencecloud.model.SSAppModel;

public interface DemandReleaseContract {
    interface View extends BaseView {
        void showDemandReleaseResult(ResponseData data);
    }

    abstract class Presenter extends BasePresenter<View, SSAppModel> {
        public Presenter(View view, SSAppModel model) {
            super(view, model);
        }

        /**
         * This takes eleven arguments. stick, automaticPush and releaseStatus are ints, and
         * paymentPoints, paymentAmount and deadlineTime are Strings, so neighbouring String
         * arguments can be swapped without a compile error.
         */
        public abstract void demandRelease(String id, String requirementTitle, String requirementTerritory,
                                           String requirementType, int stick, String requirementExplain,
                                           String paymentPoints, String paymentAmount,
                                           String deadlineTime, int automaticPush, int releaseStatus);
    }
}
