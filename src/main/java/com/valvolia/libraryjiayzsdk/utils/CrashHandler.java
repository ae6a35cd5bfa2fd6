/*
 * Catches crashes for the whole process by installing itself as the default uncaught-exception
 * handler and remembering the one it replaced. On a crash it collects the app version and Build
 * fields into infos. It then writes the stack trace and its causes to a time-named .log file on
 * external storage from a helper thread, waits for that write, and passes the exception to the
 * previous handler. getInstance followed by one init call must happen before any crash for this
 * chain to work.
 */
package com.valvolia.libraryjiayzsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.valvolia.common.utils.LogUtil;
import com.valvolia.common.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * @Description Apk崩溃异常捕获
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Built on the first getInstance call, under a lock on the class.
     */
    private static CrashHandler instance;
    /**
     * The handler in place before init; every crash is passed on to it, so the earlier crash
     * behaviour still runs.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;
    // 用来存储设备信息和异常信息
    private Map<String, String> infos = new HashMap<>();
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");// 用于格式化日期,作为日志文件名的一部分

    public static CrashHandler getInstance() {
        if (instance == null)
            synchronized (CrashHandler.class) {
                if (instance == null)
                    instance = new CrashHandler();
            }
        return instance;
    }

    /**
     * Call once: a second call would store this object as its own previous handler.
     */
    public void init(Context ctx) {
        this.mContext = ctx;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义错误处理,收集设备信息并将错误信息保存到文件.
     *
     * @param e
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable e) {
        if (e == null) {
            return false;
        }
        // Runs on the crashing thread, filling infos before the file is written.
        collectDeviceInfo(mContext);
        final CountDownLatch saved = new CountDownLatch(1);
        // Looper.prepare gives the writer thread a message queue for Looper-bound calls such as
        // toasts.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                try {
                    saveCatchInfo2File(e);
                } finally {
                    // Counted down before Looper.loop, which blocks for the life of the thread;
                    // waiting for the thread to end would never return.
                    saved.countDown();
                }
                Looper.loop();
            }
        }.start();
        try {
            // Holds the crashing thread until the log is written, so the previous handler cannot
            // end the process first.
            saved.await();
        } catch (InterruptedException ie) {
            // Keeps the interrupt flag and moves on to the previous handler without waiting for
            // the log.
            Thread.currentThread().interrupt();
        }
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as the text null.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("保存crash信息时出错", e);
        }
        // Reads each static field of Build, such as MODEL or BRAND, by reflection; a field that
        // throws, for example a null value on toString, is only logged, and the rest are still
        // stored.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                LogUtil.d(field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                LogUtil.e("保存crash信息时出错", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param e
     * @return 返回文件名称
     */
    private String saveCatchInfo2File(Throwable e) {
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        // Each cause is printed with its own stack trace, one after another, in the same text.
        Throwable cause = e.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        try {
            String time = formatter.format(new Date());
            // One file per second of crash time; a second crash within the same second writes to
            // the same name.
            String fileName = time + ".log";
            // With no mounted storage nothing is written, but the name is still returned.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String path = String.format(Locale.getDefault(),
                        "%s/BoyaRecorder/log/",
                        Environment.getExternalStorageDirectory().getAbsolutePath());
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
            return fileName;
        } catch (Exception e1) {
            LogUtil.e("an error occured while writing file...", e1);
        }
        // Reached only when writing threw.
        return null;
    }

    /**
     * 读取日志文件并逐行输出
     */
    private void sendCrashLog(String filePath) {
        // Prints a saved log line by line to the debug log, decoding it as GBK; a missing file
        // only shows a toast.
        File file = new File(filePath);
        if (!file.exists()) {
            Utils.showToast("日志文件不存在！");
            return;
        }
        FileInputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = new FileInputStream(filePath);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "GBK"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                LogUtil.d(line.toString());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the stream beneath it.
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
