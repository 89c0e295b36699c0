package com.velroro.presenter;

import com.velroro.model.IModel;
import com.velroro.view.BaseView;

/**
 * MVP 中 Presenter 的基类：持有 view 和 model；页面销毁时 detach，之后 isAttach 为 false。
 */
public abstract class BasePresenter<V extends BaseView, M extends IModel> {
    protected V view;
    protected M model;
    protected boolean isAttach;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
        this.isAttach = view != null;
    }

    public void detach() {
        isAttach = false;
        view = null;
    }
}
