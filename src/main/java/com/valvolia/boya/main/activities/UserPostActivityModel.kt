/*
 * Declares an empty model class that adds nothing to BaseModel.
 */
package com.valvolia.boya.main.activities

import com.valvolia.common.model.BaseModel

class UserPostActivityModel : BaseModel() {

}
