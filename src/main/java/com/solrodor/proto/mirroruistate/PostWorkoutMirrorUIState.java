/*
 * Carries a post-workout UI state as an immutable protobuf message with three optional fields: a
 * workout id string (tag 1), a response string (tag 2) and an unsigned 32-bit id (tag 3).
 * Instances are made through the constructors or the Builder, and newBuilder copies an instance
 * for editing. The shared ADAPTER turns messages into bytes and back. Any field number the adapter
 * does not know is kept as raw bytes in unknownFields and written again after the known fields, so
 * those fields survive a decode and re-encode round trip.
 */
package com.solrodor.proto.mirroruistate;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PostWorkoutMirrorUIState extends Message<PostWorkoutMirrorUIState, PostWorkoutMirrorUIState.Builder> {
    public static final ProtoAdapter<PostWorkoutMirrorUIState> ADAPTER = new ProtoAdapter_PostWorkoutMirrorUIState();

    /**
     * These defaults describe absent fields. An unset field stays null in the message, and encode,
     * equals and toString treat null as absent without replacing it with these values.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_WORKOUTID = "";

    public static final String DEFAULT_WORKOUTRESPONSE = "";
    private static final long serialVersionUID = 0;
    /**
     * This field is declared before workoutId, but the constructors take it last and encode writes
     * it third, which follows its tag number rather than the order of declaration.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer id;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String workoutId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String workoutResponse;

    /**
     * Builds a message with no unknown fields. The arguments come in the order workoutId,
     * workoutResponse, id, not in tag order.
     */
    public PostWorkoutMirrorUIState(String workoutId, String workoutResponse, Integer id) {
        this(workoutId, workoutResponse, id, ByteString.EMPTY);
    }

    public PostWorkoutMirrorUIState(String workoutId, String workoutResponse, Integer id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.workoutId = workoutId;
        this.workoutResponse = workoutResponse;
        this.id = id;
    }

    /**
     * Copies every field and the kept unknown bytes, so calling build() on an unchanged builder
     * gives a message equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.workoutId = this.workoutId;
        builder.workoutResponse = this.workoutResponse;
        builder.id = this.id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PostWorkoutMirrorUIState)) {
            return false;
        }
        PostWorkoutMirrorUIState o = (PostWorkoutMirrorUIState) other;
        // Messages are equal only when all three fields and the unknown bytes match.
        // Internal.equals treats two nulls as equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.workoutId, o.workoutId) && Internal.equals(this.workoutResponse, o.workoutResponse) && Internal.equals(this.id, o.id)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose real hash is 0 is simply recomputed on every call, which gives the same
        // answer because the fields are final.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starts from the hash of the unknown bytes and, for each field, multiplies by 37 and adds
        // that field's hash, with null counting as 0. For example, with all fields null and
        // unknown bytes hashing to h, the result is h*37*37*37.
        result = (((((unknownFields().hashCode() * 37) + (this.workoutId != null ? this.workoutId.hashCode() : 0)) * 37) + (this.workoutResponse != null ? this.workoutResponse.hashCode() : 0)) * 37) + (this.id != null ? this.id.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        // Every set field is appended with a leading ", ", which the final replace removes from
        // the front. For example, workoutId "w1" with id 5 prints as
        // "PostWorkoutMirrorUIState{workoutId=w1, id=5}", and with nothing set the replace on the
        // empty builder gives "PostWorkoutMirrorUIState{}".
        StringBuilder builder = new StringBuilder();
        if (this.workoutId != null) {
            builder.append(", workoutId=").append(this.workoutId);
        }
        if (this.workoutResponse != null) {
            builder.append(", workoutResponse=").append(this.workoutResponse);
        }
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }
        return builder.replace(0, 2, "PostWorkoutMirrorUIState{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PostWorkoutMirrorUIState, Builder> {
        public Integer id;
        public String workoutId;
        public String workoutResponse;

        public Builder workoutId(String workoutId) {
            this.workoutId = workoutId;
            return this;
        }

        public Builder workoutResponse(String workoutResponse) {
            this.workoutResponse = workoutResponse;
            return this;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public PostWorkoutMirrorUIState build() {
            return new PostWorkoutMirrorUIState(this.workoutId, this.workoutResponse, this.id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_PostWorkoutMirrorUIState extends ProtoAdapter<PostWorkoutMirrorUIState> {
        ProtoAdapter_PostWorkoutMirrorUIState() {
            super(FieldEncoding.LENGTH_DELIMITED, PostWorkoutMirrorUIState.class);
        }

        /**
         * Adds up the tag-plus-value size of each present field and the raw length of the unknown
         * bytes. The total must match exactly what encode writes, because it is the length a
         * prefix around this message would carry.
         */
        public int encodedSize(PostWorkoutMirrorUIState value) {
            int workoutIdSize;
            int workoutResponseSize = 0;
            if (value.workoutId != null) {
                workoutIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.workoutId);
            } else {
                workoutIdSize = 0;
            }
            if (value.workoutResponse != null) {
                workoutResponseSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.workoutResponse);
            }
            return workoutResponseSize + workoutIdSize + (value.id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.id) : 0) + value.unknownFields().size();
        }

        /**
         * Writes the known fields in tag order 1, 2, 3 and skips nulls, then appends the unknown
         * bytes unchanged.
         */
        public void encode(ProtoWriter writer, PostWorkoutMirrorUIState value) throws IOException {
            if (value.workoutId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workoutId);
            }
            if (value.workoutResponse != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workoutResponse);
            }
            if (value.id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.id);
            }
            writer.writeBytes(value.unknownFields());
        }

        public PostWorkoutMirrorUIState decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // -1; this closes the length-bounded region of this message.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    // If a tag appears more than once, each decode overwrites the builder field,
                    // so the last value read wins.
                    builder.workoutId(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 2) {
                    builder.workoutResponse(ProtoAdapter.STRING.decode(reader));
                } else if (tag != 3) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.id(ProtoAdapter.UINT32.decode(reader));
                }
            }
        }

        /**
         * Keeps all three declared fields and drops only the unknown bytes, so no field is treated
         * as needing removal.
         */
        public PostWorkoutMirrorUIState redact(PostWorkoutMirrorUIState value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
