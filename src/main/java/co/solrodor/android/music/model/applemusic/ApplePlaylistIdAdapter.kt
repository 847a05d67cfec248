package co.solrodor.android.music.model.applemusic

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The Apple Music API sends a playlist id as a plain JSON string; it is read into and written from
 * an ApplePlaylistId.
 */
class ApplePlaylistIdAdapter : TypeAdapter<ApplePlaylistId>() {

    override fun write(out: JsonWriter, value: ApplePlaylistId?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.id)
        }
    }

    override fun read(reader: JsonReader): ApplePlaylistId? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return ApplePlaylistId(reader.nextString())
    }
}
