package co.solrodor.android.util

import co.solrodor.android.toImmutableMap
import com.solrodor.proto.Envelope
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import okio.ByteString
import timber.log.Timber
import java.io.IOException
import java.util.LinkedHashMap

/**
 * Adapters are looked up by the message type name carried in an Envelope.
 */
class MessageAdapter private constructor(private val mAdapterMap: Map<String, ProtoAdapter<*>>) {

    operator fun get(key: String): ProtoAdapter<*>? {
        return mAdapterMap[key]
    }

    /**
     * Unpack the serialized bytes of a message of the given type.
     *
     * @param bytes serialized form of the message.
     * @return the decoded message. Null if type is not recognized or decoding fails.
     */
    fun unpack(type: String, bytes: ByteArray): Message<*, *>? {
        // Any Exception from decode or from the cast yields null; Errors still propagate.
        try {
            val adapter = get(type)
            if (adapter != null) {
                return adapter.decode(bytes) as Message<*, *>
            } else {
                Timber.d("unpack: no adapter registered for proto: $type")
            }
        } catch (e: Exception) {
            Timber.e(e, "error unpacking envelope")
        }
        return null
    }

    fun unpack(envelope: Envelope): Message<*, *>? {
        // envelope.type must equal the key the adapter was registered under.
        return unpack(envelope.type, envelope.message.toByteArray())
    }

    class Builder {
        private val mutableMap: MutableMap<String, ProtoAdapter<*>>

        init {
            mutableMap = LinkedHashMap()
        }

        /**
         * Add an adapter for a specific message type. Type key is the root class name.
         *
         * @param adapter          the adapter for the message type
         * @return                 this builder
         */
        fun addAdapter(adapter: ProtoAdapter<*>): Builder {
            // The key is the canonical name of the class enclosing the adapter's class. Either !!
            // throws if there is no enclosing class or it has no canonical name.
            val messageType = adapter.javaClass.enclosingClass!!.canonicalName!!
            return addAdapter(messageType, adapter)
        }

        /**
         * Add an adapter for a specific message type.
         *
         * @param key              the key the adapter is registered under
         * @param adapter          the adapter for the message type
         * @return                 this builder
         */
        fun addAdapter(key: String, adapter: ProtoAdapter<*>): Builder {
            // Registering the same key again replaces the earlier adapter.
            mutableMap[key] = adapter
            return this
        }

        fun build(): MessageAdapter {
            return MessageAdapter(mutableMap.toImmutableMap(mutableMap))
        }
    }

    companion object {
        private val TAG = MessageAdapter::class.java.canonicalName

        /**
         * Packs the given message as envelope message.
         *
         * @param message  a message to be packed in an Envelope
         * @return a serialized Envelope
         */
        fun encode(message: Message<*, *>): ByteArray {
            // javaClass.name uses '$' for nested classes, while addAdapter(adapter) keys by
            // canonical name with '.'. A nested message type therefore needs a matching explicit
            // key on the decoding side.
            val messageType = message.javaClass.name
            return encode(message, messageType)
        }

        internal fun encode(message: Message<*, *>, type: String): ByteArray {
            val builder = Envelope.Builder()
            // The message is encoded first and wrapped as bytes; then the whole Envelope is
            // encoded.
            return builder.type(type).message(ByteString.of(*message.encode())).build().encode()
        }

        fun decode(bytes: ByteArray): Envelope? {
            // Any Exception yields null; Errors still propagate.
            try {
                return Envelope.ADAPTER.decode(bytes)
            } catch (e: IOException) {
                Timber.e(e, "error decoding envelope")
            } catch (e: IllegalStateException) {
                Timber.e(e, "error decoding envelope")
            } catch (e: Exception) {
                Timber.e(e)
            }
            return null
        }
    }
}
