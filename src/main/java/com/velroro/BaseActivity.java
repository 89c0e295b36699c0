/*
 * Registers the activity with AppManager in onCreate, and runs ButterKnife binding plus initUI and
 * initData whenever a layout id is set. Errors show as toasts, and one progress dialog is created
 * once and reused. On destroy it detaches the presenters it was given, dismisses the dialog,
 * unbinds the views and leaves the stack.
 */
package com.velroro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.anthonycr.grant.PermissionsManager;
import com.velroro.presenter.BasePresenter;
import com.velroro.utils.Toasts;
import com.velroro.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：setContentView 后绑定 ButterKnife，再依次调用 initUI、initData；
 * 加入的 Presenter 在销毁时 detach；入栈 AppManager。
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private final List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the layout-id overload is hooked, so calling setContentView with a View skips
        // binding and both init hooks.
        super.setContentView(layoutResID);
        // Views are bound before initUI so that subclasses can already use their @BindView fields
        // there.
        unbinder = ButterKnife.bind(this);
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
        Toasts.showShort(this, msg);
    }

    @Override
    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // While the activity is finishing, the message is still updated but the dialog is not
        // shown.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to the grant library so its pending permission requests are
        // resolved.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Presenters are detached first, which nulls their view so that later callbacks find none.
        for (BasePresenter presenter : presenters) {
            presenter.detach();
        }
        presenters.clear();
        hideProgress();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
