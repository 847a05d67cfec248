/*
 * Holds an immutable protobuf message with one optional boolean result field, success, and its
 * Wire codec. Values flow from the Builder or constructors into the message, and the private
 * adapter writes the set field and then any unknown bytes. Decoding reads tags until the message
 * ends and keeps tags other than 1 as unknown fields.
 */
package com.solrodor.proto.workout;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class StateChangeResponse extends Message<StateChangeResponse, StateChangeResponse.Builder> {
    public static final ProtoAdapter<StateChangeResponse> ADAPTER = new ProtoAdapter_StateChangeResponse();

    /**
     * This default is never substituted on build or decode. Callers see null when the flag was
     * absent from the bytes.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean success;

    public StateChangeResponse(Boolean success) {
        this(success, ByteString.EMPTY);
    }

    public StateChangeResponse(Boolean success, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The stored unknown bytes come either from ByteString.EMPTY or from the builder's
        // buildUnknownFields, and they are kept for equals, hashCode and encode.
        this.success = success;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.success = success;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StateChangeResponse)) return false;
        StateChangeResponse o = (StateChangeResponse) other;
        // Messages match only when the unknown bytes match and the flags match null-safely, so
        // null and false are different here.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(success, o.success);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 triggers computation, and the result is stored for later calls. A
        // hash that works out to 0 is simply recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (success != null ? success.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (success != null) builder.append(", success=").append(success);
        // Replacing the first two characters drops the leading ", " separator. When success is
        // null the buffer is empty, replace clamps to it, and the output is
        // "StateChangeResponse{}".
        return builder.replace(0, 2, "StateChangeResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StateChangeResponse, Builder> {
        public Boolean success;

        public Builder() {
        }

        public Builder success(Boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public StateChangeResponse build() {
            return new StateChangeResponse(success, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_StateChangeResponse extends ProtoAdapter<StateChangeResponse> {
        ProtoAdapter_StateChangeResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, StateChangeResponse.class);
        }

        @Override
        public int encodedSize(StateChangeResponse value) {
            // Mirrors encode. For example, success=false still costs 2 bytes because the null
            // check, not the value, decides whether the field is written.
            return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StateChangeResponse value) throws IOException {
            if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StateChangeResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            // Tag 1 overwrites the builder's flag on each occurrence. Other tags are read
            // according to their peeked encoding and kept as unknown fields.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.success(ProtoAdapter.BOOL.decode(reader));
                        break;

                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;

                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public StateChangeResponse redact(StateChangeResponse value) {
            // Redaction copies success unchanged and clears unknown fields only.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
