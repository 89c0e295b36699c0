/*
 * Loads the home-screen application entries from SSAppModel and shows them as a
 * List<SocialScienceAppInfo> rather than as a paged result. Failures reach the view as text
 * through showError. Progress is only hidden, on finish, and every view call requires isAttach.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.SocialScienceAppContract;
import com.tordador.socialsciencecloud.data.info.SocialScienceAppInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import java.util.List;

/**
 * 社科应用首页的 数据 管理
 */
public class SocialScienceAppPresenter extends SocialScienceAppContract.Presenter {

    public SocialScienceAppPresenter(SocialScienceAppContract.View view, SSAppModel model) {
        super(view, model);
    }

    @Override
    public void ssAppIndex() {
        // The TypeToken names List<SocialScienceAppInfo>, so the reply's data is parsed as a list
        // rather than as a page object.
        model.ssAppIndex(new JsonCallback<ResponseData<List<SocialScienceAppInfo>>>(new TypeToken<ResponseData<List<SocialScienceAppInfo>>>() {
        }) {
            @Override
            public void onFinish() {
                super.onFinish();
                if (isAttach) view.hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<List<SocialScienceAppInfo>> data) {
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showSsAppIndexResult(data.getData());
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
