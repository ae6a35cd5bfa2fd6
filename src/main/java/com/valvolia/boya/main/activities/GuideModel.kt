/*
 * Backs the guide screen's settings and its start-up permission step, and writes results into the
 * shared AppConfig singleton. permission requests write-external-storage access. On grant,
 * passPermissions clears the recording and video directories on a background coroutine; on denial,
 * it calls the caller's callback. getLanguage both returns the device language and records it in
 * AppConfig.
 */
package com.valvolia.boya.main.activities

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.valvolia.boya.main.utils.DirUtils
import com.valvolia.boya.media.config.AudioSetting
import com.valvolia.boya.media.config.VideoSetting
import com.valvolia.common.db.AppConfig
import com.valvolia.common.model.BaseModel
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GuideModel : BaseModel() {

	private val mAppConfig = AppConfig.getInstance()

	fun getLanguage(context: Context): String {
		val resources: Resources = context.resources
		val configuration: Configuration = resources.configuration
		val currentLocale: Locale = configuration.locale
		val language = currentLocale.language
		// Stores 1 for "en" and 0 for any other language, so "fr" stores 0.
		if ("en" == language){
			mAppConfig.language = 1
		}else{
			mAppConfig.language = 0
		}
		return language
	}

	fun setGuide(isGuide: Boolean){
		mAppConfig.showGuide = isGuide
	}

	fun permission(activity: Activity, denied: () -> Unit){
		AndPermission.with(activity)
			.runtime()
			.permission("android.permission.WRITE_EXTERNAL_STORAGE")
			.rationale { _, _, executor -> //不提示，直接继续请求
				executor!!.execute()
			}
			.onGranted { //授予全部权限
				passPermissions(true)

			}
			.onDenied { //拒绝部分权限
				passPermissions(false)
				denied()
			}
			.start()
	}

	private fun passPermissions(grant: Boolean = false) {
		if (grant) {
			// 删除以前的录音和视频文件
			GlobalScope.launch(Dispatchers.IO){
				val recordPath = AudioSetting.getInstance().recordDir
				DirUtils.deleteDirFiles(File(recordPath))
				val videoPath = VideoSetting.getInstance().videoRecordDir
				DirUtils.deleteDirFiles(File(videoPath))
			}
		}
	}
}
