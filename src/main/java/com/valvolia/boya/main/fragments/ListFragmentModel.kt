/*
 * Empty model class that extends BaseModel and adds no members of its own.
 */
package com.valvolia.boya.main.fragments

import com.valvolia.common.model.BaseModel

class ListFragmentModel:BaseModel() {
}
