/*
 * Hosts three bottom tabs, each backed by a fragment that is created once and then hidden or
 * shown, and checks for an app update at startup. initUI opens the first tab, and initData
 * registers an AppVersionPresenter and sends it the installed version code. showAppVersion offers
 * an upgrade dialog when the server reports a higher code. Choosing to upgrade hands the file path
 * and the version name to UpdateService.
 */
package com.tordador.socialsciencecloud.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.AppVersionContract;
import com.tordador.socialsciencecloud.data.info.AppVersionInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.AppVersionPresenter;
import com.tordador.socialsciencecloud.service.UpdateService;
import com.tordador.socialsciencecloud.ui.mine.MineFragment;
import com.tordador.socialsciencecloud.ui.msgcenter.MessageCenterFragment;
import com.tordador.socialsciencecloud.ui.socialsciapp.SocialScienceFragment;

/**
 * 主页：底部 社科应用 / 消息中心 / 我的 三个标签，启动时检查新版本
 */
@Route(path = "/ui/main")
public class MainActivity extends BaseActivity implements AppVersionContract.View {

    @BindView(R.id.tv_tab_ssa)
    TextView tvTabSsa;
    @BindView(R.id.tv_tab_msg)
    TextView tvTabMsg;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    /**
     * Indices 0, 1 and 2 match the tab order used by showTab and onViewClicked. The TAG strings
     * let the fragment manager find existing fragments again.
     */
    private final String[] tags = {SocialScienceFragment.TAG, MessageCenterFragment.TAG, MineFragment.TAG};
    private AppVersionPresenter appVersionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initUI() {
        showTab(0);
    }

    @Override
    protected void initData() {
        appVersionPresenter = new AppVersionPresenter(this, UserModel.newInstance());
        addPresenter(appVersionPresenter);
        // The version code is sent as a string; if the package lookup fails, "0" is sent.
        appVersionPresenter.viewAppVersion(String.valueOf(getVersionCode()));
    }

    @OnClick({R.id.tv_tab_ssa, R.id.tv_tab_msg, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        // Any view other than the first two tabs maps to index 2, the mine tab.
        showTab(view == tvTabSsa ? 0 : view == tvTabMsg ? 1 : 2);
    }

    /**
     * 显示第 index 个标签的页面，其余隐藏；页面按 TAG 只创建一次
     */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every fragment already in the manager is hidden first, so only the chosen one stays
        // visible after the commit.
        for (Fragment f : fm.getFragments()) {
            ft.hide(f);
        }
        // Looking up by tag reuses a fragment the manager already holds, for example after the
        // activity is recreated, instead of adding a second copy.
        Fragment fragment = fm.findFragmentByTag(tags[index]);
        if (fragment == null) {
            fragment = index == 0 ? new SocialScienceFragment() : index == 1 ? new MessageCenterFragment() : new MineFragment();
            ft.add(R.id.fl_content, fragment, tags[index]);
        } else {
            ft.show(fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state is
        // saved; the change may then be lost if that state is restored.
        ft.commitAllowingStateLoss();
        TextView[] tabs = {tvTabSsa, tvTabMsg, tvTabMine};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.colorGreyMoreDeep));
        }
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package lookup failure yields 0, so any server version above 0 counts as newer.
            return 0;
        }
    }

    @Override
    public void showAppVersion(AppVersionInfo data) {
        // Example: an installed code of 12 and a server code of 12 return early, while a server
        // code of 13 shows the dialog.
        if (data == null || data.appVersion == null || data.appVersion.versionCode <= getVersionCode()) {
            return;
        }
        final AppVersionInfo.AppVersion version = data.appVersion;
        new AlertDialog.Builder(this).setTitle("发现新版本 " + version.versionName)
                .setMessage(version.description)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UpdateService.startService(MainActivity.this, version.filePath, version.versionName);
                    }
                }).show();
    }
}
