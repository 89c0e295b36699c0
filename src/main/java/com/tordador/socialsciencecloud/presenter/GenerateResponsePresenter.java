/*
 * Submits a generated response and lists candidate experts through SSAppModel. The submission
 * shows a progress message before the request and hides it afterwards, and on success it passes
 * the raw ResponseData to the View. The expert list decodes a paged PersonInfo result. Both
 * methods send failures to showError and touch the View only while isAttach is true.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.GenerateResponseContract;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.PersonInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 生成回应的 数据 管理
 */
public class GenerateResponsePresenter extends GenerateResponseContract.Presenter {

    public GenerateResponsePresenter(GenerateResponseContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void generateResponse(String id, String resLevel, String expertIdstr) {
        // The expertIdstr string is forwarded unchanged, with no splitting or checking here.
        model.generateResponse(id, resLevel, expertIdstr, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                if (isAttach) view.showProgress("数据提交中");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The View gets the whole ResponseData, not just its data.
                        view.showGenerateResponseResult(data);
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }

    @Override
    public void listExpert(String id) {
        // The presenter method is listExpert but the model call is selectExperts; the TypeToken
        // keeps the nested PageInfo of PersonInfo type for decoding.
        model.selectExperts(id, new JsonCallback<ResponseData<PageInfo<PersonInfo>>>(new TypeToken<ResponseData<PageInfo<PersonInfo>>>() {
        }) {
            // No onStart is overridden here, but finishing still calls hideProgress.
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<PersonInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The PageInfo is passed on as is, and an empty page is shown like any
                        // other.
                        view.showExperts(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
