/*
 * Asks UserModel for the newest app version and hands it to the view. On success, showAppVersion
 * receives data.getData() only when isAttach is true and the reply is marked successful. onError
 * and unsuccessful replies make no view call.
 */
package com.tordador.socialsciencecloud.presenter;

import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.google.gson.reflect.TypeToken;
import com.tordador.socialsciencecloud.contract.AppVersionContract;
import com.tordador.socialsciencecloud.data.info.AppVersionInfo;
import com.tordador.socialsciencecloud.model.UserModel;

public class AppVersionPresenter extends AppVersionContract.Presenter {


    public AppVersionPresenter(AppVersionContract.View view, UserModel model) {
        super(view, model);
    }

    @Override
    public void viewAppVersion(String versionCode) {
        // An anonymous TypeToken subclass keeps the generic type ResponseData<AppVersionInfo> for
        // parsing, which a plain class literal cannot express.
        model.appVersion(versionCode, new JsonCallback<ResponseData<AppVersionInfo>>(new TypeToken<ResponseData<AppVersionInfo>>() {
        }) {
            @Override
            protected void onError(int errcode, String errmsg) {
            }

            @Override
            public void onSuccess(ResponseData<AppVersionInfo> data) {
                if (isAttach && data.isSuccess()) {
                    view.showAppVersion(data.getData());
                }
            }
        });
    }


}
