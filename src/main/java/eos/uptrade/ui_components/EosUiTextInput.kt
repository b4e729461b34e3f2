/*
 * A Material TextInputLayout subclass that inflates its own field layout, reads its styled
 * attributes, and keeps a three-value field state in step with the end icon, its tint and the
 * error display. Changing fieldState runs updateState, which picks a setup routine that hands an
 * icon, tint and mode to updateEndIconDrawable; a mode change is applied in two steps, with the
 * rest deferred to a posted runnable. Every end icon click goes through one internal listener,
 * which forwards it to the stored listeners depending on state. Text is saved through SavedState,
 * mandatory fields get a "*" hint suffix, and an accessibility delegate adds a spoken mandatory
 * note.
 */
package eos.uptrade.ui_components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.EditText

import androidx.core.app.LocaleManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.google.android.material.textfield.TextInputLayout

import app.core.resolveColorStateListAttr

open class EosUiTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.eosUiTextInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * True from the moment updateEndIconDrawable resets the mode until the posted runnable has
     * applied the icon; while it is set, any further update takes the deferred path and replaces
     * the pending one.
     */
    private var isChangingEndIconMode = false
    /**
     * True only while super.setEndIconMode runs, so a click listener set during that call is
     * stored as endIconModeOnClickListener instead of the caller's listener.
     */
    private var isSettingIconMode = false
    /**
     * Kept so removeCallbacks can drop a pending icon change before a newer one is posted, leaving
     * only the latest request to run.
     */
    private var applyEndIconRunnable: Runnable? = null
    /**
     * Created lazily by ensureInternalEndIconClickHandling; it is the only listener handed to the
     * superclass once any listener has been set.
     */
    var internalEndIconOnClickListener: View.OnClickListener? = null
    private var normalEndIconOnClickListener: View.OnClickListener? = null
    private var endIconModeOnClickListener: View.OnClickListener? = null

    /**
     * Only a real change runs updateState, so a NORMAL attribute at construction leaves
     * setupNormalState unrun.
     */
    var fieldState: State = State.NORMAL
        set(value) {
            if (field != value) {
                field = value
                updateState(value)
            }
        }

    /**
     * Setting it before the hint in init matters, because the setHint override only adds the "*"
     * when this is already true.
     */
    var isMandatory = false
        set(value) {
            if (value != field) {
                field = value

                if (value) {
                    ensureMandatoryHintSuffix()
                } else {
                    removeMandatoryHintSuffix()
                }
            }
        }

    /**
     * Applied at once only in NORMAL state; otherwise it is stored and used by setupNormalState,
     * or by setupErrorState when the error icon is off.
     */
    var normalEndIcon: Drawable? = null
        set(value) {
            if (field != value) {
                field = value

                if (fieldState == State.NORMAL) {
                    updateEndIconDrawable(
                        value,
                        resolveColorStateListAttr(context, R.attr.eosUiColorGrey200),
                        getNormalEndIconMode()
                    )
                }
            }
        }

    /**
     * A value of 1 or less makes the field single-line; for example 3 gives a multi-line field
     * showing at most 3 lines.
     */
    var maxLines: Int
        get() = editText.maxLines
        set(value) {
            editText.setSingleLine(value <= 1)
            editText.setMaxLines(value)
        }

    init {
        // The layout must hold an EditText, since getEditText asserts non-null and the maxLines
        // setter below already uses it.
        View.inflate(getContext(), getLayoutResource(), this)

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.EosUiTextInput, defStyleAttr, 0
        )

        // Set max lines and adjust input type accordingly
        val maxLines = typedArray.getInt(
            R.styleable.EosUiTextInput_eosUiTextInputMaxLines, 1
        )
        this.maxLines = maxLines
        // The multi-line flags are ORed onto the attribute's input type, so maxLines 3 with plain
        // text yields TYPE_CLASS_TEXT plus both multi-line flags.
        val inputTypeFlags = if (this.maxLines > 1) {
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
        } else 0

        // Load field state from attributes
        fieldState = when (typedArray.getInteger(
            R.styleable.EosUiTextInput_eosUiTextInputStates, 0
        )) {
            // Any value other than 1 or 2, including the default 0, gives NORMAL.
            1 -> State.SUCCESS
            2 -> State.ERROR
            else -> State.NORMAL
        }

        // Set text, input type, mandatory, hint, helper text, and error
        editText.setText(
            typedArray.getString(R.styleable.EosUiTextInput_eosUiTextInputText)
        )
        // Set after maxLines, so this input type replaces whatever setSingleLine had chosen.
        editText.inputType = inputTypeFlags or typedArray.getInt(
            R.styleable.EosUiTextInput_android_inputType, InputType.TYPE_CLASS_TEXT
        )
        isMandatory = typedArray.getBoolean(
            R.styleable.EosUiTextInput_eosUiTextInputIsMandatory, false
        )
        typedArray.getText(R.styleable.EosUiTextInput_eosUiTextInputHintText)?.let {
            hint = it
        }
        helperText = typedArray.getString(R.styleable.EosUiTextInput_eosUiTextInputHelperText)
        // A non-null error goes through the setError override and switches the state to ERROR.
        typedArray.getString(R.styleable.EosUiTextInput_eosUiTextInputErrorText)?.let { error = it }

        typedArray.recycle()

        // Hide the EditText's own hint; the layout shows it
        editText.setHintTextColor(Color.TRANSPARENT)

        // Set accessibility delegate for the EditText
        ViewCompat.setAccessibilityDelegate(editText, object : TextInputLayout.AccessibilityDelegate(this) {

            // When mandatory, the spoken hint becomes the hint without its "*", a comma, then the
            // mandatory string; a hint "Name*" is read as "Name, " followed by that string.
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                if (isMandatory) {
                    val context = context
                    val builder = StringBuilder()

                    // Append hint text if present
                    info.hintText?.let { hint ->
                        builder.append(hint.removeSuffix("*")).append(", ")
                    }

                    // Resolve the string in the per-app language, if one is set
                    val localeListCompat = LocaleManagerCompat.getApplicationLocales(context)
                    // On API 32 and lower a context with the app locales in its configuration is
                    // built for the lookup; with no app locales set, or on newer versions, the
                    // view's context is used.
                    val appLocales = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (!localeListCompat.isEmpty) {
                            val configuration = Configuration(context.resources.configuration)
                            ConfigurationCompat.setLocales(configuration, localeListCompat)
                            context.createConfigurationContext(configuration)
                        } else context
                    } else context

                    builder.append(
                        appLocales.getString(
                            R.string.eos_ui_content_description_text_input_mandatory
                        )
                    )

                    info.hintText = builder.toString()

                    // When the node reports its hint as shown, because the field is empty, the
                    // text is replaced too so both read the same.
                    if (info.isShowingHintText) {
                        info.text = info.hintText
                    }
                }
            }
        })
    }

    /**
     * Throws if the inflated layout supplied no EditText.
     */
    override fun getEditText(): EditText {
        return super.getEditText()!!
    }

    open fun getLayoutResource(): Int {
        return R.layout.eos_ui_input_field_layout
    }

    /**
     * Subclasses pick the end icon mode used for normalEndIcon; -1 is
     * TextInputLayout.END_ICON_CUSTOM and 0 is END_ICON_NONE.
     */
    open fun getNormalEndIconMode(): Int {
        return -1
    }

    /**
     * When true, ERROR clears the custom icon so the layout's own error icon shows; when false,
     * normalEndIcon stays, tinted with the error colour.
     */
    open fun getShouldUseErrorIcon(): Boolean = true

    var text: CharSequence?
        get() = editText.text
        set(value) = editText.setText(value)

    /**
     * Any state that is not a SavedState goes to the superclass unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            editText.setText(state.text)
        }
    }

    /**
     * Child views do not save their own state, so the text comes back only through SavedState.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState(), editText.text)
    }

    /**
     * The suffix is added through super.setHint inside ensureMandatoryHintSuffix, so this override
     * is not re-entered.
     */
    override fun setHint(hint: CharSequence?) {
        super.setHint(hint)

        if (isMandatory) {
            ensureMandatoryHintSuffix()
        }
    }

    /**
     * Any non-null error, even an empty one, means ERROR; null only returns ERROR to NORMAL and
     * leaves SUCCESS as it is.
     */
    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        when (errorText != null) {
            true -> fieldState = State.ERROR
            false -> if (fieldState == State.ERROR) fieldState = State.NORMAL
        }
    }

    /**
     * Callers set the icon through normalEndIcon; internal code reaches the superclass through
     * super.setEndIconDrawable.
     */
    override fun setEndIconDrawable(endIconDrawable: Drawable?) {
        // Ignored; the end icon is managed internally
    }

    override fun setEndIconDrawable(endIconResId: Int) {
        // Ignored; the end icon is managed internally
    }

    /**
     * The internal listener is put back after the mode change, but only once it exists.
     */
    override fun setEndIconMode(endIconMode: Int) {
        isSettingIconMode = true
        super.setEndIconMode(endIconMode)
        isSettingIconMode = false

        internalEndIconOnClickListener?.let {
            super.setEndIconOnClickListener(it)
        }
    }

    /**
     * The superclass always receives the internal listener; the given one, null included, only
     * fills the normal or mode slot.
     */
    override fun setEndIconOnClickListener(newEndIconOnClickListener: View.OnClickListener?) {
        ensureInternalEndIconClickHandling()
        super.setEndIconOnClickListener(internalEndIconOnClickListener)

        if (!isSettingIconMode) {
            normalEndIconOnClickListener = newEndIconOnClickListener
        } else {
            endIconModeOnClickListener = newEndIconOnClickListener
        }
    }

    /**
     * Open so subclasses can change what a click in NORMAL state does.
     */
    open fun dispatchNormalEndIconClick(view: View) {
        normalEndIconOnClickListener?.onClick(view)
    }

    fun ensureInternalEndIconClickHandling() {
        if (internalEndIconOnClickListener == null) {
            internalEndIconOnClickListener = View.OnClickListener { view ->
                endIconModeOnClickListener?.onClick(view)

                // The mode listener, when present, is called first and takes precedence; the
                // caller's listener runs only when there is none and the state is NORMAL.
                if (endIconModeOnClickListener == null && fieldState == State.NORMAL) {
                    dispatchNormalEndIconClick(view)
                }
            }
        }
    }

    private fun applyNewEndIcon(endIcon: Drawable?, tintList: ColorStateList?, endIconMode: Int) {
        // A null icon forces mode 0, so no empty custom icon is shown.
        setEndIconMode(if (endIcon != null) endIconMode else 0)
        internalUpdateEndIcon(endIcon, tintList)
    }

    private fun ensureMandatoryHintSuffix() {
        hint?.let {
            if (!it.endsWith("*")) {
                super.setHint("$it*")
            }
        }
    }

    private fun internalUpdateEndIcon(endIcon: Drawable?, tintList: ColorStateList?) {
        super.setEndIconDrawable(endIcon)
        // The tint is cleared first, so a null tintList leaves the icon untinted rather than
        // keeping the previous tint.
        super.setEndIconTintList(null)

        tintList?.let {
            super.setEndIconTintList(it)
        }
    }

    private fun removeMandatoryHintSuffix() {
        hint?.let {
            if (it.endsWith("*")) {
                super.setHint(it.removeSuffix("*"))
            }
        }
    }

    private fun setupErrorState() {
        if (error.isNullOrEmpty()) {
            // A blank message keeps the error area showing when no text was given; the nested
            // setError sees ERROR already set, so it does not loop.
            error = " "
        }

        if (getShouldUseErrorIcon()) {
            updateEndIconDrawable(null, null, 0)  // Use the error icon functionality
        } else {
            val errorTintList = resolveColorStateListAttr(context, R.attr.eosUiColorError)
            updateEndIconDrawable(normalEndIcon, errorTintList, getNormalEndIconMode())
        }
    }

    private fun setupNormalState() {
        val tintList = resolveColorStateListAttr(context, R.attr.eosUiColorGrey200)
        updateEndIconDrawable(normalEndIcon, tintList, getNormalEndIconMode())
    }

    private fun setupSuccessState() {
        val successIcon = ContextCompat.getDrawable(context, R.drawable.eos_ui_ic_checkmark_border)
        val successTintList = resolveColorStateListAttr(context, R.attr.eosUiColorSuccess)
        // Success always uses mode -1, whatever getNormalEndIconMode returns.
        updateEndIconDrawable(successIcon, successTintList, -1)
    }

    private fun updateEndIconDrawable(
        endIcon: Drawable?,
        tintList: ColorStateList?,
        endIconMode: Int
    ) {
        // With no change pending and the same mode, the icon is swapped directly; moving from mode
        // -1 to the error icon's mode 0 takes the deferred path, setting mode 0 now and applying
        // the icon in the runnable.
        if (!isChangingEndIconMode && getEndIconMode() == endIconMode) {
            internalUpdateEndIcon(endIcon, tintList)
        } else {
            // Reset the mode first and apply the new icon on the next frame
            removeCallbacks(applyEndIconRunnable)
            isChangingEndIconMode = true
            setEndIconMode(0)
            applyEndIconRunnable = Runnable {
                applyNewEndIcon(endIcon, tintList, endIconMode)
                isChangingEndIconMode = false
            }
            // View.post runs the runnable on the UI thread after the current work, or after
            // attachment if the view is not attached yet.
            post(applyEndIconRunnable)
        }
    }

    private fun updateState(newState: State) {
        // The error area is enabled only in ERROR, so leaving ERROR also hides any shown message.
        isErrorEnabled = newState == State.ERROR

        when (newState) {
            State.NORMAL -> setupNormalState()
            State.SUCCESS -> setupSuccessState()
            State.ERROR -> setupErrorState()
        }
    }

    enum class State {
        NORMAL, SUCCESS, ERROR;
    }

    /**
     * Carries the superclass state together with the field text across save and restore.
     */
    data class SavedState(
        val superState: Parcelable?,
        val text: CharSequence?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false

            if (superState != other.superState) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = superState?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }

        /**
         * The write order must match createFromParcel: the superclass parcelable first, then the
         * text through TextUtils, which keeps the spans it supports.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superState, flags)
            TextUtils.writeToParcel(text, dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState = SavedState(
                source.readParcelable(SavedState::class.java.classLoader),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
