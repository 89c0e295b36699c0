/*
 * Exercises the HTTP layer through real presenters and a raw HttpUtils.post. A login stores a
 * token that a later user-info request relies on, server refusals reach the view's showError, and
 * transport failures reach JsonCallback.onError with a code. Recorder acts as each presenter's
 * view, and await blocks until a named view method has been called.
 */
package com.tordador.socialsciencecloud.http;

import com.lzy.okgo.model.HttpParams;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.contract.LoginContract;
import com.tordador.socialsciencecloud.contract.ViewUserInfoContract;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.data.info.UserDetailInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.LoginPresenter;
import com.tordador.socialsciencecloud.presenter.ViewUserInfoPresenter;
import com.velroro.http.HttpUtils;
import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The HTTP layer's branches, through the app's models and presenters against the server stand-in. */
@RunWith(SscTestRunner.class)
public class HttpLayerTest {

    @Test
    public void loginSavesTheTokenThatLaterCallsSend() {
        Recorder.login("13800000013", "123456");
        assertFalse(UserCache.getToken().isEmpty());
        Recorder r = new Recorder();
        new ViewUserInfoPresenter(r.view(ViewUserInfoContract.View.class), UserModel.newInstance()).viewUserInfo();
        // The info only arrives if the request carried the token saved by the login above.
        UserDetailInfo info = r.await("showUserInfo");
        assertEquals("冯测", info.user.name);
    }

    @Test
    public void refusalsReachShowError() {
        Recorder r = new Recorder();
        new LoginPresenter(r.view(LoginContract.View.class), UserModel.newInstance()).login("13800000013", "wrong");
        assertEquals("账号或密码错误", r.await("showError"));
        // A refused login leaves no token, so the next request is refused because no user is
        // signed in.
        assertEquals("", UserCache.getToken());
        new ViewUserInfoPresenter(r.view(ViewUserInfoContract.View.class), UserModel.newInstance()).viewUserInfo();
        assertEquals("请先登录", r.await("showError"));
    }

    @Test
    public void unreachableHostAndHttpErrorsReachOnError() throws Exception {
        int port;
        // Binding to port 0 takes a free port, and closing the socket leaves that port with
        // nothing listening, so connecting fails and onError receives -1.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        assertEquals(-1, errorCode("http://127.0.0.1:" + port + "/app-server/app/login/login"));
        // The ssc.host system property supplies the test server's base address; an unknown path
        // there gives 404.
        assertEquals(404, errorCode(System.getProperty("ssc.host") + "/no/such/path"));
    }

    private static int errorCode(String url) {
        // Zero means no answer yet, and both callbacks replace it with a non-zero value.
        final int[] code = {0};
        HttpUtils.post(url, new HttpParams(), url, new JsonCallback<ResponseData>(ResponseData.class) {
            @Override
            public void onSuccess(ResponseData data) {
                // A success is stored as 200, so an unexpected success still ends the wait and
                // fails the assertion.
                code[0] = 200;
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                code[0] = errcode;
            }
        });
        SscTestRunner.waitFor(() -> code[0] != 0);
        return code[0];
    }
}
