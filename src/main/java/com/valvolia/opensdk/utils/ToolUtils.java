/*
 * Static helpers shared by app code: level math over 16-bit PCM samples, device and package
 * lookups, service checks, camera, gallery and contacts intents, list and keyboard UI tweaks,
 * locale switching, audio route lookup and a microphone probe. Every caller shares two pieces of
 * state: a five-thread pool that runs submitted work in the background, and the last accepted
 * click time used by the double-click filter. Several lookups catch their exceptions and return a
 * fixed fallback instead of throwing.
 */
package com.valvolia.opensdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaRouter;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valvolia.opensdk.media.OpenRecorder;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ToolUtils {



    /**
     * Maps a channel mode to a channel count. The two single-side mono modes give 1 when isSave is
     * true and 2 otherwise, stereo gives 2, and any other mode gives 1. For example,
     * CHANNEL_MONO_LEFT with isSave false gives 2.
     */
    public static int getChanell(boolean isSave, OpenRecorder.ChannelMode mChannelMode) {
        switch (mChannelMode) {
            case CHANNEL_MONO_LEFT:
            case CHANNEL_MONO_RIGHT:
                return isSave == true ? 1 : 2;
            case CHANNEL_STEREO:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Returns mean power in decibels relative to a sample value of 1. Squares are summed over the
     * whole array but divided by readBytes, so readBytes is expected to equal the number of
     * samples passed in. Example: 100 samples all equal to 100 with readBytes 100 give a mean of
     * 10000, and 10 * log10(10000) = 40.
     */
    public static double getDB(short[] buffer, int readBytes) {
        long v = 0;
        // 将 buffer 内容取出，进行平方和运算
        for (int i = 0; i < buffer.length; i++) {
            // Each product is computed in int, and the largest, 32768 squared, still fits; the
            // running sum is kept in a long.
            v += buffer[i] * buffer[i];
        }
        // 平方和除以数据总长度，得到音量大小。
        double mean = v / (double) readBytes;
        // A mean of zero or less is replaced by 1, so silence gives 0 dB rather than the negative
        // infinity of log10(0).
        double volume = 10 * Math.log10(mean <= 0 ? 1 : mean);
        return volume;
    }

    /**
     * Returns the root mean square level as a fraction of 16-bit full scale, using the same
     * summing and division as getDB. Example: 100 samples all equal to 100 with readBytes 100 give
     * sqrt(10000) / 32768, about 0.003. A full-scale square wave gives 1.
     */
    public static double getDBMath(short[] buffer, int readBytes) {
        long v = 0;
        // 将 buffer 内容取出，进行平方和运算
        for (int i = 0; i < buffer.length; i++) {
            v += buffer[i] * buffer[i];
        }
        // 平方和除以数据总长度，得到音量大小。
        double mean = v / (double) readBytes;
        // The floor of 1 makes silence return 1 / 32768 instead of 0.
        double volume = Math.sqrt(mean <= 0 ? 1 : mean)/ 32768;
        return volume;
    }

    public static void getWH(Context ctx) {

        // Reads the display size in pixels and only logs it; nothing is returned or stored.
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int width = dm.widthPixels; // 屏幕宽（像素，如：480px）
        int height = dm.heightPixels; // 屏幕高（像素，如：800px）
        LogAAR.e("width = "+width+",height = "+height);
    }

    /**
     * 获取手机的型号
     */
    public static String getMobileModel() {
        String mobileModel;
        try {
            mobileModel = android.os.Build.MODEL;
            return mobileModel;
        } catch (Exception e) {
            return "UNKNOW";

        }
    }

    /**
     * 获取程序的名字
     *
     * @param context
     * @return
     */
    public static synchronized String getAppName(Context context) {
        // This is returned when the label lookup throws, for example when labelRes is 0 because
        // the manifest label is a literal string rather than a resource.
        String appName = "SmartRecorder";
        try {
            ApplicationInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo;
            int id = info.labelRes;
            appName = context.getResources().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appName;
    }

    /**
     * 运行一个后台线程
     *
     * @param runnable 需要后台运行的线程
     */

    private static ExecutorService pool = Executors.newFixedThreadPool(5);

    /**
     * Runs the task on a pool of five threads created once when the class loads. While five tasks
     * are running, further tasks wait in the pool's queue. The logged active count is an
     * approximate number of busy threads, taken before this task is added.
     */
    public static void execRunnable(Runnable runnable) {
        LogAAR.d(":当前线程池数量=" + ((ThreadPoolExecutor) pool).getActiveCount());
        pool.execute(runnable);
    }

    /**
     * 释放占用内存大的不用的图片
     *
     * @param imageView
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        // A null view is ignored.
        if (imageView == null)
            return;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // Recycling frees the pixels while the view still holds the drawable. The view
                // must therefore get a new image or be removed before it is drawn again, since a
                // recycled bitmap cannot be drawn.
                bitmap.recycle();
            }


        }
    }

    /**
     * Reads the version name of the context's own package; any failure is printed and an empty
     * string is returned.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same lookup as getVersionName, but returns the integer version code, or -1 on failure.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Compares name against the fully qualified class name of each running service, so a short
     * name never matches. The loop visits every entry without stopping at a match, and
     * Integer.MAX_VALUE asks for all running services with no limit.
     */
    public static boolean isServiceRunning(Context ctx, String name) {
        boolean flag = false;
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> mSvList = am.getRunningServices(Integer.MAX_VALUE);
        for (RunningServiceInfo info : mSvList) {
            if (name.equals(info.service.getClassName())) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * serviceName must be a fully qualified class name that this app's class loader can load. If
     * loading fails, the error is printed, no stop is attempted and false is returned. Otherwise
     * the result comes from stopService, which is true only when a running service was stopped.
     */
    public static boolean stopRunningService(Context ctx, String serviceName) {
        Intent intent = null;
        try {
            intent = new Intent(ctx, Class.forName(serviceName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean ret = false;
        if (intent != null) {
            ret = ctx.stopService(intent);
        }

        return ret;
    }

    private static long lastClickTime;

    /**
     * Returns true when called within 500 ms of the last call that returned false; one timestamp
     * is shared across all callers. A rejected call does not move the timestamp, so time is
     * measured from the last accepted click. Example: after a click accepted at 1000 ms, a call at
     * 1300 returns true, and a call at 1600 returns false and becomes the new reference.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A difference of 0 (the same millisecond) or a negative one after a clock change counts
        // as a new click.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static final String FILE_NAME = "valvolia";

    public static String getMobileBrand(Context ctx) {
        String mobileModel;
        try {
            mobileModel = android.os.Build.BRAND;
            return mobileModel;
        } catch (Exception e) {
            return "UNKNOW";

        }
    }

    /**
     * Opens the camera app to save a full photo to path; the result comes back to the activity's
     * onActivityResult under requestcode. Any exception while building the file URI or starting
     * the activity is printed and swallowed, and then no result callback follows.
     */
    public static void toTakePhoto(int requestcode, Activity activity, String path) {
        Intent openCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        openCamera.putExtra("camerasensortype", 2);
        openCamera.putExtra("autofocus", true);
        openCamera.putExtra("fullScreen", false);
        openCamera.putExtra("showActionIcons", false);
        try {
            openCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
            activity.startActivityForResult(openCamera, requestcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a picker over external-storage images; the chosen image's URI arrives in
     * onActivityResult under requestcode.
     */
    public static void toTakePicture(int requestcode, Activity activity) {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        activity.startActivityForResult(intent, requestcode);

    }

    /**
     * Returns a cursor over phone rows holding display name and number, sorted by name in the
     * locale's collation. A contact with several numbers gives one row per number. The call needs
     * the contacts read permission, the cursor may be null, and the caller owns it and must close
     * it.
     */
    public static Cursor getContactsNameAndNumber(Context mContext) {
        ContentResolver resolver = mContext.getContentResolver();

        Cursor cursor = resolver.query(Phone.CONTENT_URI, new String[]{PhoneLookup.DISPLAY_NAME,
                        Phone.NUMBER},
                null, null,
                PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        return cursor;

    }

    /**
     * Sets the list's height to the sum of all row heights plus the dividers between rows, so
     * every row fits without the list scrolling its own content. Example: three rows measured at
     * 100 px with a 2 px divider give 300 + 2 * 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A fresh view is built for each row with no recycled view passed in.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height regardless of the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // The list must already have layout params, either from being added to a parent or from
        // being given them directly, for this assignment to work.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Toggles between two locales: "zh" switches to English, and any other value, including "en",
     * switches to Chinese. sta must not be null. The call changes the JVM default locale and ctx's
     * resource configuration; text already shown is not reloaded here.
     */
    public static void shiftLanguage(Context ctx, String sta) {
        if (sta.equals("zh")) {
            Locale.setDefault(Locale.ENGLISH);

            Configuration config = ctx.getResources().getConfiguration();
            config.locale = Locale.ENGLISH;
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            ctx.getResources().updateConfiguration(config, dm);
        } else {
            Locale.setDefault(Locale.CHINESE);
            Configuration config = ctx.getResources().getConfiguration();
            config.locale = Locale.CHINESE;
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            ctx.getResources().updateConfiguration(config, dm);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param v
     */
    public static void hideKeyboard(View v) {

        // Uses the view's window token, so the view must be attached to a window for the keyboard
        // to be hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        }
    }

    /**
     * Logs every media route, then reselects the currently selected live-audio route and returns
     * its name. Below API 16 it returns the four-letter text "null", not a null reference.
     */
    public static String getCurrAudioMode(Activity act) {
        String audioModel = "";

        MediaRouter router = (MediaRouter) act.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int count = router.getRouteCount();
            for (int i = 0; i < count; i++) {
                MediaRouter.RouteInfo ri = router.getRouteAt(i);
                LogAAR.e("count=" + count + ",routeInfo=" + ri.toString());
            }
            MediaRouter.RouteInfo ri = router.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO);
            router.selectRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO, ri);
            audioModel = ri.getName().toString();
        } else {
            audioModel = "null";
        }

        return audioModel;
    }


    /**
     * Probes the microphone by opening a mono recorder at 44100 Hz with a 44100-byte buffer and
     * briefly starting it. The result is false if the recorder was not stopped before starting or
     * did not reach the recording state afterwards. The probe needs the record-audio permission.
     * If the recorder failed to initialise, startRecording throws IllegalStateException, which is
     * not caught here.
     */
    public static boolean validateMicAvailability() {
        Boolean available = true;
        AudioRecord recorder =
                new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_DEFAULT, 44100);
        try {
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                available = false;

            }
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                available = false;

            }
            recorder.stop();
        } finally {
            // Released in finally so the microphone is freed even when startRecording throws.
            recorder.release();
        }

        return available;
    }


}
