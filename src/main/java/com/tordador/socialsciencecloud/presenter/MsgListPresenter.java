/*
 * Asks MessageModel for one page of messages of a given type and passes the parsed
 * PageInfo<MsgDetailInfo> to the view. Otherwise it passes the server message or the transport
 * error text to showError. The callback hides progress when the request finishes but never shows
 * it itself, and each view call waits for isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.MsgListContract;
import com.tordador.socialsciencecloud.data.info.MsgDetailInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.MessageModel;

/**
 * 消息列表的 数据 管理
 */
public class MsgListPresenter extends MsgListContract.Presenter {

    public MsgListPresenter(MsgListContract.View view, MessageModel model) {
        super(view, model);
    }

    @Override
    public void listMsg(int page, int limit, String type) {
        // page, limit and type go to the model unchanged, with no range check here.
        model.listMsg(page, limit, type, new JsonCallback<ResponseData<PageInfo<MsgDetailInfo>>>(new TypeToken<ResponseData<PageInfo<MsgDetailInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<MsgDetailInfo>> data) {
                // A reply with isSuccess() false still arrives here rather than in onError, so
                // both failure paths end in showError.
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showListMsg(data.getData());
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
