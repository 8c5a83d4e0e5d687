/*
 * A button that swaps its label for a progress indicator while work is running. buttonText,
 * buttonEnable and processing are kept in fields, and the flag setters re-render through
 * updateButtonState, which decides the label and the indicator's visibility from the two flags.
 */
package com.melvovan.picwish.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.lib.base.databinding.LayoutMaterialProgressButtonBinding
import listener.ProgressButtonClickListener
import app.ui.input.setVisible

class MaterialProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    private val binding by lazy {
        LayoutMaterialProgressButtonBinding.inflate(LayoutInflater.from(context), this, false)
    }

    var buttonText: String = ""
        set(value) {
            field = value
            binding.button.text = value
        }

    var buttonEnable: Boolean = true
        set(value) {
            field = value
            updateButtonState()
        }

    var processing: Boolean = false
        set(value) {
            field = value
            updateButtonState()
        }

    /**
     * Only an enabled, processing button shows the indicator with an empty label. A disabled
     * button always shows its label and hides the indicator, even when processing is true.
     */
    fun updateButtonState() {
        binding.button.isEnabled = buttonEnable
        when {
            buttonEnable -> {
                when {
                    processing -> {
                        setVisible(binding.indicator, true)
                        binding.button.text = ""
                    }

                    else -> {
                        setVisible(binding.indicator, false)
                        binding.button.text = buttonText
                    }
                }
            }

            else -> {
                binding.button.text = buttonText
                setVisible(binding.indicator, false)
            }
        }
    }

    fun setOnProgressButtonClickListener(listener: ProgressButtonClickListener) {
    }

    init {
        clipChildren = false
        addView(binding.root)
        val attrArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaterialProgressButton)
        buttonText = attrArray.getString(R.styleable.MaterialProgressButton_buttonText) ?: ""
        processing = attrArray.getBoolean(R.styleable.MaterialProgressButton_buttonIsProcessing, false)
        // Defaults to false, so the button starts disabled unless the attribute says otherwise.
        buttonEnable =
            attrArray.getBoolean(R.styleable.MaterialProgressButton_buttonIsEnable, false)
        attrArray.recycle()
        updateButtonState()
        // Taps on the inner button are passed to this view's own click listener through
        // performClick, and are dropped while processing.
        binding.button.setOnClickListener {
            if (!processing) performClick()
        }
    }
}
