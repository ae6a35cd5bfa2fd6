package com.valvolia.boya.user.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import com.valvolia.boya.widgets.CustomEditText

/**
 * The eye box of the password page: checked shows the password, unchecked hides it.
 */
class PassEyeListener(private val password: CustomEditText?) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        password?.setTransformationMethod(
            if (isChecked) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        )
        password?.setSelectionToEnd()
    }
}
