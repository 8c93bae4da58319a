package com.tortevio.ui.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    // Only errors are logged by Glide
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The defaults are applied first, so the log level set next is the one kept.
        super.applyOptions(context, builder)
        builder.setLogLevel(Log.ERROR)
    }

    // Modules declared in the manifest are not loaded
    override fun isManifestParsingEnabled(): Boolean = false
}
