/*
 * Exposes the stored UserConfig token through the shared UserProvider interface; init does
 * nothing.
 */
package com.valvolia.boya.user.provider

import android.content.Context
import com.valvolia.boya.user.UserConfig
import com.valvolia.common.provider.UserProvider

class UserProviderImpl : UserProvider {
    override fun init(context: Context?) {
    }

    override fun getToken(): String? = UserConfig.getInstance().token
}
