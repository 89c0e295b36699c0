package com.tordador.socialsciencecloud.http;

import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.contract.LoginContract;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.LoginPresenter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/** A presenter's view for the tests: any Contract.View, recording the first argument of each call. */
final class Recorder implements InvocationHandler {
    private final Map<String, Object> calls = new HashMap<>();

    <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return method.getName().equals("equals") ? proxy == args[0]
                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
        }
        calls.put(method.getName(), args == null ? null : args[0]);
        return null;
    }

    /** Waits for the view method to be called and returns its argument. */
    @SuppressWarnings("unchecked")
    <T> T await(String method) {
        SscTestRunner.waitFor(() -> calls.containsKey(method));
        return (T) calls.remove(method);
    }

    /** Signs in through the login presenter, which saves the token the HTTP layer sends. */
    static void login(String phone, String password) {
        Recorder r = new Recorder();
        new LoginPresenter(r.view(LoginContract.View.class), UserModel.newInstance()).login(phone, password);
        r.await("showLoginResult");
    }
}
