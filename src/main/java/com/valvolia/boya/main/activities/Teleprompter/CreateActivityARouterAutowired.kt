package com.valvolia.boya.main.activities.Teleprompter

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its generated class name
class `CreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = `object` as CreateActivity
        // Fills CreateActivity.bundle from the "bundle" Parcelable extra; an intent without it
        // gives an empty Bundle.
        substitute.bundle = substitute.intent.getParcelableExtra<Bundle>("bundle") ?: Bundle()
    }

}
