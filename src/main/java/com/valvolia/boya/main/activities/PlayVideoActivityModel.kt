/*
 * Empty BaseModel subclass passed into PlayVideoActivityViewModel's constructor.
 */
package com.valvolia.boya.main.activities

import com.valvolia.common.model.BaseModel

class PlayVideoActivityModel() : BaseModel() {

}
