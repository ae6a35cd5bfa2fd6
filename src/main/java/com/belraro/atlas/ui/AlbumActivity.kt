/*
 * Shows the locally stored photos in a three-column grid. It lets the user enter a multi-select
 * mode to share, export or delete photos, and overlays a preview fragment for one photo. Photos
 * load off the main thread into the shared photoBeans list, which the adapter, the action handlers
 * and the empty-state check all read, while each photo's isChoice flag carries the selection
 * between them. Clicks pass through onClick, which drops repeated taps and, while a preview is
 * open, only lets a few views close it. Leaving depends on an EventBus message: goBackToVideo
 * finishes only after the camera-view destroy event has arrived.
 */
package com.belraro.atlas.ui

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belraro.atlas.BaseActivity
import com.belraro.atlas.R
import com.belraro.atlas.data.entity.PhotoBean
import com.belraro.atlas.databinding.ActivityAlbumBinding
import com.valvolia.opensdk.utils.FileUtil
import com.belraro.atlas.utils.PhotoUtils
import com.belraro.atlas.utils.PhotoViewModelFactory
import com.valvolia.boya.widgets.utils.DialogUtils
import com.valvolia.common.base.Env
import com.valvolia.common.utils.ContinueToast
import com.valvolia.common.utils.ShareUtils
import com.valvolia.common.utils.TransferUtils
import com.valvolia.common.utils.isApkInDebug
import com.valvolia.common.utils.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 客户端相册
 */
class AlbumActivity : BaseActivity<ActivityAlbumBinding>(), CoroutineScope by MainScope() {

    /**
     * Single touch observer fed every MotionEvent before normal dispatch; registering another
     * listener replaces the previous one.
     */
    private var mPreGestureListener: PreGestureListener? = null

    /**
     * Reassigned by getAllPhoto and handed to the adapter there; later changes (delete) edit its
     * contents in place so the adapter keeps seeing the same list object.
     */
    var photoBeans: MutableList<PhotoBean> = ArrayList()
    lateinit var photoAdapter: PhotoAdapter
    lateinit var mPreviewFragment: PreviewFragment
    /**
     * True from gotoPreview until gotoAlbum; while true, onClick and onBackPressed only close the
     * preview.
     */
    private var isPhotoPreview = false
    /**
     * Time in milliseconds of the last click that onClick accepted, used for the 300 ms repeat
     * filter.
     */
    private var touch_temp_time: Long = 0
    private var isModeSelect = false // 是否处于多选模式
    /**
     * Set only by the EventBus message in onEvent; until then goBackToVideo does nothing.
     */
    private var isCameraView2ManagerDestroy = false

    companion object {
        const val TAG = "AlbumActivity"
    }

    /**
     * Its LiveData fields (ll_empty_tip, rl_edit, ll_operate, tv_more_select, iv_select_all and
     * others) are written here to switch the screen between normal and select mode.
     */
    val viewModel: AlbumViewModel by viewModels {
        PhotoViewModelFactory()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_album
    }

    override fun init(savedInstanceState: Bundle?) {
        // Registered before any loading starts; unregistered again in onDestroy and finish.
        EventBus.getDefault().register(this)
        initData()
        initEvent()
        if (isApkInDebug()) {
            Log.e("TAG", "----init---${Env.APPLICATION}---------")
        }
    }

    private fun initData() {
        mBinding.albumModel = viewModel
        getAllPhoto()
        // The export row is shown only on Android 11 (API 30) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mBinding.llDownload.visibility = View.VISIBLE
        } else {
            mBinding.llDownload.visibility = View.GONE
        }
    }

    fun getAllPhoto() {
        photoBeans.clear()
        // photoAdapter is first assigned in the main-thread block below once loading returns, so
        // cancel, edit and selectMode need this block to have run.
        launch(Dispatchers.IO) {
            photoBeans = PhotoUtils.getInstance().allPhoto
            launch(Dispatchers.Main) {
                photoAdapter = PhotoAdapter(photoBeans, this@AlbumActivity)
                mBinding.rvListView.run {
                    adapter = photoAdapter
                    // No item animator, so the full notifyDataSetChanged refreshes after selection
                    // changes redraw without item animations.
                    itemAnimator = null
                    layoutManager = GridLayoutManager(this@AlbumActivity, 3)
                }

               // Collects viewModel.allPhotos for as long as the activity lifecycle lasts;
               // collectLatest drops an unfinished submitData when a newer value arrives.
               lifecycleScope.launch {
                   viewModel.allPhotos.collectLatest{
                       photoAdapter!!.submitData(it)
                   }
                }

                isSetEmpty()
                Log.d("AlbumActivity", "initData: ${photoBeans!!.size}")
            }
        }
    }

    /**
     * Only switches the empty tip on when the list is empty; it never switches it back off.
     */
    private fun isSetEmpty() {
        if (photoBeans!!.size == 0) {
            viewModel.ll_empty_tip.value = true
            viewModel.file_selector.value = false
        }
    }

    private fun initEvent() {
        mBinding.run {
            ivLeft.setOnClickListener { onClick(it) }
            rlEdit.setOnClickListener { onClick(it) }
            rlMoreSelect.setOnClickListener { onClick(it) }
            ivCancle.setOnClickListener { onClick(it) }
            ivShare.setOnClickListener { onClick(it) }
            ivDownload.setOnClickListener { onClick(it) }
            ivDelete.setOnClickListener { onClick(it) }
            rlPreview.setOnClickListener { onClick(it) }
            llAlbum.setOnClickListener { onClick(it) }
        }
    }

    fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // Example: a tap at 1000 ms is accepted, one at 1250 ms is dropped (250 < 300) without
        // updating the stored time, and one at 1310 ms is accepted (310 against 1000).
        if (current - touch_temp_time < 300) {
            return
        }
        touch_temp_time = current
        if (isPhotoPreview) {
            // While the preview is open, a tap on ll_album, iv_left or rl_edit closes it; every
            // other click, rl_preview included, is swallowed.
            if (v.id == R.id.ll_album && v.id != R.id.rl_preview
                || v.id == R.id.iv_left
                || v.id == R.id.rl_edit) {
                gotoAlbum()
            }
            return
        }
        when (v.id) {
            R.id.iv_left ->  // 返回
                goBackToVideo()
            R.id.rl_edit ->  // 编辑
                edit()
            R.id.rl_more_select -> onSelectAllClick()
            R.id.iv_cancle ->  // 取消
                cancel()
            R.id.iv_share ->  // 分享
                share()
            R.id.iv_download ->  // 下载
                download()
            R.id.iv_delete ->  // 删除
                delete()
        }
    }

    /**
     * @desc 删除事件
     */
    private fun delete() {
        // The chosen photos are gathered only to test whether there are any; the deletion itself
        // works on photoBeans.
        val selectPhotoBeans = ArrayList<PhotoBean>()
        for (photoBean in photoBeans) {
            if (photoBean.isChoice) {
                selectPhotoBeans.add(photoBean)
            }
        }
        if (selectPhotoBeans.size > 0) {
            var alertDialog: AlertDialog? = null
            if (null != alertDialog && alertDialog!!.isShowing) {
                return
            }
            alertDialog = AlertDialog.Builder(this@AlbumActivity).create()
            // The iterator is taken now but advanced only inside the confirmation callback, so it
            // walks photoBeans as it stands when the user confirms.
            val iterator = photoBeans.iterator()
            DialogUtils.showDialog_ok_no_Config2(alertDialog, getString(R.string.atlas_delete_file_q)) {
                val data = ArrayList<PhotoBean>()
                while (iterator.hasNext()) {
                    val photoBean = iterator.next()
                    if (photoBean.isChoice) {
                        val path = photoBean.photoPath
                        // Each chosen photo is deleted in its own IO coroutine; the toast and list
                        // update below do not wait for these to finish.
                        launch(Dispatchers.IO) {
                            PhotoUtils.getInstance().deletePhotoBean(photoBean)
                            val i = FileUtil.deleteSingleFile(path)
                            // A return of 0 from deleteSingleFile counts as success, and only then
                            // is the media scanner asked to rescan the path.
                            if (i == 0) { //执行删除成功，通知系统删除
                                Log.d("AlbumActivity", "delete: deleteSingleFile" + path)
                                MediaScannerConnection.scanFile(
                                    this@AlbumActivity,
                                    arrayOf(path), null, null
                                )
                            }
                        }
                    } else {
                        data.add(photoBean)
                    }
                }
                ContinueToast.getInstance().show(this@AlbumActivity, getString(R.string.atlas_delete_file_success), Toast.LENGTH_SHORT)
                // The list is rebuilt from the unchosen photos only, e.g. five photos with two
                // chosen leave three; clear plus addAll keeps the list object the adapter holds.
                photoBeans.clear()
                photoBeans.addAll(data)

                if (alertDialog != null) {
                    alertDialog!!.dismiss()
                }
                // cancel leaves select mode and refreshes the grid with the shortened list;
                // isSetEmpty then shows the empty tip if nothing remains.
                cancel()
                isSetEmpty()
            }
        } else {
            ContinueToast.getInstance().show(this@AlbumActivity, getString(R.string.atlas_please_select_file), Toast.LENGTH_SHORT)
        }
    }

    /**
     * 下载事件
     */
    private fun download() {
        val selectPhotoBeans = ArrayList<PhotoBean>()
        for (photoBean in photoBeans) {
            if (photoBean.isChoice) {
                selectPhotoBeans.add(photoBean)
            }
        }
        if (selectPhotoBeans.size > 0) {
            var alertDialog: AlertDialog? = null
            if (null != alertDialog && alertDialog!!.isShowing) {
                return
            }
            alertDialog = AlertDialog.Builder(this@AlbumActivity).create()
            val iterator = photoBeans.iterator()
            DialogUtils.showDialog_ok_no_Config2(alertDialog, getString(R.string.atlas_upload_file_q)) {
                while (iterator.hasNext()) {
                    val photoBean = iterator.next()
                    if (photoBean.isChoice) {
                        // The copy via TransferUtils.insertImage runs on IO, while isChoice is
                        // cleared right away on the main thread, before that copy completes.
                        launch(Dispatchers.IO) {
                            TransferUtils.insertImage(photoBean.photoPath, photoBean.photoName, photoBean.mimeType, this@AlbumActivity)
                        }
                        photoBean.isChoice = false
                    }
                }
                if (alertDialog != null) {
                    alertDialog!!.dismiss()
                }
                cancel()
            }
        } else {
            ContinueToast.getInstance().show(this@AlbumActivity, getString(R.string.atlas_please_select_file), Toast.LENGTH_SHORT)
        }
    }

    /**
     * 分享图片
     */
    private fun share() {
        val data = ArrayList<String>()
        for (photoBean in photoBeans) {
            if (photoBean.isChoice) {
                data.add(photoBean.photoPath)
            }
        }
        when {
            // The number of chosen paths picks the action: none gives a toast, one goes to
            // shareImage, two or more to shareMore.
            data.size == 0 -> {
                ContinueToast.getInstance().show(this@AlbumActivity, getString(R.string.atlas_please_select_file), Toast.LENGTH_SHORT)
            }
            data.size == 1 -> {
                ShareUtils.shareImage(this@AlbumActivity, data[0])
            }
            else -> {
                ShareUtils.shareMore(this@AlbumActivity, data)
            }
        }
    }

    fun getModeSelect(): Boolean {
        // Read by code outside this class to know whether select mode is on.
        return isModeSelect
    }

    override fun onPause() {
        super.onPause()
        loge { "----------AlbumActivity---------onPause---------------------" }
    }

    override fun onStop() {
        super.onStop()
        loge { "----------AlbumActivity---------onStop---------------------" }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancels coroutines started through this activity's MainScope, such as a pending load or
        // per-photo deletes; the lifecycleScope collector ends with the lifecycle instead.
        coroutineContext.cancel()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Any) {
        // Every posted object reaches this method on the main thread; only these two strings,
        // compared by equality, trigger anything.
        if (event == "MSG_CAMERAVIEW2MANAGE_DESTROY") {
            isCameraView2ManagerDestroy = true
        } else if (event == "MSG_PHOTO_SAVE_SUCCESS") {
            ContinueToast.getInstance().show(this@AlbumActivity, getString(R.string.atlas_update_file_success), Toast.LENGTH_SHORT)
        }
    }

    /**
     * 跳转到预览界面
     */
    fun gotoPreview(mBundle: Bundle) {
        if (isApkInDebug()) {
            Log.e("TAG", "-----------AlbumActivity: gotoPreview")
        }

        // Each call replaces the previous PreviewFragment in rl_preview with a new one. gotoAlbum
        // only hides it and does not remove it.
        val trans = supportFragmentManager.beginTransaction()
        // The previous fragment is removed in the same transaction, so only one PreviewFragment
        // sits in rl_preview at a time.
        if (::mPreviewFragment.isInitialized) {
            trans.remove(mPreviewFragment)
        }
        mPreviewFragment = PreviewFragment()
        mPreviewFragment.arguments = mBundle
        trans.add(R.id.rl_preview, mPreviewFragment!!, "mPreviewFragment")
        trans.show(mPreviewFragment!!)
        trans.commit()
        // Set at once even though commit applies the transaction asynchronously.
        isPhotoPreview = true
    }

    fun gotoAlbum() {
        val trans = supportFragmentManager.beginTransaction()
        Log.d(TAG, "gotoAlbum: ")
        // Reached only while isPhotoPreview is true, which means gotoPreview has already assigned
        // mPreviewFragment.
        trans.hide(mPreviewFragment)
        trans.commit()
        // hide only changes visibility and leaves the fragment's lifecycle state as it is, so
        // onStop is called directly here.
        mPreviewFragment.onStop()
        isPhotoPreview = false
    }

    /**
     * 取消按钮事件
     */
    fun cancel() {
        isModeSelect = false
        // selectMode(false) clears isChoice on every photo and returns the select-all label.
        viewModel.tv_more_select.value = selectMode(false)
        viewModel.rl_more_select.value = false
        viewModel.iv_select_all.value = R.drawable.atlas_unchose
        viewModel.rl_edit.value = true
        viewModel.ll_operate.value = false
        if (photoBeans!!.size == 0) {
            viewModel.file_selector.value = false
        }
        photoAdapter!!.notifyDataSetChanged()
    }

    /**
     * 编辑事件
     */
    fun edit() {
        // Select mode is entered only when there is at least one photo.
        if (photoBeans!!.size > 0) {
            viewModel.rl_more_select.value = true
            viewModel.rl_edit.value = false
            viewModel.ll_operate.value = true
            viewModel.tv_more_select.setValue(getString(R.string.tv_file_select_all))

            isModeSelect = true
            photoAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 全选 点击事件
     */
    private fun onSelectAllClick() {
        // The label text itself acts as the toggle state: showing the select-all string means
        // choose everything, anything else means clear everything.
        if (viewModel.tv_more_select.value == getString(R.string.tv_file_select_all)) {
            viewModel.tv_more_select.value = (selectMode(true))
            viewModel.iv_select_all.value = (R.drawable.atlas_chose)
        } else {
            viewModel.tv_more_select.value = (selectMode(false))
            viewModel.iv_select_all.value = (R.drawable.atlas_unchose)
        }

    }


    /**
     * 是否选择全部
     */
    fun selectMode(isSet: Boolean): String {
        // Returns the label for the toggle: true marks every photo chosen and returns the
        // dialog_cancel string, false clears them and returns the select-all string; only the true
        // branch touches isModeSelect.
        var mode = ""
        if (isSet) {
            mode = resources.getString(R.string.dialog_cancel)
            isModeSelect = true
            for (item in photoBeans) {
                item.isChoice = true
            }
        } else {
            for (item in photoBeans) {
                item.isChoice = false
            }
            mode = resources.getString(R.string.tv_file_select_all)
        }
        photoAdapter!!.notifyDataSetChanged()
        return mode
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun finish() {
        // Selection is cleared first, then the recording screen is opened by its ARouter path
        // before this activity finishes with the fade transition.
        cancel()
        ARouter.getInstance().build("/main/VideoRecordActivity").navigation()
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in)
        super.finish()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // The first back press closes an open preview; the next one goes through goBackToVideo.
        if (isPhotoPreview) {
            gotoAlbum()
        } else {
            goBackToVideo()
        }
    }

    fun goBackToVideo() {
        // Until the camera-view destroy message has arrived, back presses and iv_left do nothing.
        if (isCameraView2ManagerDestroy) {
            finish()
        }
    }


    /******触摸事件*****/
    interface PreGestureListener {
        fun onTouch(ev: MotionEvent): Boolean
    }

    fun registerMyTouchListener(listener: PreGestureListener) {
        mPreGestureListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mPreGestureListener != null) {
            // The listener sees each event before normal dispatch, but its return value is
            // ignored, so it can observe events without consuming them.
            mPreGestureListener!!.onTouch(ev)
        }

        return super.dispatchTouchEvent(ev)
    }

}
