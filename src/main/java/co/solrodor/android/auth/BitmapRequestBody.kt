/*
 * Streams a Bitmap into an OkHttp request body by encoding it as JPEG, labelled with whatever
 * content type the caller supplies.
 */
package co.solrodor.android.auth

import android.graphics.Bitmap
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class BitmapRequestBody(private val contentType: MediaType, private val bitmap: Bitmap): RequestBody() {

    override fun contentType(): MediaType {
        return this.contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // Encodes at the highest JPEG quality on every write, and contentLength is not overridden,
        // so the body length is reported as unknown.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream())
    }
}
