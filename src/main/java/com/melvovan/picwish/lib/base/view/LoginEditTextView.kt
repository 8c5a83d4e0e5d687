/*
 * A login input field built from an inflated layout: an edit box, a tip line below it, and a
 * suffix slot that shows a visibility toggle, a get-code button or a countdown. Styled attributes
 * are read once in init for backgrounds, tip text, hint, input type, suffix mode, length limit and
 * IME action, then the setters push them into the bound views. errorState, stickyTips and the edit
 * box's focus together decide the tip color, tip visibility and background. setProcessing locks
 * the field and later restores its input type. Focus, text and editor-action events go to listener
 * objects that receive this view.
 */
package com.melvovan.picwish.lib.base.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melvovan.picwish.lib.base.R
import com.melvovan.picwish.lib.base.databinding.LayoutLoginEditTextBinding
import listener.EditActionListener
import listener.EditorActionListener
import android.os.CountDownTimer
import listener.InputFocusListener
import listener.InputTextWatcher
import app.ui.input.setVisible
import payment2.ClickHandler

class LoginEditTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_STYLE = 0
        /**
         * Suffix codes 0 to 2 each select one suffix view. Input type codes map to EditorInfo
         * classes in setEditInputType, and any other value gives plain text.
         */
        private const val HIDE_TYPE = 0
        private const val GET_CODE_TYPE = 1
        private const val TIME_COUNT_TYPE = 2
        private const val INPUT_TYPE_NUM = 3
        private const val INPUT_TYPE_TEL = 1
        private const val INPUT_TYPE_PWD = 2
    }

    /**
     * Inflated without attaching, so init must add the root to this FrameLayout. Every setter
     * reaches the child views through this binding.
     */
    private val binding by lazy {
        LayoutLoginEditTextBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private var normalBackgroundRes: Int = R.drawable.shape_login_edit_normal
    private var focusBackgroundRes: Int = R.drawable.shape_login_edit_focus
    private var errorBackgroundRes: Int = R.drawable.shape_login_edit_error

    var tipsText: String = ""
        set(value) {
            field = value
            binding.tipsTv.text = value
        }

    private var hintText: String = ""
    /**
     * -1 matches none of the suffix codes, so all three suffix views stay hidden unless the
     * attribute sets a mode.
     */
    private var suffixMode: Int = -1
    private var inputType: Int = 0
    private var maxLength: Int = 100
    @JvmField
    var changeListener: CountDownTimer? = null
    var stickyTips: Boolean = false
        set(value) {
            field = value
            setVisible(binding.tipsTv, value)
        }

    /**
     * When set, the tip turns red and is shown even if stickyTips is false. When cleared, the tip
     * shows only for sticky tips, and the background returns to the focus or normal drawable
     * depending on whether the edit box has focus at that moment.
     */
    var errorState: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.tipsTv.setTextColor(ContextCompat.getColor(context, R.color.colorE00000))
                setVisible(binding.tipsTv, true)
                binding.contentLayout.setBackgroundResource(errorBackgroundRes)
            } else {
                binding.tipsTv.setTextColor(ContextCompat.getColor(context, R.color.color8C8B99))
                setVisible(binding.tipsTv, stickyTips)
                val background = when {
                    binding.inputEdit.hasFocus() -> focusBackgroundRes
                    else -> normalBackgroundRes
                }
                binding.contentLayout.setBackgroundResource(background)
            }
        }

    private var enabled: Boolean = true

    var editText: String
        get() = binding.inputEdit.text.toString()
        set(value) {
            binding.inputEdit.setText(value)
        }

    var inputComplete: Boolean = false

    /**
     * Example: code 2 gives a text field with the password variation, while 0 or any unknown code
     * falls through to plain text.
     */
    private fun setEditInputType(type: Int) {
        when (type) {
            INPUT_TYPE_TEL -> {
                binding.inputEdit.inputType = EditorInfo.TYPE_CLASS_PHONE
            }

            INPUT_TYPE_PWD -> {
                binding.inputEdit.inputType = EditorInfo.TYPE_CLASS_TEXT or
                        EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
            }

            INPUT_TYPE_NUM -> {
                binding.inputEdit.inputType = EditorInfo.TYPE_CLASS_NUMBER
            }

            else -> binding.inputEdit.inputType = EditorInfo.TYPE_CLASS_TEXT
        }
    }

    /**
     * While processing, the box is disabled and unfocusable, and non-password types also get
     * TYPE_NULL. Passing false runs setEditInputType again; for example, code 3 restores
     * TYPE_CLASS_NUMBER.
     */
    fun setProcessing(processing: Boolean) {
        binding.inputEdit.isEnabled = !processing
        binding.inputEdit.isFocusable = !processing
        binding.inputEdit.isFocusableInTouchMode = !processing
        if (processing && inputType != INPUT_TYPE_PWD) {
            binding.inputEdit.inputType = InputType.TYPE_NULL
        } else {
            setEditInputType(inputType)
        }
    }

    /**
     * Each view is shown only for its own code, so at most one suffix is visible at a time.
     */
    fun setSuffixVisible(mode: Int) {
        setVisible(binding.textVisibilityIv, mode == HIDE_TYPE)
        setVisible(binding.getCodeTv, mode == GET_CODE_TYPE)
        setVisible(binding.timeCounterTv, mode == TIME_COUNT_TYPE)
    }

    /** The countdown's remaining time, shown in the suffix while it runs (SuffixCountDownTimer). */
    fun setCountdownText(text: String) {
        binding.timeCounterTv.text = text
    }

    fun setEditActionListener(listener: EditActionListener) {
    }

    init {
        val view = binding.root
        addView(view)
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditTextView)
        normalBackgroundRes =
            attrArray.getResourceId(
                R.styleable.LoginEditTextView_editNormalBackground,
                normalBackgroundRes
            )
        focusBackgroundRes =
            attrArray.getResourceId(
                R.styleable.LoginEditTextView_editFocusBackground,
                focusBackgroundRes
            )
        errorBackgroundRes =
            attrArray.getResourceId(
                R.styleable.LoginEditTextView_editErrorBackground,
                errorBackgroundRes
            )
        stickyTips = attrArray.getBoolean(R.styleable.LoginEditTextView_isStickTipText, stickyTips)
        errorState = attrArray.getBoolean(R.styleable.LoginEditTextView_isError, errorState)
        inputComplete =
            attrArray.getBoolean(R.styleable.LoginEditTextView_isInputComplete, inputComplete)
        tipsText = attrArray.getString(R.styleable.LoginEditTextView_tipText) ?: tipsText
        hintText = attrArray.getString(R.styleable.LoginEditTextView_editHintText) ?: hintText
        inputType = attrArray.getInteger(R.styleable.LoginEditTextView_editInputType, inputType)
        suffixMode =
            attrArray.getInteger(R.styleable.LoginEditTextView_editSuffixMode, suffixMode)
        enabled = attrArray.getBoolean(R.styleable.LoginEditTextView_editIsEnable, enabled)
        // When this attribute is absent, the limit is 254 characters, and the LengthFilter set
        // below enforces it.
        maxLength = attrArray.getInteger(R.styleable.LoginEditTextView_editMaxLength, 254)
        setEditInputType(inputType)
        // Value 0 gives a Next action. Anything else, including the default 1, gives Done.
        when (attrArray.getInteger(R.styleable.LoginEditTextView_editImeOptions, 1)) {
            0 -> binding.inputEdit.imeOptions = EditorInfo.IME_ACTION_NEXT
            else -> binding.inputEdit.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        attrArray.recycle()
        // Runs the errorState setter once more after all attributes are read, so tip color, tip
        // visibility and background reflect the final values.
        errorState = errorState
        setSuffixVisible(suffixMode)
        // The editIsEnable attribute is applied as the inverse processing state, so a field marked
        // disabled starts locked.
        setProcessing(!enabled)
        // The toggle starts unchecked, which the click handler below maps to the password
        // transformation.
        binding.textVisibilityIv.isChecked = false
        binding.inputEdit.hint = hintText
        binding.tipsTv.text = tipsText
        binding.inputEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.inputEdit.onFocusChangeListener = InputFocusListener(this)
        binding.inputEdit.addTextChangedListener(InputTextWatcher(this))
        binding.inputEdit.setOnEditorActionListener(EditorActionListener(this))
        binding.textVisibilityIv.setOnClickListener {
            binding.textVisibilityIv.toggle()
            // The selection is saved before the transformation method is swapped and restored
            // afterwards, so the cursor stays where the user left it.
            val selectStart = binding.inputEdit.selectionStart
            val selectEnd = binding.inputEdit.selectionEnd
            when {
                binding.textVisibilityIv.isChecked -> {
                    binding.inputEdit.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }

                else -> {
                    binding.inputEdit.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
            binding.inputEdit.setSelection(selectStart, selectEnd)
        }
        // Tapping get-code starts the countdown in the suffix (ClickHandler case 9).
        binding.getCodeTv.setOnClickListener(ClickHandler(9, this))
    }
}
