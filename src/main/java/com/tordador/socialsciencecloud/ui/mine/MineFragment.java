/*
 * Profile tab. In initData it asks ViewUserInfoPresenter to load the user's details, and
 * showUserInfo fills in the name and loads the avatar and QR-code images from the configured host.
 * Rows in the layout either route to the password screen or show a cache toast. The exit row signs
 * out: it overwrites the stored token, asks AppManager to finish all activities and opens the
 * login route.
 */
package com.tordador.socialsciencecloud.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.AppManager;
import com.velroro.BaseFragment;
import com.velroro.glide.GlideShowImageUtils;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ViewUserInfoContract;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.data.info.UserDetailInfo;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.ViewUserInfoPresenter;
import com.tordador.socialsciencecloud.ui.SocialApplication;

public class MineFragment extends BaseFragment implements ViewUserInfoContract.View {
    public static String TAG = MineFragment.class.getName();
    @BindView(R.id.iv_avatr)
    ImageView ivAvatr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_statu)
    TextView tvStatu;
    private ViewUserInfoPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        presenter = new ViewUserInfoPresenter(this, UserModel.newInstance());
        addPresenter(presenter);
        // The request starts right after the presenter is registered, and results arrive through
        // showUserInfo.
        presenter.viewUserInfo();
    }

    @OnClick({R.id.rl_change_password, R.id.rl_help_center, R.id.rl_service_terms, R.id.rl_private_policy, R.id.rl_clean_cache, R.id.rl_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_password:
                // This is the same path as the @Route on ChangePasswordActivity.
                ARouter.getInstance().build("/mine/changepassword").navigation();
                break;
            case R.id.rl_help_center:
                break;
            case R.id.rl_service_terms:

                break;
            case R.id.rl_private_policy:

                break;
            case R.id.rl_clean_cache:
                Toasts.showShort(SocialApplication.getAppContext(), "缓存已清除");
                break;
            case R.id.rl_exit:
                // The token is replaced before the activities close and login opens, so the login
                // screen never starts with the old token still saved.
                UserCache.saveToken("");
                AppManager.getAppManager().finishAllActivity();
                ARouter.getInstance().build("/socialsciencecloud/login").navigation();
                break;
        }
    }

    @Override
    public void showUserInfo(UserDetailInfo data) {
        // data must not be null. When data.user is null, nothing is updated and the views keep
        // their layout defaults.
        if (data.user != null) {
            tvName.setText(data.user.name);
            // The avatar URL is the host, then "/skApply/getById?id=", then the user's avatar
            // value; ic_avatar is the placeholder passed along.
            GlideShowImageUtils.displayNativeImage(getActivity(), HostConfig.getHost() + "/skApply/getById?id=" + data.user.avatar, ivAvatr, R.mipmap.ic_avatar);
            // This URL carries no user id, so it is the same request for every user, and it is
            // fetched only when a user object is present.
            GlideShowImageUtils.displayNativeImage(getActivity(), HostConfig.getHost() + "/login/getQrCode", ivQrcode, R.drawable.bg_default_pic);
        }
    }
}
