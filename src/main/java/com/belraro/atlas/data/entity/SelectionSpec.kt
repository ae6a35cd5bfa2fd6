package com.belraro.atlas.data.entity

import com.belraro.atlas.GlideEngine
import com.belraro.atlas.ImageEngine

/**
 * The album's display settings: the engine that loads the grid thumbnails.
 */
class SelectionSpec private constructor() {

    val imageEngine: ImageEngine = GlideEngine

    companion object {
        private val defaultInstance = SelectionSpec()

        @JvmStatic
        fun getDefaultInstance(): SelectionSpec = defaultInstance
    }
}
