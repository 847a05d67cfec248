/*
 * Answers OkHttp authentication challenges by refreshing the API token through TokenRepository and
 * retrying the failed request with the new bearer token. For a status other than 401, it returns
 * null so that OkHttp gives up. If the refresh reports an error short code or yields no token, it
 * first calls mirrorApp.logout() and then returns null.
 */
package co.solrodor.android.network

import co.solrodor.android.MirrorApp
import co.solrodor.android.auth.TokenRepository
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class TokenAuthenticator @Inject constructor(
    private val tokenRepository: TokenRepository,
    private val mirrorApp: MirrorApp
) : Authenticator {

    @Suppress("ReturnCount")
    override fun authenticate(route: Route?, response: Response): Request? {
        if (UNAUTH_RESPONSE_CODES == response.code) {
            Timber.i("API key expired -- refreshing")
            val refreshedResponse = tokenRepository.refreshApiTokenSync()
            // A null refreshedResponse passes this check, but its token is then null, so the check
            // below logs out instead.
            if (refreshedResponse?.errorShortCode != null) {
                mirrorApp.logout()
                return null
            }

            val refreshedToken = refreshedResponse?.data?.apiToken
            if (refreshedToken == null) {
                mirrorApp.logout()
                return null
            }

            // header replaces any Authorization header already on the request, so the retry
            // carries only the refreshed token.
            return response
                .request
                .newBuilder()
                .header("Authorization", "Bearer $refreshedToken")
                .build()
        }
        return null
    }
}
