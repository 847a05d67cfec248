/*
 * Bottom sheet asking whether to take over a mirror already in use, with the answer reported
 * through takeOverRequested. OK emits true and Cancel emits false, and each then dismisses the
 * sheet. Closing the sheet also emits false. A PublishSubject carries the answer, so only
 * subscribers attached before the choice receive it.
 */
package co.solrodor.android.tabs.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TakeOverFragment : BaseBottomSheetFragment() {
    private val takeOverSubject: PublishSubject<Boolean> = PublishSubject.create()

    override val contentLayout = R.layout.fragment_take_over

    override val titleResource = R.string.mirror_in_use

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, as AndroidSupportInjection expects.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs after the view exists, so view is non-null here.
        this.view!!.findViewById<Button>(R.id.okButton).setOnClickListener {
            takeOverSubject.onNext(true)
            dismiss()
        }

        this.view!!.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            takeOverSubject.onNext(false)
            dismiss()
        }
    }

    override fun onSheetClosed() {
        takeOverSubject.onNext(false)
    }

    /**
     * Exposed as a plain Observable, so callers can subscribe but cannot push answers.
     */
    val takeOverRequested: Observable<Boolean>
        get() = takeOverSubject

    companion object {
        const val TAG = "TakeOverFragment"

        fun newInstance(): TakeOverFragment {
            return TakeOverFragment()
        }
    }
}
