/*
 * IOException that names the failing request's method and URL and keeps the underlying error as
 * its cause.
 */
package co.solrodor.android.network

import java.io.IOException

import okhttp3.Request

class MirrorHttpException(
    msg: String,
    t: Throwable,
) : IOException(msg, t) {
    companion object {
        /**
         * A null request prints null for both method and URL.
         */
        fun wrap(request: Request?, t: Throwable): MirrorHttpException {
            return MirrorHttpException(
                msg = "Exception in processing ${request?.method} for ${request?.url}",
                t
            )
        }
    }
}
