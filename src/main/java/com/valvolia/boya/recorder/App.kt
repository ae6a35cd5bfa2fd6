/*
 * Sets up process-wide services when the Application starts: routing, Env values, the recording
 * storage root, Koin injection and the OkGo HTTP client. onCreate fills Env before reading
 * Env.APP_ENV to pick the recording folder. initXHttp builds one OkHttp client and hands it to
 * OkGo for later requests.
 */
package com.valvolia.boya.recorder

import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.boya.recorder.di.appModule
import com.valvolia.common.base.BaseApp
import com.valvolia.common.base.Env
import com.valvolia.common.utils.isApkInDebug
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.DBCookieStore
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpParams
import com.calsabex.wifishare.bases.Entrance
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : BaseApp() {
    override fun onCreate() {
        super.onCreate()

        // ARouter logging and debug mode are turned on before init so they apply; release builds
        // skip both.
        if (isApkInDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)

        // Env is filled in before the storage path below is chosen, because that choice reads
        // APP_ENV.
        Env.APP_ENV = 0
        Env.APP_NAME = "BoyaRecorder"
        Env.APP_STORE = "native"
        Env.APPLICATION = "com.valvolia.boya.recorder"
        Env.COMPANY = "examplecorp"

        Entrance.getInstance().init(this)
        // With APP_ENV set to 0 just above, this gives "BoyaRecorder/RecordFiles/"; only 1 selects
        // the TEST folder.
        var subfix = if (Env.APP_ENV == 1) "BoyaRecorder(TEST)/RecordFiles/" else "BoyaRecorder/RecordFiles/"
        Entrance.getInstance().setDiskRootFile(Build.VERSION.SDK_INT >= 30, subfix)


        startKoin {
            androidContext(this@App)
            modules(appModule)
        }

        initXHttp()
    }

    private fun initXHttp() {
        var headers = HttpHeaders()
        var params = HttpParams()
        var builder = OkHttpClient.Builder().apply {
            if (isApkInDebug()) {
                val interceptor = HttpLoggingInterceptor("ExampleCorp")
                interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
                interceptor.setColorLevel(Level.INFO)
                addInterceptor(interceptor)
            }
            // Each timeout is 1000 * 60 ms, which is 60 seconds.
            readTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            writeTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            connectTimeout(1000 * 60, TimeUnit.MILLISECONDS)
            cookieJar(CookieJarImpl(DBCookieStore(this@App)))
        }

        // OkGo sends requests through the client built above, with no caching and up to 3 retries;
        // the common headers and params are empty.
        OkGo.getInstance().init(this)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(-1)
            .setRetryCount(3)
            .addCommonHeaders(headers)
            .addCommonParams(params)
    }
}
