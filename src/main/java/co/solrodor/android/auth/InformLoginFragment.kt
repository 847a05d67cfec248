/*
 * Shows a screen that asks the user to visit settings and exposes each tap of the settings button
 * as an event on settingsClick. A host creates it with newInstance and subscribes to that stream.
 */
package co.solrodor.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import co.solrodor.android.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class InformLoginFragment : Fragment() {

    /**
     * A PublishSubject keeps no history, so taps made before anyone subscribes are lost.
     */
    private val settingsClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    val settingsClick: Observable<Boolean> = settingsClickSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_inform_login, container, false)
        val settingsButton: Button = view.findViewById(R.id.visit_settings)
        settingsButton.setOnClickListener {
            // Always emits true. Only the emission itself carries meaning.
            settingsClickSubject.onNext(true)
        }
        return view
    }

    companion object {
        fun newInstance(): InformLoginFragment {
            return InformLoginFragment()
        }
    }
}
