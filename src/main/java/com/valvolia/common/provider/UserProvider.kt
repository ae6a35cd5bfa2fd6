/*
 * ARouter service contract exposing a token that may be null.
 */
package com.valvolia.common.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface UserProvider : IProvider {
    fun getToken(): String?
}
