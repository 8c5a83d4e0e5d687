/*
 * Shows a screen of four check boxes and, whenever any box changes, broadcasts the combined state
 * of all four. onCreate sets the layout before initView, which looks up the views, seeds the boxes
 * and attaches listeners. Every listener calls sendEvent, which packs the current states into two
 * bundles and posts them on the "AccountShellEgg" and "PaymentShellEgg" channels of LiveEventBus.
 */
package com.pelnemex.common.business.utils.shell

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.pelnemex.common.business.R
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.event.LiveEventBus

class EggShellActivity : ComponentActivity() {

    private fun initView() {
        val tvBack = findViewById<TextView>(R.id.tv_back)!!
        val cbTestEnv = findViewById<CheckBox>(R.id.cb_test_env)!!
        val cbAccountTestModel = findViewById<CheckBox>(R.id.cb_account_test_model)!!
        val cbAccountCn = findViewById<CheckBox>(R.id.cb_account_cn)!!
        val cbPaymentSandbox = findViewById<CheckBox>(R.id.cb_payment_sandbox)!!

        tvBack.setOnClickListener {
            finish()
        }

        // Boxes are seeded before any listener is attached, so seeding posts no event; the values
        // come from AppConfig.meta().isDebug and constants, not from ShellEggConfig.
        cbTestEnv.isChecked = AppConfig.meta().isDebug
        cbAccountTestModel.isChecked = false
        cbAccountCn.isChecked = true
        cbPaymentSandbox.isChecked = AppConfig.meta().isDebug
        // Only this box also writes ShellEggConfig.isDebugModel, and it does so before the event
        // is posted.
        cbTestEnv.setOnCheckedChangeListener { _, isChecked ->
            ShellEggConfig.isDebugModel = isChecked
            sendEvent(cbTestEnv, cbAccountTestModel, cbAccountCn, cbPaymentSandbox)
        }
        cbAccountTestModel.setOnCheckedChangeListener { _, _ ->
            sendEvent(cbTestEnv, cbAccountTestModel, cbAccountCn, cbPaymentSandbox)
        }
        cbAccountCn.setOnCheckedChangeListener { _, _ ->
            sendEvent(cbTestEnv, cbAccountTestModel, cbAccountCn, cbPaymentSandbox)
        }
        cbPaymentSandbox.setOnCheckedChangeListener { _, _ ->
            sendEvent(cbTestEnv, cbAccountTestModel, cbAccountCn, cbPaymentSandbox)
        }

    }

    /**
     * Each post reads all four boxes, so subscribers always get the full state rather than only
     * the box that changed; "isTest" in both bundles comes from the same box.
     */
    private fun sendEvent(cbTestEnv: CheckBox, cbAccountTestModel: CheckBox, cbAccountCn: CheckBox, cbPaymentSandbox: CheckBox) {
        // 发送账户测试变更广播
        val accountBundle = Bundle()
        accountBundle.putBoolean("isTest", cbTestEnv.isChecked)
        accountBundle.putBoolean("isEggControl", cbAccountTestModel.isChecked)
        accountBundle.putBoolean("isCN", cbAccountCn.isChecked)
        // 发送支付环境变更广播
        val paymentBundle = Bundle()
        paymentBundle.putBoolean("isTest", cbTestEnv.isChecked)
        paymentBundle.putBoolean("isSandBox", cbPaymentSandbox.isChecked)
        LiveEventBus.get().with("AccountShellEgg").postValue(accountBundle)
        LiveEventBus.get().with("PaymentShellEgg").postValue(paymentBundle)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the !! lookups in initView throw if these ids are
        // absent.
        setContentView(R.layout.common_business__activity_shell_egg)

        initView()
    }
}
