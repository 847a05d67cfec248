package co.solrodor.android.training.booking.screens.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import co.solrodor.android.databinding.FragmentPaymentBinding
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.training.booking.BookingViewModel
import co.solrodor.android.training.booking.screens.BookingBannerPresenter
import co.solrodor.android.util.EventObserver

import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentSession
import com.stripe.android.Stripe

import javax.inject.Inject

/**
 * Booking step 4: picks a card through Stripe's PaymentSession, checks a promo code against Acuity
 * and pays. Only PaymentEvent.Completion moves the booking on to its confirmation.
 */
class PaymentFragment : MirrorFragment() {

    companion object {
        const val TAG = "PaymentFragment"
        fun newInstance() = PaymentFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: PaymentViewModel by viewModels { viewModelFactory }
    private val bookingViewModel: BookingViewModel by activityViewModels { viewModelFactory }

    private var binding: FragmentPaymentBinding? = null
    private lateinit var paymentSession: PaymentSession
    private lateinit var stripe: Stripe

    private val statesObserver = Observer<PaymentViewState> { state ->
        if (state is PaymentViewState.Content) render(state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentPaymentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        val sessionType = bookingViewModel.sessionType
        val training = bookingViewModel.training
        if (sessionType == null || training == null) {
            showError()
            return
        }
        // A restored fragment keeps the state (card, promo code) its view model already holds.
        if (viewModel.viewStates.value == null) viewModel.initViewState(sessionType, training)

        stripe = Stripe(requireContext(), PaymentConfiguration.getInstance(requireContext()).publishableKey)
        val (config, listener) = viewModel.prepPaymentSession()
        paymentSession = PaymentSession(this, config)
        paymentSession.init(listener)

        BookingBannerPresenter(binding.banner.root).fillSessionInformation(bookingViewModel)

        binding.paymentMethod.setOnClickListener { paymentSession.presentPaymentMethodSelection() }
        binding.applyPromo.setOnClickListener {
            binding.promoCodeField.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
                ?.let { viewModel.tryPromoCode(it) }
        }
        binding.discountChip.setOnCloseIconClickListener {
            binding.promoCodeField.reset()
            viewModel.clearPromoCode()
        }
        binding.nextButton.setOnClickListener {
            binding.progressBar.isVisible = true
            binding.nextButton.isEnabled = false
            viewModel.completePurchase()
        }

        viewModel.viewStates.observe(viewLifecycleOwner, statesObserver)
        viewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            when (event) {
                is PaymentEvent.Confirmation -> stripe.confirmPayment(this, event.params)
                PaymentEvent.Completion -> bookingViewModel.completePayment()
                PaymentEvent.Error -> {
                    binding.progressBar.isVisible = false
                    binding.nextButton.isEnabled = true
                    showError()
                }
                null -> Unit
            }
        })
    }

    private fun render(state: PaymentViewState.Content) {
        val binding = binding ?: return
        binding.title.text = state.sessionTitle
        binding.methodIdentifier.text = state.cardLast4?.let { "•••• $it" } ?: ""
        binding.methodIcon.isVisible = state.cardIcon != null
        state.cardIcon?.let { binding.methodIcon.setImageResource(it) }
        binding.subtotalAmount.text = state.priceText ?: state.total
        binding.discountChip.isVisible = state.promoCode != null
        binding.discountChip.text = state.promoCode
        binding.discountAmount.isVisible = state.discountText != null
        binding.discountAmount.text = state.discountText?.let { "-$it" }
        binding.promoCodeField.error = state.errorMessage
        binding.totalAmount.text = state.total
        binding.nextButton.isEnabled = state.canPurchase
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!::paymentSession.isInitialized) return
        // The card picker answers the PaymentSession; 3-D Secure and confirmation answer Stripe,
        // which reports to the view model as its ApiResultCallback.
        if (!paymentSession.handlePaymentData(requestCode, resultCode, data ?: Intent())) {
            stripe.onPaymentResult(requestCode, data, viewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
