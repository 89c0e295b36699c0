/*
 * Drives the app's entry screens from end to end under SscTestRunner. It covers launch routing,
 * sign-in checks, the account-type switch, the three-tab main screen with its update offer, the
 * mine tab's profile, QR code, cache and exit actions, and the update download service. Each test
 * builds real activities or the service with Robolectric and acts on views through the runner's
 * helpers. It then checks which screen was started next, which toast appeared and what UserCache
 * holds. Tests that need a session call signIn first, because UserCache carries the token from
 * screen to screen.
 */
package com.tordador.socialsciencecloud.account;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.Request;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.SscTestRunner;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.cache.UserCache;
import com.tordador.socialsciencecloud.service.UpdateService;
import com.tordador.socialsciencecloud.ui.ForgetPasswordOfCompanyActivity;
import com.tordador.socialsciencecloud.ui.LoginActivity;
import com.tordador.socialsciencecloud.ui.MainActivity;
import com.tordador.socialsciencecloud.ui.RegisgerOfCompanyActivity;
import com.tordador.socialsciencecloud.ui.SocialApplication;
import com.tordador.socialsciencecloud.ui.mine.MineFragment;
import com.tordador.socialsciencecloud.ui.msgcenter.MessageCenterFragment;
import com.tordador.socialsciencecloud.ui.socialsciapp.SocialScienceFragment;
import com.velroro.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.tordador.socialsciencecloud.SscTestRunner.*;
import static com.tordador.socialsciencecloud.account.AccountKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J01 start, J02 login, J03 main, J10 mine, J12 update. */
@RunWith(SscTestRunner.class)
public class AccountEntryTest {

    @Test
    public void j01_launcherOpensLoginOrMainWithSavedToken() {
        // The rest of the test relies on the application object being the app's own class.
        assertTrue(app() instanceof SocialApplication);
        // The launcher intent is resolved from the manifest and must point at LoginActivity. With
        // no token saved, that screen sets up normally and shows its account field.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(LoginActivity.class, launch).setup().get().findViewById(R.id.et_account));

        // With a token saved, the screen is only created, not set up. It must finish at once
        // without showing its form, and then MainActivity must be the next activity started.
        UserCache.saveToken("saved");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).create().get();
        assertTrue(login.isFinishing());
        assertNull(login.findViewById(R.id.et_account));
        assertEquals(MainActivity.class.getName(), nextClass());
    }

    @Test
    public void j02_loginChecksFieldsRefusesWrongPasswordAndSignsIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each clickFor pairs a tap with the toast expected from it. Empty fields are refused in
        // order: first the phone, then the password.
        clickFor(a, R.id.tv_login, "请输入手机号");
        type(a, R.id.et_account, "13800000001");
        clickFor(a, R.id.tv_login, "请输入登录密码");
        type(a, R.id.et_password, "654321");
        // A wrong password gives the refusal toast and leaves the screen open.
        clickFor(a, R.id.tv_login, "账号或密码错误");
        assertFalse(a.isFinishing());

        // With the right password, the screen closes and UserCache holds a non-empty token, the
        // typed account and user id 1. MainActivity is started after that.
        type(a, R.id.et_password, "123456");
        clickFor(a, R.id.tv_login, "登录成功");
        assertTrue(a.isFinishing());
        assertFalse(UserCache.getToken().isEmpty());
        assertEquals("13800000001", UserCache.getAccount());
        assertEquals("1", UserCache.getUserId());
        assertEquals(MainActivity.class.getName(), nextClass());
    }

    @Test
    public void j02_unitAccountHidesAppealAndOpensUnitScreens() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // pick(1) chooses the second entry in the account-type list. That entry hides the appeal
        // link and sends forget-password and register to the unit screens.
        click(a, R.id.et_account_type);
        pick(1);
        assertEquals("单位账户", text(a, R.id.et_account_type));
        assertEquals(View.GONE, a.findViewById(R.id.tv_appeal).getVisibility());
        click(a, R.id.tv_forget_password);
        assertEquals(ForgetPasswordOfCompanyActivity.class.getName(), nextClass());
        click(a, R.id.tv_register);
        assertEquals(RegisgerOfCompanyActivity.class.getName(), nextClass());
    }

    @Test
    public void j03_mainHostsThreeTabsAndOffersTheNewerVersion() {
        signIn("13800000001");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = m.getSupportFragmentManager();
        // The first tab's fragment is visible from the start. The message fragment may not exist
        // until its tab is tapped, so its presence is waited for.
        assertTrue(fm.findFragmentByTag(SocialScienceFragment.TAG).isVisible());
        click(m, R.id.tv_tab_msg);
        waitFor(() -> fm.findFragmentByTag(MessageCenterFragment.TAG) != null);
        assertTrue(fm.findFragmentByTag(MessageCenterFragment.TAG).isVisible());
        // Switching tabs hides the earlier fragment rather than removing it, so that fragment
        // stays findable by tag.
        assertTrue(fm.findFragmentByTag(SocialScienceFragment.TAG).isHidden());
        click(m, R.id.tv_tab_mine);
        waitFor(() -> fm.findFragmentByTag(MineFragment.TAG) != null && fm.findFragmentByTag(MineFragment.TAG).isVisible());

        // Pressing the positive button of the update dialog starts UpdateService. The service gets
        // version name 1.1 and a download URL on the configured host.
        pressPositive(AlertDialog.class);
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        assertEquals("1.1", service.getStringExtra(UpdateService.VERSIONNAME));
        assertTrue(service.getStringExtra(UpdateService.DOWNLOAD_URL).startsWith(HostConfig.getHost()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the QR code's pixels are read back, at a phone's density
    @Config(qualifiers = "xxhdpi")
    public void j10_mineShowsUserCleansCacheAndExitsToLogin() throws Exception {
        signIn("13800000001");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.tv_tab_mine);
        View mine = m.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).getView();
        // The name appears only after the profile request answers, so the test polls for it.
        waitFor(() -> "张研".equals(text(mine, R.id.tv_name)));
        // Glide keeps its request as the view's tag: complete once the image came from the stand-in.
        waitFor(() -> ((Request) mine.findViewById(R.id.iv_avatr).getTag()).isComplete()
                && ((Request) mine.findViewById(R.id.iv_qrcode).getTag()).isComplete());
        // the QR code shown is the signed-in user's own: it reads back as their id
        Drawable qr = ((ImageView) mine.findViewById(R.id.iv_qrcode)).getDrawable();
        // Glide may wrap the loaded image in a TransitionDrawable while it fades in. Layer 1 is
        // the target, and its current frame is a GlideBitmapDrawable holding the bitmap.
        Bitmap b = ((GlideBitmapDrawable) (qr instanceof TransitionDrawable ? ((TransitionDrawable) qr).getDrawable(1) : qr).getCurrent()).getBitmap();
        // The ARGB pixels are copied row by row into one int array. ZXing binarizes and decodes
        // them, and the decoded text must equal user id 1.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals("1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
        clickFor(m, R.id.rl_clean_cache, "缓存已清除");
        // Exit empties the token and finishes the main screen. It leaves AppManager with no
        // current activity and starts LoginActivity.
        click(m, R.id.rl_exit);
        assertEquals("", UserCache.getToken());
        assertTrue(m.isFinishing());
        assertNull(AppManager.getAppManager().currentActivity());
        assertEquals(LoginActivity.class.getName(), nextClass());
    }

    @Test
    @Config(qualifiers = "de-rDE") // a locale that writes decimals with a comma
    public void j12_updateServiceDownloadsWithProgressAndInstalls() {
        // Constant.SDCardRoot is fixed when first loaded (maybe in an earlier test's storage folder).
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.SDCardRoot).getParentFile().toPath());
        // The intent carries the same extras the update dialog sends: a URL on the configured
        // host, and the version name that also names the saved file.
        Intent start = new Intent(app(), UpdateService.class)
                .putExtra(UpdateService.DOWNLOAD_URL, HostConfig.getHost() + HostConfig.ATTACH_URL + "712")
                .putExtra(UpdateService.VERSIONNAME, "1.1");
        // buildService only creates the service, so startCommand is called directly. The download
        // then runs on its own, and a completion toast marks its end.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        waitFor(() -> "文件下载完成".equals(ShadowToast.getTextOfLatestToast()));

        // The file is saved under SDCardRoot in an apk folder, named from the version, so here it
        // is ssc_1.1.apk.
        File apk = new File(Constant.SDCardRoot + "apk", "ssc_1.1.apk");
        assertTrue(apk.length() > 0);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so the test can
        // read what it shows. At the end, the bar is at 100 and the label reads exactly 100% under
        // this locale.
        View shown = n.contentView.apply(app(), new FrameLayout(app()));
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.pb_process)).getProgress());
        assertEquals("100%", text(shown, R.id.tv_progress));

        // The install intent views the APK with its package MIME type. The URI goes through the
        // app's FileProvider authority.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.tordador.socialsciencecloud.fileprovider", install.getData().getAuthority());
    }
}
