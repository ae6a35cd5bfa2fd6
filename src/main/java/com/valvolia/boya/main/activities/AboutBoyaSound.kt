/*
 * Runs the about screen, which shows the app version and a last-update label and loads a fixed web
 * page into an embedded WebView. Every click goes through one onClick handler. It shares a QR code
 * image, opens a store page for rating, or swaps the about panel for the web panel. The swap is
 * held in two LiveData flags of AboutBoyaViewModel, which reach the layout through data binding,
 * and in the local isOfficialWebsiteView flag. back() and the system back key read that flag to
 * undo the swap before closing the activity.
 */
package com.valvolia.boya.main.activities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.valvolia.boya.main.R
import com.valvolia.boya.main.databinding.ActivityAboutBoyaBinding
import com.valvolia.boya.ui.base.BaseVMActivity
import com.valvolia.common.utils.ShareUtils
import com.valvolia.common.utils.StatusBarUtils
import com.valvolia.common.utils.Utils
import com.valvolia.common.utils.launchAppDetail
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Describe  关于我们界面
 */
class AboutBoyaSound : BaseVMActivity(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * Inflating through DataBindingUtil.setContentView means the first access of binding also
     * installs the layout; the lifecycle owner lets bound LiveData values refresh the views.
     */
    val binding : ActivityAboutBoyaBinding by lazy {
        DataBindingUtil.setContentView<ActivityAboutBoyaBinding>(this, R.layout.activity_about_boya).apply {
            lifecycleOwner = this@AboutBoyaSound
        }
    }
    val mAboutBoyaViewModel : AboutBoyaViewModel by viewModel()
    /**
     * True while the web panel replaces the about panel; it must change together with the two view
     * model flags so back() knows which state to undo.
     */
    var isOfficialWebsiteView = false

    override fun create(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBar(this, false, true)
    }

    override fun initView() {
        // Gives the layout the view model, so its LiveData flags reach the layout's bindings.
        binding.aboutBoyaModel = mAboutBoyaViewModel
        binding.rlToolbarBack.setOnClickListener(this)
        binding.rlRecommendToFriends.setOnClickListener(this)
        binding.rlToScore.setOnClickListener(this)
        binding.rlOfficialWebsite.setOnClickListener(this)
    }

    override fun startObserve() {

    }

    /**
     * The version text comes from the installed package; the update label joins a string resource
     * with a fixed date literal.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val versionName = Utils.getVersionName(this)
        binding.tvBoyaVersion.text = "Version $versionName"
        val lastTime = "2022-02-12"
        binding.tvBoyaLastUpdate.text = "${getString(R.string.last_update)} $lastTime"

        // A wide viewport with overview mode fits the page to the screen width; JavaScript and DOM
        // storage are turned on so the page's scripts can run.
        binding.wbOfficialWebsite.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptEnabled = true
            binding.wbOfficialWebsite.settings.setGeolocationEnabled(true)
            binding.wbOfficialWebsite.settings.domStorageEnabled = true
        }
        binding.wbOfficialWebsite.requestFocus()
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.wbOfficialWebsite.webViewClient = WebViewClient()
        binding.wbOfficialWebsite.loadUrl("https://www.vendor-site.example/")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_toolbar_back -> {
                back()
            }
            R.id.rl_recommend_to_friends -> {
                // The drawable is written to a file first because the share helper takes a file
                // path.
                val path = saveImage(R.drawable.boya_share_code)
                ShareUtils.shareImage(this, path)
            }
            R.id.rl_to_score -> {
                gotoScore()
            }
            R.id.rl_official_website ->{
                // Hides the about panel and shows the web panel; isOfficialWebsiteView records the
                // switch for back().
                mAboutBoyaViewModel.rlAboutSmartShow.value = false
                mAboutBoyaViewModel.rlOfficialWebsite.value = true
                isOfficialWebsiteView = true
            }
        }
    }

    /**
     * Returns the absolute path of a fixed file name under filesDir. If that file already exists,
     * the path is returned at once without decoding, so the resource is written only on the first
     * call. Otherwise the resource is decoded and saved as a PNG at quality 100.
     */
    fun saveImage(res: Int): String {
        val filter = "Vendor_Share_QRCode"
        val boyaPath = "${filesDir.absolutePath}/$filter"
        if (File(boyaPath).exists()) {
            return "${filesDir.absolutePath}/$filter"
        }

        Log.i(TAG, "----------------------------------------------------------------")
        val pic = BitmapFactory.decodeResource(resources, res)
        var fos: FileOutputStream? = null
        try {
            // MODE_PRIVATE replaces any existing file and keeps it private to this app;
            // openFileOutput writes to the same filesDir path that is returned below.
            fos = openFileOutput(filter, Context.MODE_PRIVATE)
            pic.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            // Flush and close run whether or not compress succeeded; the null-safe calls cover an
            // open that threw.
            try {
                fos?.flush()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        Log.e(TAG, "绝对路径: ${filesDir.absolutePath}/$filter")
        return "${filesDir.absolutePath}/$filter"
    }

    /**
     * 打开跳转商店详情
     */
    private fun gotoScore() {
        // Build.BRAND is compared as an exact lowercase string. On that brand the store-app URI
        // and then the web URL are both launched; on other brands the helper is called with no URL
        // argument.
        if (Build.BRAND == "samsung") {
            launchAppDetail(this, "samsungapps://ProductDetail/")
            launchAppDetail(this, "http://www.samsungapps.com/appquery/appDetail.as?appId=")
        } else {
            launchAppDetail(this)
        }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * Shared by the toolbar back button and the system back key: the first press leaves the web
     * panel and restores the about panel, and the next press finishes the activity.
     */
    fun back() {
        if (isOfficialWebsiteView) {
            mAboutBoyaViewModel.rlAboutSmartShow.value = true
            mAboutBoyaViewModel.rlOfficialWebsite.value = false
            isOfficialWebsiteView = false
        } else {
            finish()
        }
    }

    companion object {
        private const val TAG = "AboutBoyaSound"
    }
}
