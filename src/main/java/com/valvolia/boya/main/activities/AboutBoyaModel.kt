/*
 * Empty model type passed to the about screen's view model; it adds no members.
 */
package com.valvolia.boya.main.activities

import com.valvolia.common.model.BaseModel

class AboutBoyaModel : BaseModel()
