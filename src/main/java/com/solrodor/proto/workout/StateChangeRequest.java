/*
 * Holds an immutable protobuf message with one optional PlayerState enum field and its Wire codec.
 * The Builder holds the value until build, and the private adapter converts the message to and
 * from bytes. Decoding tolerates enum numbers that PlayerState does not define by keeping them as
 * unknown fields rather than failing.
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

public final class StateChangeRequest extends Message<StateChangeRequest, StateChangeRequest.Builder> {
    public static final ProtoAdapter<StateChangeRequest> ADAPTER = new ProtoAdapter_StateChangeRequest();

    /**
     * Only a reference value. The builder does not fall back to it, so an unset state stays null
     * and is omitted on encode.
     */
    public static final PlayerState DEFAULT_STATE = PlayerState.PLAYER_STATE_UNKNOWN;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.solrodor.proto.workout.PlayerState#ADAPTER"
    )
    public final PlayerState state;

    public StateChangeRequest(PlayerState state) {
        this(state, ByteString.EMPTY);
    }

    /**
     * The unknown bytes given here are what encode appends and what equals and hashCode include,
     * so a request decoded with an unrecognised state number stays distinct from one without it.
     */
    public StateChangeRequest(PlayerState state, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.state = state;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.state = state;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StateChangeRequest)) return false;
        StateChangeRequest o = (StateChangeRequest) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(state, o.state);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Cached after the first call. The enum's own hashCode is mixed in with a factor of 37
            // after the unknown bytes' hash.
            result = result * 37 + (state != null ? state.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (state != null) builder.append(", state=").append(state);
        return builder.replace(0, 2, "StateChangeRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<StateChangeRequest, Builder> {
        public PlayerState state;

        public Builder() {
        }

        public Builder state(PlayerState state) {
            this.state = state;
            return this;
        }

        @Override
        public StateChangeRequest build() {
            return new StateChangeRequest(state, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_StateChangeRequest extends ProtoAdapter<StateChangeRequest> {
        ProtoAdapter_StateChangeRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, StateChangeRequest.class);
        }

        @Override
        public int encodedSize(StateChangeRequest value) {
            // The size is delegated to PlayerState.ADAPTER so it matches the bytes encode writes
            // for tag 1. A null state adds nothing beyond the unknown bytes.
            return (value.state != null ? PlayerState.ADAPTER.encodedSizeWithTag(1, value.state) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StateChangeRequest value) throws IOException {
            if (value.state != null) PlayerState.ADAPTER.encodeWithTag(writer, 1, value.state);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StateChangeRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // An enum number missing from PlayerState throws
                        // EnumConstantNotFoundException. The catch stores that number as a varint
                        // unknown field under tag 1, so re-encoding writes it back unchanged.
                        // state stays null, or keeps a value set by an earlier tag 1.
                        try {
                            builder.state(PlayerState.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;

                    default:
                        // Any tag other than 1 is read in its peeked wire encoding and kept in the
                        // builder's unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;

                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public StateChangeRequest redact(StateChangeRequest value) {
            // The redacted copy keeps state and drops unknown fields, including any unrecognised
            // enum number saved during decode.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
