/*
 * An empty BaseModel subclass, taken by AudioPlayFragmentViewModel's constructor.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.common.model.BaseModel

class AudioPlayFragmentModel : BaseModel() {

}
