// Stand-in for Stripe's com.stripe.android.paymentsheet.analytics.SessionId, which no served
// payments-core version holds: one random id per payment sheet session, parcelable for Args.
package com.stripe.android.paymentsheet.analytics

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionId(
    val value: String = UUID.randomUUID().toString()
) : Parcelable
