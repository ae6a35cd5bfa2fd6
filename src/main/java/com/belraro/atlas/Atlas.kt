/*
 * Starts routing and Koin dependency injection when the application process is created,
 * registering one module whose viewModel factory builds AlbumViewModel; routing is destroyed again
 * in onTerminate.
 */
package com.belraro.atlas

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter

import com.belraro.atlas.ui.AlbumViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class Atlas : Application() {

    /**
     * A lambda, so the module is built only when onCreate invokes it inside startKoin.
     */
    val model = {
        module {
            viewModel {
                AlbumViewModel()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        startKoin {
            // declare used Android context
            androidContext(this@Atlas)
            // declare modules
            modules(listOf(model()))
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        ARouter.getInstance().destroy()
    }

}
