/*
 * Requests a mirror screen through one optional MirrorScreen field under tag 1, as an immutable
 * protobuf message built by its constructors or the Builder and serialised by the shared ADAPTER.
 * Decoding keeps any other tag, and any screen number the enum cannot map, as raw bytes in
 * unknownFields. Encode appends those bytes after the screen, so a request naming a screen unknown
 * here passes through decode and re-encode unchanged, while screen reads as null.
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

public final class MirrorScreenRequest extends Message<MirrorScreenRequest, MirrorScreenRequest.Builder> {
    public static final ProtoAdapter<MirrorScreenRequest> ADAPTER = new ProtoAdapter_MirrorScreenRequest();

    /**
     * Describes an absent screen. A request decoded without tag 1 holds null, not this constant.
     */
    public static final MirrorScreen DEFAULT_SCREEN = MirrorScreen.MIRROR_SCREEN_UNKNOWN;
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.solrodor.proto.navigation.MirrorScreen#ADAPTER"
    )
    public final MirrorScreen screen;

    public MirrorScreenRequest(MirrorScreen screen) {
        this(screen, ByteString.EMPTY);
    }

    public MirrorScreenRequest(MirrorScreen screen, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.screen = screen;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.screen = this.screen;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MirrorScreenRequest)) {
            return false;
        }
        MirrorScreenRequest o = (MirrorScreenRequest) other;
        // Requests are equal only when screen and the unknown bytes both match. Two requests with
        // a null screen but different unknown bytes are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.screen, o.screen)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 as the marker for not yet
        // computed. A computed hash of 0 is simply recalculated on the next call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + (this.screen != null ? this.screen.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        // When screen is set, the replace removes the leading ", ", giving for example
        // "MirrorScreenRequest{screen=LIBRARY}". When it is unset, the output is
        // "MirrorScreenRequest{}".
        StringBuilder builder = new StringBuilder();
        if (this.screen != null) {
            builder.append(", screen=").append(this.screen);
        }
        return builder.replace(0, 2, "MirrorScreenRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MirrorScreenRequest, Builder> {
        public MirrorScreen screen;

        public Builder screen(MirrorScreen screen) {
            this.screen = screen;
            return this;
        }

        public MirrorScreenRequest build() {
            return new MirrorScreenRequest(this.screen, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MirrorScreenRequest extends ProtoAdapter<MirrorScreenRequest> {
        ProtoAdapter_MirrorScreenRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, MirrorScreenRequest.class);
        }

        public int encodedSize(MirrorScreenRequest value) {
            // Adds the tag-1 size from MirrorScreen's adapter when screen is set to the count of
            // unknown bytes. That count includes any unmapped screen number kept from decoding.
            return (value.screen != null ? MirrorScreen.ADAPTER.encodedSizeWithTag(1, value.screen) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, MirrorScreenRequest value) throws IOException {
            if (value.screen != null) {
                MirrorScreen.ADAPTER.encodeWithTag(writer, 1, value.screen);
            }
            writer.writeBytes(value.unknownFields());
        }

        public MirrorScreenRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    // Tags other than 1 are read with the raw adapter for their own wire encoding
                    // and kept as unknown fields.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears several times, each successful decode overwrites screen, so
                    // the last mappable value wins. An unmappable value goes to the unknown bytes
                    // and leaves any earlier screen in place.
                    try {
                        builder.screen(MirrorScreen.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Keep unrecognized enum values as unknown fields
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        /**
         * Keeps the screen and removes the unknown bytes, so an unmapped screen number is lost and
         * the redacted request has a null screen.
         */
        public MirrorScreenRequest redact(MirrorScreenRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
