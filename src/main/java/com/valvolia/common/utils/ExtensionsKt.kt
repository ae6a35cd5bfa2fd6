/*
 * Top-level Android helpers for toasts, debug logging, dp/sp conversion, touch hit tests, ARouter
 * navigation, thumbnail decoding, app-store launching, moving files and splitting byte arrays.
 * Helpers that need an Application get it from getApplication(), which reflects into
 * ActivityThread, so toast, isApkInDebug and the default argument of log all depend on it.
 * isApkInDebug gates many of the Log.e calls. Store launching starts in launchAppDetail, which
 * picks a store package from storePackageMaps or by probing isAppAvailable, then passes it to
 * goAppMarket to fire the view intent.
 */
@file:JvmName("ExtensionsKt")

package com.valvolia.common.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlin.math.ceil

import okio.buffer
import okio.sink
import okio.source

/**
 * Passed as the schema by launchAppDetail, together with oldSamsungSchema, when the fallback scan
 * hits the store package "com.sec.android.app.samsungapps"; goAppMarket appends the app's own
 * package name.
 */
const val newSamsungSchema = "samsungapps://ProductDetail/"

const val oldSamsungSchema = "http://www.samsungapps.com/appquery/appDetail.as?appId="

/**当前手机安卓应用市场map,因不同手机应用市场包名不同所以分别取值.键为厂商,值为定义的packageName.*/
private val storePackageMaps = mapOf(
    "google" to "com.android.vending",
    "huawei" to "com.huawei.appmarket","Huawei" to "com.huawei.appmarket",
    "xiaomi" to "com.xiaomi.market","Xiaomi" to "com.xiaomi.market",
    "oppo" to "com.oppo.market","OPPO" to "com.oppo.market","OnePlus" to "com.oppo.market",
    "vivo" to "com.bbk.appstore",
    "samsung" to "com.sec.android.app.samsungapps",
    "qq" to "com.tencent.android.qqdownloader"
)

/**
 * message is evaluated at once, not lazily; with isShow false the Toast is built but left unshown
 * so the caller can show it later.
 */
fun toast(isShow: Boolean = true, duration: Int = Toast.LENGTH_SHORT,message: () -> CharSequence?) :Toast {
    val toast = Toast.makeText(getApplication(), message(), duration)
    if (isShow) toast.show()
    return toast
}

/**
 * 通过反射 ActivityThread.currentApplication() 获取当前Application
 */
fun getApplication(): Application {
    // Any failure here (class, method or cast) is thrown to the caller; isApkInDebug catches it,
    // but toast does not.
    val activityThreadClass = Class.forName("android.app.ActivityThread")
    return activityThreadClass.getMethod("currentApplication").invoke(Any()) as Application
}
/**
 * 网络检测
 */
fun checkNetWork(context: Context): Boolean {
    val connectivityManager =  context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
    // No active network gives null, which maps to false.
    return activeNetwork?.isConnected ?: false
}

/**
 * 判断点击手势是否在一个view上
 */
fun inRangeOfView(view: View, ev: MotionEvent): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val x = location[0]
    val y = location[1]
    // Edges count as inside: a view at screen (100,200) sized 50x40 accepts x from 100 to 150 and
    // y from 200 to 240.
    if (ev.x < x || ev.x > x + view.width || ev.y < y || ev.y > y + view.height) {
        return false
    }
    return true
}
/**
 * 判断点击手势是否在一个view上
 */
fun inRangeOfView(activity: Activity, centerView: View, width: Int, height: Int, ev: MotionEvent): Boolean {
    val location = IntArray(2)
    centerView.getLocationOnScreen(location)
    val cx = location[0]
    val cy = location[1]
    val sWidth = CUtils.getScreenWidth(activity)
    val sHeight = CUtils.getScreenHeight(activity)

    // The tested rectangle is width x height centred on the screen: on a 1080x1920 screen with
    // 600x400 this gives x=240, y=760, accepting x 240..840 and y 760..1160.
    val x = (sWidth - width) / 2f
    val y = (sHeight - height) / 2f

    Log.e("Externsion","inRangeOfView: x = $x y=$y " +
            " sWidth = $sWidth  sHeight = $sHeight" +
            " width=$width height=$height" +
            "  ev.x = ${ev.x} ev.y= ${ev.y}")

    if (ev.x < x || ev.x > x + width || ev.y < y || ev.y > y + height) {
        return false
    }
    return true
}
/**
 * 判断是否为华为Harmony系统
 */
fun isHuaweiOs(): Boolean {
    // Returns true when Rom.isEmui() does; otherwise true only if the named ohos class can be
    // loaded.
    return if (Rom.isEmui()) {
        true
    } else try {
        Class.forName("ohos.utils.system.SystemCapability")

        true
    } catch (e: ClassNotFoundException) {
        false
    }
}

/**
 * Uses the system display metrics rather than a context's: at density 2.0, 16f.d2px is 32f.
 */
val Float.d2px: Float get(){
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
}
val Float.s2px: Float get() =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 * The isPrint default calls isApkInDebug on every call, and msg is only built when printing.
 */
fun log(isPrint : Boolean = isApkInDebug(),tag: String = "TAG",msg: () -> String){
    if (isPrint){
        Log.e(tag,msg())
    }
}

fun isApkInDebug(): Boolean {
    return try {
        val info = getApplication().applicationInfo
        (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (e: Exception) {
        false
    }
}

val Int.px: Int get() {
    // The result is truncated: 3.px at density 1.5 gives 4.5 and then 4.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()
}

fun Activity.loge(msg: () -> String) {
    if (isApkInDebug()) Log.e("TAG", msg())
}

fun Activity.loge(tag: String = "TAG",log: () -> String) {
    Log.e(tag, log())
}

fun open(path: String,build : ( Postcard.() -> Unit) = {}) : Postcard {

    // The caller's build block runs before navigation(), so extras or flags it sets travel with
    // the route; the same Postcard is returned.
    return ARouter.getInstance().build(path).apply(build).apply { navigation() }

}

fun Activity.openByPathUrl(path: String,isFinish: Boolean = false) {
    open(path)
    // finish() comes after navigation has been requested, so the current Activity closes behind
    // the new one.
    if (isFinish) finish()
}

fun Activity.openByPath(path: String) {
    open(path)
}

//生成缩略图
@Throws(IOException::class)
fun thumbnailImage(path: String, maxWidth: Int, maxHeight: Int): Bitmap? {
    try {
        var fis = BufferedInputStream(FileInputStream(File(path)))
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true //不显示图像，只显示边框大小
        BitmapFactory.decodeStream(fis, null, options)
        fis.close()
        var scale = 0
        // Finds the smallest power-of-two shrink that fits both limits: a 4000x3000 image with
        // limits 1000x1000 stops at scale 2 (1000x750), so inSampleSize becomes 4.
        while (options.outWidth shr scale > maxWidth || options.outHeight shr scale > maxHeight) {
            ++scale
        }
        // The first stream was consumed by the bounds-only pass, so the file is reopened for the
        // real decode.
        fis = BufferedInputStream(FileInputStream(File(path)))
        options.inSampleSize = Math.pow(2.0, scale.toDouble()).toInt()
        options.inJustDecodeBounds = false
        return fis.use { BitmapFactory.decodeStream(it, null, options) }
    } catch (e: Exception) {
        // A missing or unreadable file, or any decode error, returns null instead of throwing.
        return null
    }
}

fun launchAppDetail(context: Context,schema: String = "market://details?id=") {
    val marketKey = Build.BRAND
    if (isApkInDebug()) Log.e("TAG", "--------marketKey: $marketKey-------")
    // The lookup is case-sensitive on Build.BRAND, which is why some vendors appear under two
    // spellings.
    val marketPkg = storePackageMaps[marketKey]
    if (TextUtils.isEmpty(marketPkg)) {
        // mapOf keeps insertion order, so the first installed store in declaration order wins; its
        // package is launched and the loop returns.
        for (eStorePkg in storePackageMaps.values) {
            if (isAppAvailable(context, eStorePkg)) {
                if(eStorePkg == "com.sec.android.app.samsungapps"){
                    goAppMarket(context,eStorePkg,newSamsungSchema)
                    goAppMarket(context,eStorePkg,oldSamsungSchema)
                }else{
                    goAppMarket(context,eStorePkg,schema)
                }

                return
            }
        }
    } else {
        goAppMarket(context,marketPkg!!,schema)
    }
}

private fun goAppMarket(context: Context,marketPkg: String,schema: String) {
    val appPkg = context.packageName
    if (isApkInDebug()) Log.e("TAG", "marketKey: $marketPkg" +   "   --marketPkg: $marketPkg -- appPkg:  $appPkg")
    try {
        val uri = Uri.parse(schema + appPkg)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg)
        // NEW_TASK lets a non-Activity context start the store; a start failure such as no
        // matching activity is only logged.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        if (isApkInDebug()) Log.e("TAG", e.message.toString())
    }
}

fun isAppAvailable(context: Context, pkgName: String): Boolean {
    val pckMan = context.packageManager
    // Linear scan of every installed package; a null list gives false.
    val packageInfos = pckMan.getInstalledPackages(0)
    var pkgInfo: PackageInfo
    if (packageInfos != null) {
        var i = 0
        val size = packageInfos.size
        while (i < size) {
            pkgInfo = packageInfos[i]
            if (pkgInfo.packageName == pkgName) return true
            i++
        }
    }
    return false
}




@Throws(IOException::class)
fun copyAndDeleteFile(fromPath: String, toPath: String) {
    val from = File(fromPath)
    val to = File(toPath)
    if (isApkInDebug()) Log.e("TAG", "----to: ${to.path}----" )
    // The target file is created if absent; any IOException from creating, copying or closing
    // propagates before delete(), so the source is left in place.
    if (!to.exists()) { to.createNewFile() }
    val source = from.source().buffer()
    val sink = to.sink().buffer()
    sink.writeAll(source)
    sink.close()
    source.close()
    // The source is removed only after both streams have been closed.
    from.delete()
}

fun splitBytes(bytes: ByteArray, size: Int): Array<ByteArray> {
    val split = "$size".toDouble()
    // Chunk count rounds up: 10 bytes with size 4 gives ceil(2.5) = 3 chunks, [0,4), [4,8) and
    // [8,10), the last one clamped to the array length.
    val sLen = ceil(bytes.size / split).toInt()
    val b = Array(sLen){ ByteArray(0) }

    for (i in 0 until sLen) {
        val val1 = (i * split).toInt()
        var val2 = (i * split + split).toInt()
        if(val2 > bytes.size) val2 =  bytes.size
        b[i] = bytes.copyOfRange(val1,val2)
    }
    return b
}

fun isSameFileName(inputFileName: String, dataBaseFileName: String): Boolean {
    // The comparison ignores case, so "A.wav" matches "a.WAV".
    return inputFileName.equals(dataBaseFileName,true)
}


fun getImageBounds(img: ImageView): IntArray {
    val width = img.drawable.bounds.width()
    val height = img.drawable.bounds.height()
    val matrix = img.imageMatrix
    val values = FloatArray(10)
    matrix.getValues(values)
    // Displayed size is the drawable bounds times the matrix scale: 200 wide at MSCALE_X 1.5 gives
    // 300; translation and rotation are not taken into account.
    return intArrayOf((width * values[Matrix.MSCALE_X]).toInt(), (height * values[Matrix.MSCALE_Y]).toInt())
}
