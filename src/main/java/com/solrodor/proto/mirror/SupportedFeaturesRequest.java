/*
 * Protobuf message that declares no fields, so its only content is whatever unrecognized bytes it
 * was decoded with. The adapter, Builder and newBuilder just move those bytes between wire form
 * and objects. An instance built with the no-argument constructor encodes to zero bytes.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SupportedFeaturesRequest extends Message<SupportedFeaturesRequest, SupportedFeaturesRequest.Builder> {
    public static final ProtoAdapter<SupportedFeaturesRequest> ADAPTER = new ProtoAdapter_SupportedFeaturesRequest();
    private static final long serialVersionUID = 0;

    public SupportedFeaturesRequest() {
        this(ByteString.EMPTY);
    }

    public SupportedFeaturesRequest(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    /**
     * Copies only the unknown bytes, because the message has nothing else to carry.
     */
    public SupportedFeaturesRequest.Builder newBuilder() {
        SupportedFeaturesRequest.Builder builder = new SupportedFeaturesRequest.Builder();
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * The instanceof test also handles null, which returns false.
     */
    public boolean equals(Object other) {
        // Two instances compare equal when they hold the same unknown bytes.
        return other instanceof SupportedFeaturesRequest
                && this.unknownFields().equals(((SupportedFeaturesRequest) other).unknownFields());
    }

    /**
     * Matches equals because both depend on the unknown bytes alone.
     */
    public int hashCode() {
        return this.unknownFields().hashCode();
    }

    /**
     * Replacing characters 0 to 2 of an empty builder just inserts the prefix, so the result is
     * "SupportedFeaturesRequest{}" whatever unknown bytes the instance holds.
     */
    public String toString() {
        return new StringBuilder().replace(0, 2, "SupportedFeaturesRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_SupportedFeaturesRequest extends ProtoAdapter<SupportedFeaturesRequest> {
        ProtoAdapter_SupportedFeaturesRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SupportedFeaturesRequest.class);
        }

        public int encodedSize(SupportedFeaturesRequest value) {
            return value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SupportedFeaturesRequest value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        public SupportedFeaturesRequest decode(ProtoReader reader) throws IOException {
            SupportedFeaturesRequest.Builder builder = new SupportedFeaturesRequest.Builder();

            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();

                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Every tag is unknown here. Each one is kept raw with its peeked wire type, and
                // encode later writes them all back unchanged.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        /**
         * Removes all the unknown bytes, which is the whole content, so the result holds nothing.
         */
        public SupportedFeaturesRequest redact(SupportedFeaturesRequest value) {
            SupportedFeaturesRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SupportedFeaturesRequest, SupportedFeaturesRequest.Builder> {
        public SupportedFeaturesRequest build() {
            return new SupportedFeaturesRequest(this.buildUnknownFields());
        }
    }
}
