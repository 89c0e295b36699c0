/*
 * Sends an edited keyword and grade for one news item, picked out by id, through
 * SSAppModel.updateNewskeyAndLevel. The callback shows a progress message on start and hides it on
 * finish. A successful reply goes whole to showResult, and any other outcome goes to showError.
 * Every view call is guarded by isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.tordador.socialsciencecloud.contract.DataHolisticUpdateContract;
import com.tordador.socialsciencecloud.model.SSAppModel;

public class DataHolisticUpdatePresenter extends DataHolisticUpdateContract.Presenter {


    public DataHolisticUpdatePresenter(DataHolisticUpdateContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void dataholisticUpdate(String id, String newsKeyword, String newsGrade) {

        model.updateNewskeyAndLevel(id, newsKeyword, newsGrade, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("数据提交中");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onSuccess(ResponseData data) {
            // Transport failures arrive in onError while replies flagged unsuccessful arrive here;
            // both end in showError, the latter with the server's message.
            if (isAttach) {
                if (data.isSuccess()) {
                  view.showResult(data);
                } else {
                    view.showError(data.getMessage());
                }
            }
            }
        });
    }

    }
