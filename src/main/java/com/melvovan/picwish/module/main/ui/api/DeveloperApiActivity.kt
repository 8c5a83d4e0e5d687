/*
 * Shows a page of developer API links and opens each one on tap, either in an external app through
 * ACTION_VIEW or, when the distribution is not mainland, inside WebViewActivity. initView changes
 * the layout for non-mainland builds by hiding the document title and the API list and relabelling
 * the price button as online help. onClick reads the same isMainland flag, so the button's label
 * and the page it opens always match.
 */
package com.melvovan.picwish.module.main.ui.api

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.input.setVisible
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.picwish.lib.common.ui.BaseActivity
import com.melvovan.picwish.module.main.R
import com.melvovan.picwish.lib.base.R as BaseR
import com.melvovan.picwish.module.main.databinding.ActivityDeveloperApiBinding
import com.melvovan.picwish.module.main.ui.web.WebViewActivity
import bg.CommonUtils

class DeveloperApiActivity : BaseActivity<ActivityDeveloperApiBinding>(
    DeveloperApiActivityInflater
), View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's data-binding variable sends the taps on its views to onClick below.
        binding.clickListener = this

        if (!AppConfig.distribution().isMainland) {
            binding.documentTitleTv.setVisible(false)
            binding.apiLayout.setVisible(false)
            binding.checkApiPrice.text = getString(BaseR.string.key_help_online)

            // Casting assumes the button's parent uses margin layout params. The system density is
            // used here, not the activity's; for example, a density of 2.75 gives 2.75 * 50 + 0.5
            // = 138.0, so the margin is 138 px.
            val params = binding.checkApiPrice.layoutParams as ViewGroup.MarginLayoutParams
            // 50dp 转换为像素
            params.topMargin = (Resources.getSystem().displayMetrics.density * 50 + 0.5f).toInt()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> finish()

            R.id.checkApiPrice -> {
                if (!AppConfig.distribution().isMainland) {
                    // For non-mainland builds the help page opens in the in-app WebViewActivity,
                    // with its title and address passed under the extras keys it reads.
                    CommonUtils.startActivityWithTransition(
                        this, WebViewActivity::class.java, bundleOf(
                            "key_web_title" to getString(BaseR.string.key_help_online),
                            "key_web_url" to if (!AppConfig.distribution().isMainland) {
                                "https://direct.lc.chat/YOUR_LICENSE_ID/3"
                            } else {
                                "https://chat-scsp.aliyun.com/index.html?instanceId=YOUR_INSTANCE_ID&terminalType=1&preview=1"
                            }
                        )
                    )
                } else {
                    openUrl("http://short.example/8rx6")
                }
            }
            R.id.checkCutoutApiTv -> openUrl("http://short.example/fnum")

            R.id.checkRemoveApiTv -> openUrl("http://short.example/11hp")

            R.id.checkEnhancerApiTv -> openUrl("http://short.example/yk4c")
        }
    }

    /**
     * Opens the address in whichever installed app handles ACTION_VIEW. If no app can handle it,
     * startActivity throws, and the catch only logs the error, so the tap does nothing.
     */
    fun openUrl(url: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse(url)
            )
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
