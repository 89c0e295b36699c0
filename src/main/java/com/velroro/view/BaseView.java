package com.velroro.view;

/**
 * MVP 中 View 的公共方法
 */
public interface BaseView {
    void showError(String msg);

    void showProgress(String msg);

    void hideProgress();
}
