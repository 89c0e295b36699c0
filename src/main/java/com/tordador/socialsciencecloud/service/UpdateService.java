/*
 * Downloads a new APK in a background service, shows the progress in one notification and then
 * opens the system installer. A caller starts it through startService with a URL and version name;
 * onStartCommand saves them, builds the notification and queues an OkDownload task whose listener
 * feeds each progress fraction into the notification. The isDownFile flag makes later start
 * requests while a download runs only show a toast. When the download finishes, the installer
 * opens at once and the notification also gets a tap action that installs; on error the
 * notification is removed, and either way the service stops itself.
 */
package com.tordador.socialsciencecloud.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.velroro.logging.Logger;
import com.velroro.utils.Files;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.ui.SocialApplication;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UpdateService extends Service {
    public static final String TAG = "UpdateService";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String VERSIONNAME = "version_name";
    /**
     * One id for every notify and cancel call, so each update replaces the same notification
     * instead of adding a new one.
     */
    private static int NOTIFY_ID = 144;
    /**
     * Set when a download is queued and cleared in onError and onFinish before stopSelf, so a
     * later start request can begin a new download.
     */
    private boolean isDownFile; // 是否开始下载
    private String downloadUrl;//下载路径
    private String versionName;
    private Notification notification;
    private NotificationManager notificationManager;
    private RemoteViews contentView;
    private OkDownload okDownload;
    /**
     * On Android 8 and above the notification is posted only after a channel with this id has been
     * created in initNotification.
     */
    private String channelId = "123456789";
    private String channelName = "社科云";

    public static void startService(Activity mContext, String url, String versionName) {
        Intent intent = new Intent(mContext, UpdateService.class);
        intent.putExtra(DOWNLOAD_URL, url);
        intent.putExtra(VERSIONNAME, versionName);
        mContext.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        // Detaches the listener from the task kept under the download URL, so the task stops
        // calling back into a destroyed service.
        DownloadTask downloadTask = okDownload.getTask(downloadUrl);
        if (downloadTask != null)
            downloadTask.unRegister(downloadListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand");
        // While a download runs, a repeated start request is not used: it only shows a toast and
        // the first download carries on.
        if (isDownFile == false) {
            // A null intent carries no URL, so no notification or download is started.
            if (intent != null) {
                downloadUrl = intent.getStringExtra(DOWNLOAD_URL);//下载地址
                versionName = intent.getStringExtra(VERSIONNAME);//版本名
                Logger.d(TAG, "downloadUrl==" + downloadUrl);
                isDownFile = true;
                // The notification must exist first, because the listener's progress callbacks
                // update contentView and notification.
                initNotification();
                startDownApk();
            }
        } else {
            Toasts.showShort(SocialApplication.getAppContext(), "升级操作中...");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 开始下载
     */
    private void startDownApk() {
        // The target folder is created before the task is queued; the file is saved there as
        // "ssc_" plus the version name plus ".apk".
        Files.makeDir(Constant.SDCardRoot + File.separator + "apk");
        okDownload = OkDownload.getInstance();
        // The task is keyed by the URL, which lets onDestroy find it again through getTask; it is
        // saved and has this listener registered before restart starts the transfer.
        okDownload.request(downloadUrl, OkGo.get(downloadUrl))
                .priority(1)
                .folder(Constant.SDCardRoot + File.separator + "apk")
                .fileName("ssc_" + versionName + ".apk")
                .save()
                .register(downloadListener)
                .restart();

    }

    DownloadListener downloadListener = new DownloadListener(downloadUrl) {
        @Override
        public void onStart(Progress progress) {
            Toasts.showShort(SocialApplication.getAppContext(), "社科云 升级下载开始");
            Logger.d(TAG, "downloadListener start");
        }

        @Override
        public void onProgress(Progress progress) {
            Logger.d(TAG, "downloadListener onProgress");
            Logger.d(TAG, "downloadListener progress :" + progress.toString());
            // The fraction runs from 0 to 1 and becomes the percent shown in the notification.
            updateNotification(progress.fraction);
        }

        @Override
        public void onError(Progress progress) {
            Logger.d(TAG, "downloadListener onError ");
            progress.exception.printStackTrace();
            // Clears the progress notification and the flag, then stops the service, so a later
            // start request can try again.
            removeNotification();
            Toasts.showShort(SocialApplication.getAppContext(), "文件下载出错");
            isDownFile = false;
            stopSelf();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Shows a full bar before the install step.
            updateNotification(1);
            downFinish(file);
            isDownFile = false;
            Toasts.showShort(SocialApplication.getAppContext(), "文件下载完成");
            stopSelf();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    };


    /**
     * 初始化通知
     */
    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android 8 and above need a channel; it is made silent, with no lights, vibration, sound
        // or badge, so the frequent progress updates make no noise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);//不使用指示灯
            channel.setShowBadge(false); //不在桌面图标上显示角标
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);


            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setTicker("社科云升级下载");
            notification = notificationBuilder.build();
            // FLAG_AUTO_CANCEL dismisses the notification when it is tapped, which matters after
            // downFinish gives it an install action.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            contentView = new RemoteViews(getPackageName(), R.layout.layout_update_apk);


            //更新文字
            contentView.setTextViewText(R.id.tv_name, "社科云升级下载");
            contentView.setTextViewText(R.id.tv_progress, "0%");
            // The bar starts indeterminate until the first progress callback sets a real value.
            contentView.setProgressBar(R.id.pb_process, 100, 0, true);
            notification.contentView = contentView;

            notificationManager.notify(NOTIFY_ID, notification);


        } else {
            // Below Android 8 the notification is built without a channel; the custom layout and
            // its starting values match the branch above.
            Notification.Builder notificationBuilder = new Notification.Builder(this);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setTicker("社科云升级下载");

            notification = notificationBuilder.build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            contentView = new RemoteViews(getPackageName(), R.layout.layout_update_apk);


            //更新文字
            contentView.setTextViewText(R.id.tv_name, "社科云升级下载");
            contentView.setTextViewText(R.id.tv_progress, "0%");
            contentView.setProgressBar(R.id.pb_process, 100, 0, true);
            notification.contentView = contentView;

            notificationManager.notify(NOTIFY_ID, notification);
        }
    }

    /**
     * 更新进度
     */
    private void updateNotification(float fraction) {
        // Formatted with a point whatever the device locale, as Float parses it below.
        String result = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(fraction);
        // The fraction is rounded to two decimals, then scaled; for example 0.254 formats as
        // "0.25" and shows 25%.
        contentView.setTextViewText(R.id.tv_progress, (int) (Float.valueOf(result) * 100) + "%");
        contentView.setProgressBar(R.id.pb_process, 100, (int) (Float.parseFloat(result) * 100), false);
        notificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * 移除Notification
     */
    private void removeNotification() {
        notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * 下载完成，开始安装，并让通知点击后也可安装
     */
    private void downFinish(File file) {
        //安装应用
        installApk(file);
        // Tapping the notification later also opens the installer for the same file, in case the
        // first install screen was left.
        notification.contentIntent = PendingIntent.getActivity(UpdateService.this, 0, buildInstallIntent(file), 0);
        notificationManager.notify(NOTIFY_ID, notification);
    }


    private Intent buildInstallIntent(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a service needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        //Android 7.0 特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.tordador.socialsciencecloud.fileprovider",
                    apkFile);
        } else {
            //Android 7.0 以下
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 安装应用
     */
    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //>=Android8
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.tordador.socialsciencecloud.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //>=Android7
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.tordador.socialsciencecloud.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);

        } else {
            //<Android7
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    protected void installApkNew(File file) {
        // Opens the installer with the same intent that the notification tap uses.
        startActivity(buildInstallIntent(file));
    }
}
