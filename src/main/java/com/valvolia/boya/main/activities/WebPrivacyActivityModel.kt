/*
 * Declares an empty model for the privacy screen's view model.
 */
package com.valvolia.boya.main.activities

import com.valvolia.common.model.BaseModel

class WebPrivacyActivityModel : BaseModel()
