/*
 * Loads the list of message types from MessageModel, which takes no paging or filter arguments,
 * and hands the PageInfo<MsgTypeInfo> to the view. Server-side failures report data.getMessage()
 * and transport failures report errmsg, both through showError, and the error code is dropped.
 * Progress is only hidden here, on finish, and every view call is guarded by isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.MsgTypeListContract;
import com.tordador.socialsciencecloud.data.info.MsgTypeInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.MessageModel;

/**
 * 消息类型列表的 数据 管理
 */
public class MsgTypeListPresenter extends MsgTypeListContract.Presenter {

    public MsgTypeListPresenter(MsgTypeListContract.View view, MessageModel model) {
        super(view, model);
    }

    @Override
    public void listMsgType() {
        model.listMsgType(new JsonCallback<ResponseData<PageInfo<MsgTypeInfo>>>(new TypeToken<ResponseData<PageInfo<MsgTypeInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding progress in onFinish lets success and failure share one cleanup step.
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<MsgTypeInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showListMsgType(data.getData());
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
