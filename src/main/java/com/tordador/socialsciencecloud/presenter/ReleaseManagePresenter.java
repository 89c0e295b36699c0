/*
 * Drives two SSAppModel requests for the release-management screen: listing a page of published
 * items and withdrawing one of them. The list request only hides progress on finish. The withdraw
 * request touches no progress UI at all; instead it raises the public isCancel flag from onStart
 * to onFinish, so callers can tell a withdrawal is pending. Both requests map a successful reply
 * to a view method and any other outcome to showError, and neither calls the view unless isAttach
 * is set.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.ReleaseManageContract;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.data.info.ReleaseManagerInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 发布管理的 数据 管理
 */
public class ReleaseManagePresenter extends ReleaseManageContract.Presenter {

    /**
     * 撤稿请求进行中
     */
    public boolean isCancel;

    public ReleaseManagePresenter(ReleaseManageContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listReleaseManage(int page, int limit) {
        model.listReleaseManage(page, limit, new JsonCallback<ResponseData<PageInfo<ReleaseManagerInfo>>>(new TypeToken<ResponseData<PageInfo<ReleaseManagerInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<ReleaseManagerInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        // The page object goes to the view as parsed, with no null check.
                        view.showListReleaseManage(data.getData());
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
    public void cancelPublish(String id, String type) {
        // The withdrawal reply carries no payload that the screen reads, so it is parsed as the
        // raw ResponseData class instead of through a TypeToken.
        model.cancelPublish(id, type, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                isCancel = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // isCancel is cleared in onFinish whether or not a view is attached, unlike every
                // view call in this callback.
                isCancel = false;
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showCancelPublishResult(data);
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
