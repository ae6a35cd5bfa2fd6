/*
 * Passes the guide screen's language and guide-flag calls straight through to the injected
 * GuideModel.
 */
package com.valvolia.boya.main.activities

import android.content.Context
import com.valvolia.boya.ui.base.BaseViewModel

class GuideViewModel(val guideModel: GuideModel) : BaseViewModel() {

	fun getLanguage(context: Context): String = guideModel.getLanguage(context)

	fun setGuide(isGuide: Boolean) {
		guideModel.setGuide(isGuide)
	}
}
