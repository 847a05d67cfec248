package co.solrodor.android.preworkout

import co.solrodor.android.testing.TestHosts
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What another device of the user (the mirror, the phone player) has done on the backend replacement, as
 * REST calls of that user: method, path under /api/, JSON body; returns the answer's "data".
 */
fun backendCall(email: String, method: String, path: String, body: String? = null): JsonElement? {
    val token = synchronized(TestHosts.backend.state) {
        TestHosts.backend.state.issueTokens(TestHosts.backend.state.userByEmail(email)).get("api_token").asString
    }
    val request = Request.Builder().url(TestHosts.backend.baseUrl() + path).header("Authorization", "Bearer $token")
        .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    val text = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    return if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject.get("data")
}

/**
 * A training booked on the backend (as the booking flow's form does), starting in [minutes]; its id. Another test
 * may hold that time with one of the session type's two trainers, so the other one is asked next.
 */
fun bookTraining(email: String, minutes: Long): String {
    val startsAt = java.time.Instant.now().plus(minutes, java.time.temporal.ChronoUnit.MINUTES)
        .truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
    return listOf(501, 502).firstNotNullOf { calendar ->
        backendCall(email, "POST", "v2/training/create/",
            """{"datetime":"$startsAt","appointmentTypeID":701,"calendarID":$calendar,"duration":30,"fields":[]}""")
            ?.takeIf { it.isJsonObject }?.asJsonObject?.get("id")?.asString
    }
}
