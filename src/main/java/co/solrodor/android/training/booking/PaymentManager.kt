/*
 * Empty class; @Singleton makes the injector share one instance.
 */
package co.solrodor.android.training.booking

import javax.inject.Singleton

@Singleton
class PaymentManager
