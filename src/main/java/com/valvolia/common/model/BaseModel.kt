/*
 * Empty open class for models to extend; it declares no members.
 */
package com.valvolia.common.model

open class BaseModel
