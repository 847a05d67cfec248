package co.solrodor.android.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import co.solrodor.android.isUnsafe

/**
 * Makes a new instance of a class and sets a bundle of arguments to give it.
 */
@Throws(IllegalAccessException::class, InstantiationException::class)
fun MirrorFragment.instance(fragmentClass: Class<out Fragment>, bundle: Bundle?): Fragment {
    // Needs a public no-argument constructor. A null bundle leaves the new fragment's arguments
    // unset.
    return fragmentClass.newInstance().apply {
        if (bundle != null) {
            arguments = bundle
        }
    }
}

/**
 * Does nothing unless there is an activity, isUnsafe() is false and the fragment is added.
 */
fun DialogFragment.safeDismiss() {
    activity?.apply {
        if (!this.isUnsafe() && this@safeDismiss.isAdded) {
            this@safeDismiss.dismiss()
        }
    }
}
