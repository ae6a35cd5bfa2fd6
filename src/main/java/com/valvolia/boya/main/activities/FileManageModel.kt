/*
 * An empty BaseModel subclass that is passed into FileManageViewModel.
 */
package com.valvolia.boya.main.activities

import com.valvolia.common.model.BaseModel

class FileManageModel: BaseModel()
