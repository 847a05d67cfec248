package co.solrodor.android.shared

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import co.solrodor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared custom views read their XML attributes and behave as the screens use them. */
@RunWith(RobolectricTestRunner::class)
class SharedViewsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun customViewsTakeTheirAttributesAndBehave() {
        val field = TextField(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.textFieldHint, "Password")
            .addAttribute(R.attr.textFieldInputType, "password").build())
        val edit = field.findViewById<EditText>(R.id.contentTextField)
        assertEquals("Password", field.hint.toString())
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, edit.inputType)
        assertTrue(edit.transformationMethod is PasswordTransformationMethod)
        var changes = 0
        field.onTextChanged = { changes++ }
        field.setText("secret")
        field.error = "Too short"
        assertEquals("Too short", field.error.toString())
        field.reset()
        assertNull(field.error)
        assertEquals("", field.text.toString())
        assertEquals(2, changes)

        val spinner = SpinnerButton(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.spinnerButtonTitle, "Save")
            .addAttribute(R.attr.spinnerButtonAllCaps, "true").build())
        val button = spinner.findViewById<Button>(R.id.button)
        assertEquals("Save", button.text.toString())
        assertTrue(button.isAllCaps)
        var clicks = 0
        spinner.setOnClickListener { clicks++ }
        button.performClick()
        assertEquals(1, clicks)
        spinner.startAnimating("Saving")
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, spinner.findViewById<View>(R.id.progressBarWrapper).visibility)
        spinner.stopAnimating()
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.GONE, spinner.findViewById<View>(R.id.progressBarWrapper).visibility)

        val row = SwitchRow(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Show heart rate").build())
        var switched: Boolean? = null
        row.onSwitchChange = { switched = it }
        row.findViewById<SwitchCompat>(R.id.toggle).performClick()
        assertEquals(true, switched)
        assertTrue(row.isChecked())
    }
}
