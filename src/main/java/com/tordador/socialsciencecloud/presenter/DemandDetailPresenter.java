/*
 * Fetches the detail of one demand by id from SSAppModel and shows it. The callback wraps the
 * request in showProgress and hideProgress. On success it passes the unwrapped DemandDetailInfo to
 * showDemandDetail. Transport errors and unsuccessful replies both go to showError, and every view
 * call is skipped when isAttach is false.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.DemandDetailContract;
import com.tordador.socialsciencecloud.data.info.DemandDetailInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

public class DemandDetailPresenter extends DemandDetailContract.Presenter {


    public DemandDetailPresenter(DemandDetailContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void viewDemandDetail(String id) {
        // A TypeToken is used because ResponseData is generic here; the plain ResponseData.class
        // form would lose the DemandDetailInfo payload type.
        model.viewDemandDetail(id, new JsonCallback<ResponseData<DemandDetailInfo>>(new TypeToken<ResponseData<DemandDetailInfo>>() {
        }) {
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) {
                    view.showProgress("数据请求中");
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
            public void onSuccess(ResponseData<DemandDetailInfo> data) {
                // getData is forwarded only after isSuccess holds, so a failed reply's payload
                // never reaches showDemandDetail.
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showDemandDetail(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }
        });
    }


}
