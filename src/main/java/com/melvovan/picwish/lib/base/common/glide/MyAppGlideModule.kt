package com.melvovan.picwish.lib.base.common.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * @Desc：Glide全局设置
 */
@GlideModule
class MyAppGlideModule : AppGlideModule()
