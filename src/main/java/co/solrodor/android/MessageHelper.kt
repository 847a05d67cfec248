/*
 * Shows a short toast at the bottom of the screen, raised 300 pixels, through a companion function
 * that needs no instance.
 */
package co.solrodor.android

import android.content.Context
import android.view.Gravity
import android.widget.Toast

class MessageHelper {
    companion object {
        fun showToast(context: Context?, message: String) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 300)
            toast.show()
        }
    }
}
