/*
 * Defines a protobuf message that declares no fields. The adapter recognises no tag, so every
 * field it decodes goes into unknownFields, and equality, hash, size and encoding all depend only
 * on those raw bytes.
 */
package com.solrodor.proto.mirroruistate;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SelfieAnimationMirrorUIState extends Message<SelfieAnimationMirrorUIState, SelfieAnimationMirrorUIState.Builder> {
    public static final ProtoAdapter<SelfieAnimationMirrorUIState> ADAPTER = new ProtoAdapter_SelfieAnimationMirrorUIState();
    private static final long serialVersionUID = 0;

    public SelfieAnimationMirrorUIState() {
        this(ByteString.EMPTY);
    }

    public SelfieAnimationMirrorUIState(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares only the unknown bytes, so any two instances built without unknown bytes are equal.
     * There is no identity shortcut, but the result is the same.
     */
    public boolean equals(Object other) {
        if (other instanceof SelfieAnimationMirrorUIState) {
            return unknownFields().equals(((SelfieAnimationMirrorUIState) other).unknownFields());
        }
        return false;
    }

    public int hashCode() {
        return unknownFields().hashCode();
    }

    public String toString() {
        // Nothing is appended, so replacing the first two characters of the empty builder just
        // inserts the name. Every instance therefore prints "SelfieAnimationMirrorUIState{}",
        // whatever unknown bytes it holds.
        return new StringBuilder().replace(0, 2, "SelfieAnimationMirrorUIState{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SelfieAnimationMirrorUIState, Builder> {
        public SelfieAnimationMirrorUIState build() {
            return new SelfieAnimationMirrorUIState(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SelfieAnimationMirrorUIState extends ProtoAdapter<SelfieAnimationMirrorUIState> {
        ProtoAdapter_SelfieAnimationMirrorUIState() {
            super(FieldEncoding.LENGTH_DELIMITED, SelfieAnimationMirrorUIState.class);
        }

        /**
         * The size is just the count of unknown bytes, so a fresh instance encodes to zero bytes.
         */
        public int encodedSize(SelfieAnimationMirrorUIState value) {
            return value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SelfieAnimationMirrorUIState value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        public SelfieAnimationMirrorUIState decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // With no known tags, each field is decoded with the raw adapter for its wire
                // encoding and kept, so re-encoding reproduces the fields that were read.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        /**
         * Removing the unknown bytes leaves nothing, so redaction always gives an instance equal
         * to new SelfieAnimationMirrorUIState().
         */
        public SelfieAnimationMirrorUIState redact(SelfieAnimationMirrorUIState value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
