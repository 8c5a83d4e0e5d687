/*
 * Shows the app's about screen: a version label, a logo and a user-rights link that depend on
 * whether the distribution is mainland, and links to the legal, user-rights and about-us pages.
 * initView fills the views once and registers the activity as the binding's click listener, and
 * onClick then dispatches on the tapped view's id. The in-app pages open in WebViewActivity with
 * their title and URL passed as the "key_web_title" and "key_web_url" extras. The about-us page
 * leaves the app through an ACTION_VIEW intent.
 */
package com.melvovan.picwish.module.main.ui.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.module.main.databinding.BottomSheetDialogAboutBinding
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import bg.CommonUtils.Companion.finishWithTransition
import bg.CommonUtils
import app.support.CommonUtils.invokeLegalLink
import app.ui.input.setVisible as visible

class AboutActivity : BaseActivity<BottomSheetDialogAboutBinding>(BottomSheetDialogAboutBinding::inflate),
    View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        // Product name without spaces, followed by the version name
        val title = getString(BaseR.string.key_picwish)
        // Example: a product name "A B" and versionName "1.2.0" give the pattern "AB %s" and the
        // label "AB 1.2.0".
        val pattern = title.replace(" ", "") + " %s"
        var pInfo: PackageInfo? = null
        // getPackageInfo can throw for an unknown package name; on failure pInfo stays null and
        // the label is still formatted with a null version.
        try {
            pInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val versionName = pInfo?.versionName
        binding.versionTv.text = String.format(pattern, versionName)

        // Mainland builds get the cn logo variant; all others get the default logo.
        binding.logoIv.setImageResource(
            if (AppConfig.distribution().isMainland) R.drawable.ic_picwish_logo_cn else R.drawable.ic_picwish_logo
        )

        // visible is the imported setVisible, so the user-permission link appears only for
        // mainland builds.
        binding.userPermissionTv.visible(AppConfig.distribution().isMainland)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                finishWithTransition()
            }

            R.id.privacyPolicyTv -> {
                // invokeLegalLink works out the page's title and URL and hands them to this
                // callback; the boolean is the only difference from the termsTv branch.
                invokeLegalLink(this, true) { webTitle, webUrl ->
                    CommonUtils.startActivityWithTransition(
                        this@AboutActivity,
                        WebViewActivity::class.java,
                        bundleOf(
                            "key_web_title" to webTitle,
                            "key_web_url" to webUrl
                        )
                    )
                }
            }

            R.id.termsTv -> {
                invokeLegalLink(this, false) { webTitle, webUrl ->
                    CommonUtils.startActivityWithTransition(
                        this@AboutActivity,
                        WebViewActivity::class.java,
                        bundleOf(
                            "key_web_title" to webTitle,
                            "key_web_url" to webUrl
                        )
                    )
                }
            }

            R.id.userPermissionTv -> {
                CommonUtils.startActivityWithTransition(
                    this@AboutActivity,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(BaseR.string.key_user_rights),
                        "key_web_url" to "https://www.softvendor.example/photoeditor-app-premission?isapp=1",
                    )
                )
            }

            R.id.picwishStoryTv -> {
                // Only Chinese is split by country; any language or country not listed falls to
                // the default page, so "zh" with country "hk" gets the same URL as "en".
                val url = when (LocalEnvUtil.getLanguage()) {
                    "zh" -> when (LocalEnvUtil.getCountry()) {
                        "cn" -> "https://photoeditor-cn.example/about-us"
                        "tw" -> "https://photoeditor.example/tw/about-us"
                        else -> "https://photoeditor.example/about-us"
                    }

                    "fr" -> "https://photoeditor.example/fr/about-us"
                    "es" -> "https://photoeditor.example/es/about-us"
                    "de" -> "https://photoeditor.example/de/about-us"
                    "pt" -> "https://photoeditor.example/pt/about-us"
                    "ja" -> "https://photoeditor.example/jp/about-us"
                    else -> "https://photoeditor.example/about-us"
                }
                // The catch keeps the tap from crashing when no installed app can handle the URL.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }
}
