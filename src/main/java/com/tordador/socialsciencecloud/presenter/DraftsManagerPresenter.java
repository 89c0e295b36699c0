/*
 * Lists and deletes drafts through SSAppModel, forwarding the replies to the attached view.
 * listDrafts passes page and limit straight to the model, gives the view the whole decoded page
 * and hides progress in the finish hook. deleteDraft passes the draft id and type, and marks the
 * request with the isDelete flag instead of progress calls. Its outcome reaches the view only
 * through showDeleteDraftResult or showError. Every view call waits on isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.DraftsManagerContract;
import com.tordador.socialsciencecloud.data.info.DraftsManagerInfo;
import com.tordador.socialsciencecloud.data.info.PageInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;

/**
 * 草稿箱管理页的 数据 管理
 */
public class DraftsManagerPresenter extends DraftsManagerContract.Presenter {

    /**
     * isDelete is true from the delete callback's start hook to its finish hook; listDrafts never
     * touches it, so it reflects only a pending deletion.
     */
    public boolean isDelete;

    public DraftsManagerPresenter(DraftsManagerContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void listDrafts(int page, int limit) {
        // page and limit are not checked here; their meaning and range are set by
        // model.listDrafts.
        model.listDrafts(page, limit, new JsonCallback<ResponseData<PageInfo<DraftsManagerInfo>>>(new TypeToken<ResponseData<PageInfo<DraftsManagerInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<PageInfo<DraftsManagerInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showListDrafts(data.getData());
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
    public void deleteDraft(String id, String type) {
        // A bare ResponseData.class is enough here because the delete reply is not parsed into a
        // typed payload.
        model.deleteDraft(id, type, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onStart() {
                super.onStart();
                isDelete = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is reset in the finish hook, so neither the success path nor the error
                // path has to clear it.
                isDelete = false;
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showDeleteDraftResult(data);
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
