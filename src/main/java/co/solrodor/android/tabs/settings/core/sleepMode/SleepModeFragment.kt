/*
 * Shows a bottom sheet with a number picker for a sleep timeout of 0 to 10 minutes. Confirming
 * passes the chosen value to SleepModeViewModel. The fragment seeds the picker from the view
 * model's current minutes and observes later changes to keep it in step. Errors reported by the
 * view model appear as a toast. Dependencies are injected in onAttach, so the factory is set
 * before the viewModels delegate is first read in onViewCreated.
 */
package co.solrodor.android.tabs.settings.core.sleepMode

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.solrodor.android.R
import co.solrodor.android.fragments.BaseBottomSheetFragment
import co.solrodor.android.fragments.DismissIcon
import co.solrodor.android.util.EventObserver
import co.solrodor.android.util.getQuantityStringWithZero
import com.shawnlin.numberpicker.NumberPicker
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import javax.inject.Inject

class SleepModeFragment : BaseBottomSheetFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  override val dismissIcon: DismissIcon = DismissIcon.CHEVRON

  private val viewModel: SleepModeViewModel by viewModels { viewModelFactory }


  override fun onAttach(context: Context) {
    // Injection must run before the view model is first touched, because the viewModels factory
    // lambda reads the lateinit viewModelFactory and would throw if it were unset.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Observers are tied to viewLifecycleOwner, which exists only once the view has been created,
    // so this cannot move earlier.
    setupObservers()

    val ctx = requireContext()
    // Builds one label per picker index from 0 to 10, which gives 11 entries, one for each value
    // in the picker's range.
    val displayedValues = (SLEEP_MODE_MIN_VALUE..SLEEP_MODE_MAX_VALUE).map {
      ctx.getQuantityStringWithZero(
          R.plurals.sleep_mode_minutes, R.string.never,
          it, it
      )
    }
        .toTypedArray()

    requireView().findViewById<NumberPicker>(R.id.number_picker).apply {
      minValue = SLEEP_MODE_MIN_VALUE
      maxValue = SLEEP_MODE_MAX_VALUE
      this.displayedValues = displayedValues
      // Turns off wrapping so that scrolling past 10 stops there instead of jumping back to 0.
      wrapSelectorWheel = false
      typeface = ResourcesCompat.getFont(ctx, R.font.mirrorfont)
    }

    // If the LiveData has no value yet, the picker stays at minValue, which is 0.
    viewModel.sleepModeMinutes.value?.let {
      requireView().findViewById<NumberPicker>(R.id.number_picker).value = it
    }

    // Because minValue is 0, the picker's index equals the minutes; for example, the fourth label
    // sends 3.
    requireView().findViewById<Button>(R.id.confirm_button).setOnClickListener {
      viewModel.setSleepModeValue(
          requireView().findViewById<NumberPicker>(R.id.number_picker).value
      )
      dismiss()
    }
  }

  private fun setupObservers() {
    viewModel.sleepModeMinutes.observe(viewLifecycleOwner, Observer {
      // Only move the picker when the value actually differs from what is shown
      if (it != requireView().findViewById<NumberPicker>(R.id.number_picker).value) {
        requireView().findViewById<NumberPicker>(R.id.number_picker).value = it
      }
    })

    viewModel.errorFromMirror.observe(viewLifecycleOwner, EventObserver {
      Timber.e("Mirror sent sleep setting error $it")
      // The toast always shows a generic error title; the message text from the event only goes to
      // the log.
      Toast.makeText(requireContext(), R.string.update_error_title, Toast.LENGTH_SHORT).show()
    })
  }

  override val contentLayout: Int = R.layout.fragment_sleep_mode

  override val titleResource: Int = R.string.sleep_mode

  companion object {
    const val TAG = "SleepModeFragment"

    fun newInstance(): SleepModeFragment {
      return SleepModeFragment()
    }
  }
}

private const val SLEEP_MODE_MIN_VALUE = 0
/**
 * The upper bound is public, while the lower bound is private to this file.
 */
const val SLEEP_MODE_MAX_VALUE = 10
