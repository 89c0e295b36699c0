/*
 * Binds ButterKnife to the created view and then calls initUI and initData. Errors show as toasts
 * and progress uses one reused dialog, both through the host activity. Everything is torn down in
 * onDestroyView, including detaching the presenters it was given.
 */
package com.velroro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velroro.presenter.BasePresenter;
import com.velroro.utils.Toasts;
import com.velroro.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：onViewCreated 时绑定 ButterKnife，再依次调用 initUI、initData（视图用 getView 取）；
 * 加入的 Presenter 在视图销毁时 detach。
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    private final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initUI();
        initData();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected void addPresenter(BasePresenter presenter) {
        presenters.add(presenter);
    }

    @Override
    public void showError(String msg) {
        // getActivity is null while the fragment is detached, and the message is dropped then.
        if (getActivity() != null) {
            Toasts.showShort(getActivity(), msg);
        }
    }

    @Override
    public void showProgress(String msg) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is built from the current activity and reused until onDestroyView nulls it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        hideProgress();
        // Dropped so that the next view creates a dialog from the activity current at that time.
        progressDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second onDestroyView skips unbinding.
            unbinder = null;
        }
        super.onDestroyView();
    }
}
