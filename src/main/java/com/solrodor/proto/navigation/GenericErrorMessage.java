/*
 * Pairs a GenericError kind (tag 1) with a free-text message (tag 2) as an immutable protobuf
 * message, built through the constructors or the Builder and serialised by the shared ADAPTER.
 * Decoding reads the enum through GenericError's adapter. A number that adapter cannot map is kept
 * as a raw varint in unknownFields instead of failing the decode. Encode writes those bytes back
 * after the known fields, so the number survives a round trip even though error then reads as
 * null.
 */
package com.solrodor.proto.navigation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GenericErrorMessage extends Message<GenericErrorMessage, GenericErrorMessage.Builder> {
    public static final ProtoAdapter<GenericErrorMessage> ADAPTER = new ProtoAdapter_GenericErrorMessage();

    /**
     * These defaults describe absent fields. Unset fields stay null in the message, and nothing
     * here replaces them with these values.
     */
    public static final GenericError DEFAULT_ERROR = GenericError.GENERIC_ERROR_UNKNOWN;

    public static final String DEFAULT_MESSAGE = "";
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.solrodor.proto.navigation.GenericError#ADAPTER"
    )
    public final GenericError error;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message;

    public GenericErrorMessage(GenericError error, String message) {
        this(error, message, ByteString.EMPTY);
    }

    public GenericErrorMessage(GenericError error, String message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.error = error;
        this.message = message;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.error = this.error;
        builder.message = this.message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GenericErrorMessage)) {
            return false;
        }
        GenericErrorMessage o = (GenericErrorMessage) other;
        // Messages are equal only when error, message and the unknown bytes all match, with two
        // nulls counting as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.error, o.error) && Internal.equals(this.message, o.message)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
        // Because the fields are final, the cached value never goes stale.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Takes the hash of the unknown bytes times 37, adds the enum's hash, multiplies by 37
        // again and adds the message's hash, with nulls counting as 0.
        result = (((unknownFields().hashCode() * 37) + (this.error != null ? this.error.hashCode() : 0)) * 37) + (this.message != null ? this.message.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        // The leading ", " of the first appended field is removed by the replace. For example,
        // error NETWORK_RETRYING with message "x" prints as
        // "GenericErrorMessage{error=NETWORK_RETRYING, message=x}".
        StringBuilder builder = new StringBuilder();
        if (this.error != null) {
            builder.append(", error=").append(this.error);
        }
        if (this.message != null) {
            builder.append(", message=").append(this.message);
        }
        return builder.replace(0, 2, "GenericErrorMessage{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GenericErrorMessage, Builder> {
        public GenericError error;
        public String message;

        public Builder error(GenericError error) {
            this.error = error;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public GenericErrorMessage build() {
            return new GenericErrorMessage(this.error, this.message, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GenericErrorMessage extends ProtoAdapter<GenericErrorMessage> {
        ProtoAdapter_GenericErrorMessage() {
            super(FieldEncoding.LENGTH_DELIMITED, GenericErrorMessage.class);
        }

        public int encodedSize(GenericErrorMessage value) {
            int messageSize = 0;
            // The enum's size comes from GenericError's adapter only when error is set. An
            // unrecognised number kept in the unknown bytes is counted by the last term instead.
            int errorSize = value.error != null ? GenericError.ADAPTER.encodedSizeWithTag(1, value.error) : 0;
            if (value.message != null) {
                messageSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.message);
            }
            return errorSize + messageSize + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, GenericErrorMessage value) throws IOException {
            if (value.error != null) {
                GenericError.ADAPTER.encodeWithTag(writer, 1, value.error);
            }
            if (value.message != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
            }
            writer.writeBytes(value.unknownFields());
        }

        public GenericErrorMessage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    // Suppose tag 1 holds the number 7, which maps to no constant. Error stays
                    // unset, 7 is stored under tag 1 as a varint, and encode later writes it again
                    // after the known fields.
                    try {
                        builder.error(GenericError.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Keep unrecognized enum values as unknown fields
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (tag != 2) {
                    // Tags other than 1 and 2 are kept as raw unknown fields using their own wire
                    // encoding. Tag 2 itself falls through to the final else.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.message(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        /**
         * Keeps error and message and drops only the unknown bytes, which also discards any
         * unrecognised error number stored there.
         */
        public GenericErrorMessage redact(GenericErrorMessage value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
