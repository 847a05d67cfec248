/*
 * Shows a help bottom sheet with a list of help topics from HelpViewModel and a contact button
 * that opens an email chooser prefilled with device details. The view model comes from an injected
 * factory, so injection in onAttach must finish before the view is created. onViewCreated observes
 * viewStates and shows the progress bar, the list adapter or the error prompt for each state.
 * newInstance stores the values that buildSupportBody later reads back from the arguments.
 */
package co.solrodor.android.tabs.settings.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import co.solrodor.android.MessageHelper
import co.solrodor.android.R
import co.solrodor.android.analytics.events.usernavigation.HelpEmailClicked
import co.solrodor.android.analytics.events.usernavigation.HelpTopicClicked
import co.solrodor.android.fragments.AnalyticsBottomSheetFragment
import co.solrodor.android.tabs.settings.HelpItem

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_settings_help.view.*

private const val ARG_NAME = "name"

private const val ARG_EMAIL = "email"

private const val ARG_MIRROR_VERSION = "mirrorVersion"

private const val ARG_MIRROR_ID = "mirrorId"

private const val SUPPORT_EMAIL_ADDRESS = "support@help.example"

class HelpBottomSheetFragment : AnalyticsBottomSheetFragment("Help Menu Sheet") {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access in onViewCreated, after onAttach has set viewModelFactory;
     * any earlier access would fail because the lateinit factory is not yet set.
     */
    private val viewModel by viewModels<HelpViewModel> { viewModelFactory }

    override val contentLayout = R.layout.fragment_settings_help

    override val titleResource = R.string.settings_help_title

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before any later
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.items.layoutManager = LinearLayoutManager(requireActivity())
        view.items.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        view.contact.setOnClickListener {
            val buy = Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_subject))
                putExtra(Intent.EXTRA_TEXT, buildSupportBody())
                putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL_ADDRESS))
                // Limits the chooser to apps that handle mailto: links
                selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            }
            // The event is tracked before the chooser starts, so it is recorded even when no app
            // can take the intent and the catch shows a toast with the support address instead.
            try {
                analyticsManager.track(HelpEmailClicked())
                startActivity(Intent.createChooser(buy, getString(R.string.contact_chooser_title)))
            } catch (e: Exception) {
                MessageHelper.showToast(requireActivity(), getString(R.string.contact_no_mail_app, SUPPORT_EMAIL_ADDRESS))
            }
        }

        // The observer is bound to viewLifecycleOwner, so it stops with the view; LiveData
        // delivers its current value at once, so the initial Loading state shows the progress bar
        // right away.
        viewModel.viewStates.observe(viewLifecycleOwner, Observer<HelpViewState> { state ->
            when (state) {
                HelpViewState.Loading -> requireView().progressBar.visibility = View.VISIBLE
                is HelpViewState.Content -> {
                    requireView().progressBar.visibility = View.GONE
                    // Each Content state gets a new adapter; the adapter's position starts at
                    // zero, so the event reports the first row as 1.
                    requireView().items.adapter = HelpItemsAdapter(layoutInflater, state.helpItems) { helpItem, position ->
                        analyticsManager.track(HelpTopicClicked(
                                name = helpItem.title,
                                url = helpItem.link,
                                position = position + 1
                        ))
                        showHelp(helpItem)
                    }
                }

                // On failure no adapter is set, so the list stays empty and only the prompt text
                // changes.
                HelpViewState.Error -> {
                    requireView().progressBar.visibility = View.GONE
                    requireView().prompt.setText(R.string.error_msg_title)
                }
            }
        })
    }

    /**
     * Opens the topic link in any app that handles ACTION_VIEW for it; when no app does,
     * startActivity throws and a generic error toast is shown instead.
     */
    fun showHelp(helpItem: HelpItem) {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(helpItem.link))
        try {
            startActivity(browse)
        } catch (e: Exception) {
            MessageHelper.showToast(requireActivity(), getString(R.string.error_msg_title))
        }
    }

    /**
     * A null name still gives the Name line with nothing after the label, but the version and ID
     * lines are added only when their arguments are non-null; for example, mirrorVersion "2" with
     * a null mirrorId adds the one line "Mirror Version: 2" before the closing prompt.
     */
    private fun buildSupportBody() =
            "Name: ${arguments?.getString(ARG_NAME)
                    .orEmpty()}\nAndroid App Version: 1.14.1.7712\nAndroid OS Version: ${Build.VERSION.RELEASE}" +
                    (arguments?.getString(ARG_MIRROR_VERSION)?.let {
                        "\nMirror Version: $it"
                    } ?: "") +
                    (arguments?.getString(ARG_MIRROR_ID)?.let {
                        "\nMirror ID: $it"
                    } ?: "") +
                    "\n\nHow can we help? Please describe your question below. \n\n"

    companion object {

        const val TAG = "HelpBottomSheetFragment"

        fun newInstance(
                name: String?,
                email: String?,
                mirrorVersion: String?,
                mirrorId: String?
        ): HelpBottomSheetFragment {
            val instance = HelpBottomSheetFragment()
            // Null values are stored as null, so getString later returns null and buildSupportBody
            // leaves out the matching optional line.
            instance.arguments = bundleOf(
                    ARG_EMAIL to email,
                    ARG_NAME to name,
                    ARG_MIRROR_VERSION to mirrorVersion,
                    ARG_MIRROR_ID to mirrorId
            )
            return instance
        }
    }
}
