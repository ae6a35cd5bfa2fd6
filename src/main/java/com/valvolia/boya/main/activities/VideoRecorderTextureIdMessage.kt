/*
 * Builds the log line for a texture id change lazily, only when it is invoked.
 */
package com.valvolia.boya.main.activities

import com.valvolia.opensdk.opengl.camera2.TextureID

class VideoRecorderTextureIdMessage(private val id: TextureID): () -> String{
    override fun invoke(): String {
        return "-------------onTextureIdChange TextureID ${id}------------"
    }
}
