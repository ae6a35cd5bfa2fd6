/*
 * Checks a server for a newer app version and, when the user agrees, downloads, verifies and
 * installs the new APK. checkVersion runs the HTTP check on a worker thread, compares dotted
 * version numbers and posts the update dialog to the main thread. Confirming the dialog starts
 * downLoadApk, which shows a ProgressDialog and runs getFileFromServer on another thread. That
 * download writes progress to both the dialog and a custom notification. The file's signer set is
 * then compared with the installed app's before installApk hands the file to the package
 * installer. ServerVersion, pd and notificationManager are shared across these steps, so the steps
 * must run in this order.
 */
package com.valvolia.libraryjiayzsdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valvolia.libraryjiayzsdk.R;
import com.valvolia.libraryjiayzsdk.listener.HttpCallBack;
import com.valvolia.libraryjiayzsdk.receiver.NotificationBroadcastReceiver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class APPVersionUpdate {
    //  本地版本
    private String localVersion;

    // 服务器版本
    private String ServerVersion;

    /**
     * 测试环境
     */
    private final String DownloadUrl_Test = "http://www.vendor.example/software/andriod/update/test/SmartRecorder.apk";

    /**
     * 正式环境
     */
    private final String DownloadUrl_Official = "http://www.vendor.example/software/andriod/update/official/SmartRecorder.apk";

    // 提示使用AlertDialog
    private AlertDialog m_alertdialog;

    /**
     * Created in downLoadApk and passed to getFileFromServer, which sets its maximum and progress
     * in KB.
     */
    ProgressDialog pd; // 进度条对话框

    public Context mContext;

    public Activity mActivity;

    public Utils Util = new Utils();

    public HttpUtils mHttpUtils = new HttpUtils();

    /**
     * Set by getFileFromServer; installApk uses it directly, while the failure path checks it for
     * null first.
     */
    private NotificationManager notificationManager;
    /**
     * One fixed id, so each notify replaces the same progress notification and cancel removes it.
     */
    private int NOTIFICATION = 1000;

    /**
     * 构造函数
     */
    public APPVersionUpdate(Context context) {
        this.mContext = context;
        // The cast requires an Activity; mActivity is used to reach the UI thread after a failed
        // download.
        mActivity = (Activity) context;
    }

    /**
     * 检查版本，是否需要更新
     *
     * @param pesonal 是否为个人点击检查更新
     */
    public void checkVersion(final boolean pesonal) {
        // 获取软件版本名，对应AndroidManifest.xml下android:versionName
        localVersion = Utils.getVersionName(mContext);
        // A manual check shows toasts for checking, failure and being up to date; an automatic one
        // stays silent unless an update is found.
        if (pesonal) {
            // 提示用户检查更新
            Toast.makeText(mContext, mContext.getString(R.string.app_update_check), Toast.LENGTH_SHORT).show();
        }
        // The network call runs off the main thread; each UI reaction below is posted back to the
        // main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHttpUtils.Http_check_Updata(new HttpCallBack<String>() {
                    @Override
                    public void onFailed(int code, String errorMsg) {
                        LogUtil.e("获取失败errorMsg=" + errorMsg);
                        // 切换到主线程
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() { // 这里写你要在主线程中执行的代码
                                if (pesonal) {
                                    Toast.makeText(mContext, mContext.getString(R.string.app_update_check_error), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtil.e("获取成功：服务端版本v " + result);
                        // An empty answer ends the check without any message, even for a manual
                        // one.
                        if (result == null || result.equals("")) {
                            return;
                        }

                        // 获取服务器的版本号
                        ServerVersion = result;
                        LogUtil.i("当前版本: " + localVersion + ",服务器版本号:" + ServerVersion);
                        // Versions are compared part by part as integers: major, then minor, then
                        // the third part only when both strings have one. Local 1.2.9 against
                        // server 1.3.0 is newer by minor; local 1.2 against 1.2.5 is not flagged,
                        // because the local string has no third part. Both strings need at least
                        // two numeric parts.
                        String serverVersion[] = ServerVersion.split("\\.");
                        String localVersions[] = localVersion.split("\\.");
                        boolean isNewVersion = false;
                        if ((Integer.parseInt(localVersions[0]) < Integer.parseInt(serverVersion[0])) || (Integer.parseInt(localVersions[0]) == Integer.parseInt(serverVersion[0]) && (Integer.parseInt(localVersions[1]) < Integer.parseInt(serverVersion[1])))) {
                            isNewVersion = true;
                        } else if (localVersions.length > 2 && serverVersion.length > 2 && Integer.parseInt(localVersions[0]) == Integer.parseInt(serverVersion[0]) && (Integer.parseInt(localVersions[1]) == Integer.parseInt(serverVersion[1])) && Integer.parseInt(localVersions[2]) < Integer.parseInt(serverVersion[2])) {
                            isNewVersion = true;
                        }
                        if (isNewVersion) {
                            // 切换到主线程
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() { // 这里写你要在主线程中执行的代码
                                    // 显示提示更新对话框
                                    showUpdateDialog();
                                }
                            });
                        } else {
                            if (pesonal) {
                                // 切换到主线程
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() { // 这里写你要在主线程中执行的代码
                                        // 提示用户已经是最新版本
                                        Toast.makeText(mContext, mContext.getString(R.string.app_update_new_tip), Toast.LENGTH_LONG).show();
                                    }
                                }, 2000);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 检查到有新版本，提示用户是否更新
     */
    private void showUpdateDialog() {
        // A dialog that is already showing is kept, so repeated checks do not stack dialogs.
        if ((m_alertdialog != null) && m_alertdialog.isShowing()) {
            return;
        }
        m_alertdialog = new AlertDialog.Builder(mContext).create();
        // The server version fills the placeholder of the message; the confirm listener starts the
        // download and then closes the dialog.
        DialogUtils.showDialogConfig(mContext, m_alertdialog, mContext.getString(R.string.app_update_title), String.format(mContext.getString(R.string.app_update_content), ServerVersion), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 下载APK
                downLoadApk();
                m_alertdialog.cancel();
            }
        });
    }

    /**
     * 开启进度条
     */
    private void downLoadApk() {
        // 启动进度条
        pd = new ProgressDialog(mContext);
        // Horizontal style lets the KB counts set by getFileFromServer show as a bar.
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(mContext.getString(R.string.title_downing_update));
        // Stays up until the download thread ends it, on success or failure.
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    //从服务器获取APK
                    File file = getFileFromServer(DownloadUrl_Official, pd, null);
                    if (!hasInstalledAppSignature(file)) {
                        // Throwing sends a mismatch down the same path as network errors: the
                        // dialog closes, the notification is removed and an error toast is shown.
                        throw new SecurityException("APK signature does not match installed app");
                    }
                    sleep(3000);
                    //安装
                    installApk(file);
                    //结束进度条
                    pd.dismiss();
                } catch (Exception e) {
                    // Any step from the download to installApk can throw, so everything set up
                    // earlier is torn down here.
                    pd.dismiss();
                    if (notificationManager != null) {
                        notificationManager.cancel(NOTIFICATION);
                    }
                    e.printStackTrace();
                    // Toasts need the UI thread, so the message goes back through the activity.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, mContext.getString(R.string.app_update_error_tip), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 校验下载的APK签名与当前应用签名一致
     */
    @SuppressWarnings("deprecation")
    private boolean hasInstalledAppSignature(File file) {
        // A missing file counts as a mismatch, so a failed download never reaches the installer.
        if (file == null || !file.isFile()) {
            return false;
        }
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Missing signature data on either side is treated as not matching.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Sets ignore order: the archive must carry exactly the installed app's certificates,
            // with none extra and none missing.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示Dialog
     */
    private void showDownload() {
        // Only re-shows a dialog that downLoadApk already created.
        if (null != pd)
            pd.show();
    }

    /**
     * 安装app
     *
     * @param file
     */
    private void installApk(File file) {
        // 取消通知
        notificationManager.cancel(NOTIFICATION);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT < 24) { //7.0以下的Android版本
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {// android7.0以上
            Uri uri = FileProvider.getUriForFile(mContext, "com.valvolia.saramonic.recorder.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // NEW_TASK lets the installer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 从服务器中下载APK
     */
    @SuppressLint("SetTextI18n")
    public File getFileFromServer(String url, ProgressDialog pd, String parameter) throws Exception {
        // 1.创建NotificationManager类
        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; this one has high importance but no sound, and
        // setOnlyAlertOnce below keeps the many progress updates from alerting again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("CHANNEL_ONE_ID1",
                    "CHANNEL_ONE_NAME1", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        Intent intent = new Intent(mContext, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked_");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        Notification.Builder notifiBuilder = new Notification.Builder(mContext);
        notifiBuilder.setSmallIcon(R.drawable.boya_icon)
                .setTicker("SmartRecorder")
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifiBuilder.setChannelId("CHANNEL_ONE_ID1");
        }
        // 更改通知样式
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(),
                R.layout.app_upgrade_notification);
        // Custom layout whose progress bar and texts the read loop updates; each change needs a
        // new notify with a rebuilt notification.
        contentView.setImageViewResource(R.id.notif_icon_app, R.drawable.boya_icon);
        contentView.setTextViewText(R.id.notif_title, "下载中");
        contentView.setTextViewText(R.id.notif_context, "0%");
        notifiBuilder.setContent(contentView);
        // The 0% notification is shown before any network work starts.
        notificationManager.notify(NOTIFICATION, notifiBuilder.build());

        // Without mounted external storage nothing is downloaded and null is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //创建URL对象
            URL myURL = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
            conn.setConnectTimeout(5000);
            // Identity encoding keeps the body uncompressed, so getContentLength matches the bytes
            // read and progress can reach 100%.
            conn.setRequestProperty("Accept-Encoding", "identity");
            // Maximum in KB: a 5,242,880-byte file gives 5120; an unknown length of -1 gives 0.
            int maxLength = (int) ((conn.getContentLength()) / 1024.0);
            pd.setMax(maxLength);
            InputStream is = conn.getInputStream();
            // A non-200 status returns null with the notification still showing; the failure path
            // in downLoadApk cancels it.
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The folder and file name at the storage root are fixed, so each download replaces
            // the previous APK.
            String tmpPath = Environment.getExternalStorageDirectory() + File.separator + "SmartRecorder";
            File tmpFile = new File(tmpPath);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
            File file = new File(tmpPath, "SmartRecorder.apk");

            FileOutputStream fos = new FileOutputStream(file);

            BufferedInputStream bins = new BufferedInputStream(is);
            try {
                int len;
                int total = 0;
                int lastCnt = 0;
                int fileLength;
                byte[] bt = new byte[1024];
                while ((len = bins.read(bt)) != -1) {
                    fos.write(bt, 0, len);
                    total += len;
                    // Progress counts whole KB; the remainder of the division is dropped.
                    int value = total / 1024;
                    pd.setProgress(value);
                    fileLength = (int) ((conn.getContentLength()) / 1024.0);
                    // Percent done: 2560 of 5120 KB gives 50. With an unknown length it stays 0,
                    // so the notification never moves past 0% while the dialog still counts KB.
                    int tmp = fileLength > 0 ? (int) value * 100 / fileLength : 0;
                    //每隔百分之一通知一次
                    if (tmp > lastCnt) {
                        String a = "进度：" + tmp + "%";
                        String b = value + "/" + fileLength;
                        //第一个参数是通知的最大进度。第二个参数是目前的进度 ，第三个参数表示不确定进度，一般为false
                        contentView.setProgressBar(R.id.notif_press, fileLength, value, false);
                        contentView.setTextViewText(R.id.notif_context, a);
                        contentView.setTextViewText(R.id.notif_text, b);
                        notificationManager.notify(NOTIFICATION, notifiBuilder.build());
                        lastCnt = tmp;
                    }
                }
            } finally {
                // Nested finally blocks close the file, then the streams, then the connection, so
                // a failing close still lets the later ones run.
                try {
                    fos.close();
                } finally {
                    try {
                        bins.close();
                        is.close();
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            // Returned only after the streams are closed, so the signature check reads a complete
            // file.
            return file;
        } else {
            return null;
        }
    }
}
