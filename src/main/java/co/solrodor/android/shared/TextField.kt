/*
 * Material TextInputLayout wrapping one inner TextInputEditText, with hint and input kind set from
 * XML and exposed as plain callbacks. init inflates the field, applies the CustomInputType picked
 * by attribute, and installs listeners that forward clicks, focus, the IME Done action and text
 * edits to nullable function properties. Text, length limit, alignment, size and input type are
 * all applied to the inner field, and reset also clears the layout's error.
 */
package co.solrodor.android.shared

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo

import co.solrodor.android.R
import co.solrodor.android.util.setMaxLength

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {
    private lateinit var contentTextField: TextInputEditText

    init {
        inflate(context, R.layout.text_field, this)
        contentTextField = findViewById(R.id.contentTextField)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TextField)
        hint = styledAttributes.getString(1)
        // Attribute index 0 is used as an ordinal: the default 0 gives NORMAL, 1 PASSWORD, 2 PHONE
        // and 3 NUMBER.
        val customInputType = CustomInputType.values()[styledAttributes.getInt(0, 0)]
        contentTextField.inputType = customInputType.textInputType
        contentTextField.transformationMethod = customInputType.transformationMethod
        // The password eye toggle is enabled only for PASSWORD.
        setPasswordVisibilityToggleEnabled(customInputType.shouldShowPasswordToggle)
        styledAttributes.recycle()
        contentTextField.setOnClickListener { onTextFieldClicked?.invoke() }
        contentTextField.onFocusChangeListener =
            View.OnFocusChangeListener { view: View?, hasFocus: Boolean ->
                onTextFieldFocusChange?.invoke(hasFocus)
            }
        // Of all editor actions, only IME_ACTION_DONE invokes onDoneButtonTapped.
        contentTextField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) onDoneButtonTapped?.invoke()
            false // not consumed, default handling continues.
        }
        contentTextField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            // This fires for every edit, including setText and reset calls. No text is passed, so
            // the callback reads text itself.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged?.invoke()
            }

            override fun afterTextChanged(s: Editable?) { }
        })
    }

    /**
     * These initialisers run after the init block, but the listeners above read the properties
     * only when an event fires, so callbacks assigned by callers later are the ones invoked.
     */
    var onTextFieldFocusChange: ((hasFocus: Boolean) -> Unit)? = null
    var onTextFieldClicked: (() -> Unit)? = null
    var onDoneButtonTapped: (() -> Unit)? = null
    var onTextChanged: (() -> Unit)? = null

    /**
     * This reads and writes the inner field directly, and the layout keeps no copy of the text.
     */
    var text: Editable?
        get() = contentTextField.text
        set(value) {
            contentTextField.text = value
        }

    fun setMaxLength(length: Int) {
        contentTextField.setMaxLength(length)
    }

    fun setAlignment(alignment: Int) {
        contentTextField.textAlignment = alignment
    }

    fun setSize(size: Float) {
        contentTextField.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * The String is wrapped in a SpannableStringBuilder and passed to the CharSequence overload of
     * setText.
     */
    fun setText(text: String) {
        contentTextField.setText(SpannableStringBuilder(text))
    }

    /**
     * This clears both the typed text and any error message shown by the layout. The text watcher
     * still reports the change.
     */
    fun reset() {
        contentTextField.setText(null as CharSequence?)
        error = null
    }

    /**
     * value equals each constant's ordinal, which is also the number the XML attribute holds. Each
     * constant bundles its input type, transformation and password-toggle flag.
     */
    enum class CustomInputType(val value: Int) {
        NORMAL(0) {
            override val textInputType: Int get() = InputType.TYPE_CLASS_TEXT
            override val shouldShowPasswordToggle: Boolean get() = false
            override val transformationMethod: TransformationMethod? get() = null
        },
        PASSWORD(1) {
            // The getter builds a new PasswordTransformationMethod on each read.
            override val transformationMethod: TransformationMethod? get() = PasswordTransformationMethod()
            override val shouldShowPasswordToggle: Boolean get() = true
            // PASSWORD combines the text class with the password variation, so keyboards treat the
            // field as a password field.
            override val textInputType: Int get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        },
        PHONE(2) {
            override val shouldShowPasswordToggle: Boolean get() = false
            override val textInputType: Int get() = InputType.TYPE_CLASS_PHONE
            override val transformationMethod: TransformationMethod? get() = null
        },
        NUMBER(3) {
            override val shouldShowPasswordToggle: Boolean get() = false
            override val textInputType: Int get() = InputType.TYPE_CLASS_NUMBER
            override val transformationMethod: TransformationMethod? get() = null
        };

        abstract val shouldShowPasswordToggle: Boolean
        abstract val transformationMethod: TransformationMethod?
        abstract val textInputType: Int
    }

    /**
     * This applies the same three settings as init, so switching type at runtime gives the same
     * result as setting the XML attribute.
     */
    fun setInputType(inputType: CustomInputType) {
        contentTextField.inputType = inputType.textInputType
        contentTextField.transformationMethod = inputType.transformationMethod
        isPasswordVisibilityToggleEnabled = inputType.shouldShowPasswordToggle
    }
}
