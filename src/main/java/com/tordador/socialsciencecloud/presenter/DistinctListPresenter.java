/*
 * Loads a list for a given type string through SSAppModel and passes the whole decoded page to the
 * view. The type is forwarded unchanged to model.listNewsType, with a callback decoded through a
 * Gson TypeToken. No start or finish hook is overridden, so this class neither shows nor hides a
 * progress indicator.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.DistinctListContract;
import com.tordador.socialsciencecloud.data.info.DistinctInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 类型列表的 数据 管理
 */
public class DistinctListPresenter extends DistinctListContract.Presenter {

    public DistinctListPresenter(DistinctListContract.View view, SSAppModel model) {
        super(view, model);
    }

    /**
     * 按类型加载列表
     */
    @Override
    public void listDataHolist(String type) {
        model.listNewsType(type, new JsonCallback<ResponseData<PageInfo<DistinctInfo>>>(new TypeToken<ResponseData<PageInfo<DistinctInfo>>>() {
        }) {
            @Override
            public void onSuccess(ResponseData<PageInfo<DistinctInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The whole PageInfo goes to the view, not just its list.
                        view.showDataHolistList(data.getData());
                    } else {
                        view.showError(data.getMessage());
                    }
                }
            }

            // Transport errors and failed replies both end in showError, and errcode is not used.
            @Override
            protected void onError(int errcode, String errmsg) {
                if (isAttach) {
                    view.showError(errmsg);
                }
            }
        });
    }
}
