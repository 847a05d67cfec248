package com.stripe.android.networking

import com.stripe.android.Logger
import com.stripe.android.exception.APIConnectionException

import java.io.IOException

/**
 * The mechanism by which API calls should be executed.
 */
internal interface ApiRequestExecutor {

    /**
     * Execute an [ApiRequest] and return the [StripeResponse]. An
     * [APIConnectionException] should be thrown upon network failure.
     *
     * @param request the [ApiRequest] to execute
     *
     * @return a [StripeResponse]
     */
    fun execute(request: ApiRequest): StripeResponse

    /**
     * Upload a file using this [FileUploadRequest]. Upon connection failure, it should
     * throw an [APIConnectionException].
     *
     * @param request the [FileUploadRequest] to execute
     *
     * @return a [StripeResponse]
     */
    fun execute(request: FileUploadRequest): StripeResponse

    /**
     * The default class to use for executing network calls to the Stripe API.
     */
    class Default(
        private val logger: Logger = Logger.noop()
    ) : ApiRequestExecutor {
        /**
         * A single factory is shared by every request this executor runs.
         */
        private val connectionFactory = ConnectionFactory.Default()

        override fun execute(request: ApiRequest): StripeResponse =
            executeInternal(request)

        override fun execute(request: FileUploadRequest): StripeResponse =
            executeInternal(request)

        private fun executeInternal(request: StripeRequest): StripeResponse {
            // The request is logged before any connection is opened, so it is logged even when the
            // call fails.
            logger.info(request.toString())
            // use closes the connection both when the response is read and when an exception
            // escapes.
            return connectionFactory.create(request).use { connection ->
                try {
                    connection.response
                } catch (e: IOException) {
                    logger.error("Exception while making Stripe API request", e)
                    // IOException is wrapped with the base URL to meet the interface contract.
                    // Other exceptions pass through unwrapped.
                    throw APIConnectionException.create(e, request.baseUrl)
                }.also { response ->
                    logger.info(response.toString())
                }
            }
        }
    }
}
