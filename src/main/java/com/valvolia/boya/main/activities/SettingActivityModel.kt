/*
 * Empty BaseModel subclass with no members of its own.
 */
package com.valvolia.boya.main.activities

import com.valvolia.common.model.BaseModel

class SettingActivityModel() : BaseModel() {

}
