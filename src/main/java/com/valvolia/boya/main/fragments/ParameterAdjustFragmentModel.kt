/*
 * Empty BaseModel subclass; ParameterAdjustFragmentViewModel's constructor takes this type.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.common.model.BaseModel

class ParameterAdjustFragmentModel : BaseModel(){
}
