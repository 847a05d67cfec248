/*
 * Holds an immutable protobuf message with six optional fields and converts it to and from the
 * wire format through Wire. Messages come from the public constructors or from the mutable
 * Builder, whose build method passes its values and the unknown-field bytes it has gathered to the
 * seven-argument constructor. The private adapter does the wire work. encodedSize and encode walk
 * the same fields in tag order, decode fills a Builder tag by tag, and redact returns a copy with
 * Music redacted and unknown fields dropped.
 */
package com.solrodor.proto.workout;

import com.solrodor.proto.Music;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class StartWorkoutRequest extends Message<StartWorkoutRequest, StartWorkoutRequest.Builder> {
    /**
     * A single codec instance, handed to every constructor through super, so the base class can
     * size, encode and serialise the message.
     */
    public static final ProtoAdapter<StartWorkoutRequest> ADAPTER = new ProtoAdapter_StartWorkoutRequest();

    /**
     * The DEFAULT_ constants only record proto default values. Neither the builder nor the
     * constructor substitutes them, so an unset field stays null and is left out of the encoding.
     */
    public static final Boolean DEFAULT_RESUME = false;

    public static final Integer DEFAULT_ID = 0;

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UUID = "";

    public static final String DEFAULT_VARIANT_ID = "";

    public static final String DEFAULT_WORKOUT_DATA = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uuid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String variant_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean resume;

    @WireField(
            tag = 4,
            adapter = "com.solrodor.proto.Music#ADAPTER"
    )
    public final Music music;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String workout_data;

    /**
     * This field is read and written with the UINT32 adapter, so the whole unsigned 32-bit range
     * fits in a signed Integer. Values of 2^31 and above appear negative in Java.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer id;

    public StartWorkoutRequest(String uuid, String variant_id, Boolean resume, Music music, String workout_data, Integer id) {
        this(uuid, variant_id, resume, music, workout_data, id, ByteString.EMPTY);
    }

    public StartWorkoutRequest(String uuid, String variant_id, Boolean resume, Music music, String workout_data, Integer id, ByteString unknownFields) {
        // Gives the adapter and the kept unknown-field bytes to the base class, which exposes them
        // through unknownFields() for equals, hashCode, encode and newBuilder.
        super(ADAPTER, unknownFields);
        this.uuid = uuid;
        this.variant_id = variant_id;
        this.resume = resume;
        this.music = music;
        this.workout_data = workout_data;
        this.id = id;
    }

    /**
     * Copies every field and the unknown bytes into a new Builder. Editing the builder therefore
     * never changes this message, and newBuilder().build() gives back an equal object.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uuid = uuid;
        builder.variant_id = variant_id;
        builder.resume = resume;
        builder.music = music;
        builder.workout_data = workout_data;
        builder.id = id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StartWorkoutRequest)) return false;
        StartWorkoutRequest o = (StartWorkoutRequest) other;
        // Unknown fields are compared first. Two requests with the same known fields but different
        // unrecognised bytes are therefore unequal, and Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uuid, o.uuid)
                && Internal.equals(variant_id, o.variant_id)
                && Internal.equals(resume, o.resume)
                && Internal.equals(music, o.music)
                && Internal.equals(workout_data, o.workout_data)
                && Internal.equals(id, o.id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // so field order matters. Keep the field set here in step with equals.
            result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            result = result * 37 + (variant_id != null ? variant_id.hashCode() : 0);
            result = result * 37 + (resume != null ? resume.hashCode() : 0);
            result = result * 37 + (music != null ? music.hashCode() : 0);
            result = result * 37 + (workout_data != null ? workout_data.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", ", and the final replace overwrites those first
        // two characters with the class name and brace. With only id=5 set, the result is
        // "StartWorkoutRequest{id=5}". With no field set, replace clamps its end to the empty
        // buffer, giving "StartWorkoutRequest{}".
        if (uuid != null) builder.append(", uuid=").append(uuid);
        if (variant_id != null) builder.append(", variant_id=").append(variant_id);
        if (resume != null) builder.append(", resume=").append(resume);
        if (music != null) builder.append(", music=").append(music);
        if (workout_data != null) builder.append(", workout_data=").append(workout_data);
        if (id != null) builder.append(", id=").append(id);
        return builder.replace(0, 2, "StartWorkoutRequest{").append('}').toString();
    }

    /**
     * A mutable accumulator with public fields and chainable setters. decode fills one, and build
     * freezes its current values into a new message.
     */
    public static final class Builder extends Message.Builder<StartWorkoutRequest, Builder> {
        public String uuid;

        public String variant_id;

        public Boolean resume;

        public Music music;

        public String workout_data;

        public Integer id;

        public Builder() {
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder variant_id(String variant_id) {
            this.variant_id = variant_id;
            return this;
        }

        public Builder resume(Boolean resume) {
            this.resume = resume;
            return this;
        }

        public Builder music(Music music) {
            this.music = music;
            return this;
        }

        public Builder workout_data(String workout_data) {
            this.workout_data = workout_data;
            return this;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        @Override
        public StartWorkoutRequest build() {
            return new StartWorkoutRequest(uuid, variant_id, resume, music, workout_data, id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_StartWorkoutRequest extends ProtoAdapter<StartWorkoutRequest> {
        ProtoAdapter_StartWorkoutRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, StartWorkoutRequest.class);
        }

        @Override
        public int encodedSize(StartWorkoutRequest value) {
            // This must mirror encode exactly: the same null checks, the same tags, and the raw
            // unknown bytes, or a length prefix written for nested use will not match. For
            // example, resume=true alone costs 2 bytes (one key byte, one varint byte), and
            // uuid="abc" costs 5 (key, length and three characters).
            return (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) : 0)
                    + (value.variant_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.variant_id) : 0)
                    + (value.resume != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.resume) : 0)
                    + (value.music != null ? Music.ADAPTER.encodedSizeWithTag(4, value.music) : 0)
                    + (value.workout_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.workout_data) : 0)
                    + (value.id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, StartWorkoutRequest value) throws IOException {
            if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid);
            if (value.variant_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variant_id);
            if (value.resume != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.resume);
            if (value.music != null) Music.ADAPTER.encodeWithTag(writer, 4, value.music);
            if (value.workout_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.workout_data);
            if (value.id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.id);
            // Unknown fields are appended verbatim after the known ones, so fields this class does
            // not recognise survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public StartWorkoutRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            // nextTag returns -1 once the bytes bracketed by beginMessage and endMessage are used
            // up.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // A repeated tag calls the setter again, so the last occurrence wins, and
                        // that holds for the nested Music field as well.
                        builder.uuid(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 2:
                        builder.variant_id(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 3:
                        builder.resume(ProtoAdapter.BOOL.decode(reader));
                        break;

                    case 4:
                        builder.music(Music.ADAPTER.decode(reader));
                        break;

                    case 5:
                        builder.workout_data(ProtoAdapter.STRING.decode(reader));
                        break;

                    case 6:
                        builder.id(ProtoAdapter.UINT32.decode(reader));
                        break;

                    default:
                        // Tags other than 1 to 6 are read in their own wire encoding and kept as
                        // unknown fields instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;

                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public StartWorkoutRequest redact(StartWorkoutRequest value) {
            // Builds the redacted copy. Only the nested Music goes through its own adapter's
            // redaction, the other fields are copied unchanged, and unknown fields are cleared
            // because their content cannot be inspected.
            Builder builder = value.newBuilder();
            if (builder.music != null) builder.music = Music.ADAPTER.redact(builder.music);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
