/*
 * Holds an immutable protobuf message with one optional boolean, success, and its Wire codec. The
 * Builder gathers the value and any unknown fields before build. The private adapter sizes,
 * writes, reads and redacts the message, carrying unrecognised tags through as raw bytes.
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

public final class StartWorkoutResponse extends Message<StartWorkoutResponse, StartWorkoutResponse.Builder> {
    public static final ProtoAdapter<StartWorkoutResponse> ADAPTER = new ProtoAdapter_StartWorkoutResponse();

    /**
     * This default is not applied anywhere here. A response built without calling success(...)
     * keeps null, and encode then writes no bytes for tag 1.
     */
    public static final Boolean DEFAULT_SUCCESS = false;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean success;

    public StartWorkoutResponse(Boolean success) {
        this(success, ByteString.EMPTY);
    }

    public StartWorkoutResponse(Boolean success, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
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
        if (!(other instanceof StartWorkoutResponse)) return false;
        StartWorkoutResponse o = (StartWorkoutResponse) other;
        // Null-safe comparison that also requires equal unknown-field bytes.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(success, o.success);
    }

    @Override
    public int hashCode() {
        // The hash is computed lazily and stored in the inherited hashCode field. For example,
        // with success=true it is the unknown bytes' hash times 37 plus Boolean.TRUE.hashCode(),
        // which is 1231.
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
        // The leading ", " is replaced by the class prefix, so an empty message prints
        // "StartWorkoutResponse{}" and success=false prints "StartWorkoutResponse{success=false}".
        if (success != null) builder.append(", success=").append(success);
        return builder.replace(0, 2, "StartWorkoutResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StartWorkoutResponse, Builder> {
        public Boolean success;

        public Builder() {
        }

        public Builder success(Boolean success) {
            this.success = success;
            return this;
        }

        @Override
        public StartWorkoutResponse build() {
            return new StartWorkoutResponse(success, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_StartWorkoutResponse extends ProtoAdapter<StartWorkoutResponse> {
        ProtoAdapter_StartWorkoutResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, StartWorkoutResponse.class);
        }

        @Override
        public int encodedSize(StartWorkoutResponse value) {
            // A set flag costs 2 bytes, one key byte for tag 1 and one varint byte for the value,
            // plus whatever unknown bytes are carried. This must agree with encode's null checks.
            return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StartWorkoutResponse value) throws IOException {
            if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StartWorkoutResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            // Reads until nextTag returns -1. Tag 1 sets the flag, with a later duplicate
            // overwriting an earlier one, and every other tag is stored raw as an unknown field so
            // re-encoding preserves it.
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
        public StartWorkoutResponse redact(StartWorkoutResponse value) {
            // Redaction keeps success as it is and only clears unknown fields, since the one known
            // field is not marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
