/*
 * Holds four optional fields (three strings and an unsigned 32-bit id) as an immutable protobuf
 * message and converts it to and from the wire format through the nested adapter. Callers assemble
 * an instance with Builder or a constructor, or get one from ADAPTER.decode; newBuilder copies an
 * instance back into a mutable Builder for edits. A field left null is skipped on encode and stays
 * null after decode. Tags the adapter does not recognise are kept as unknownFields, so they
 * survive a decode followed by a re-encode.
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

public final class PreWorkoutRequest extends Message<PreWorkoutRequest, PreWorkoutRequest.Builder> {
  /**
   * Shared codec for this type; both constructors hand it to the Message superclass, so every
   * instance encodes and decodes through it.
   */
  public static final ProtoAdapter<PreWorkoutRequest> ADAPTER = new ProtoAdapter_PreWorkoutRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Zero-value defaults for fields 1 to 4; nothing in this class applies them, so an unset field
   * remains null rather than taking one of these values.
   */
  public static final String DEFAULT_UUID = "";

  public static final String DEFAULT_VARIANT_ID = "";

  public static final String DEFAULT_WORKOUT_DATA = "";

  public static final Integer DEFAULT_ID = 0;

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
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workout_data;

  /**
   * Written as an unsigned varint, so its size grows with the value: an id of 300 takes two varint
   * bytes plus one byte of tag key.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer id;

  public PreWorkoutRequest(String uuid, String variant_id, String workout_data, Integer id) {
    this(uuid, variant_id, workout_data, id, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given, with no null checks; unknownFields carries the encoded bytes of
   * unrecognised tags so that re-encoding reproduces them.
   */
  public PreWorkoutRequest(String uuid, String variant_id, String workout_data, Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uuid = uuid;
    this.variant_id = variant_id;
    this.workout_data = workout_data;
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uuid = uuid;
    builder.variant_id = variant_id;
    builder.workout_data = workout_data;
    builder.id = id;
    // Carrying unknownFields over keeps them when the copy is rebuilt; redact relies on this and
    // then clears them on the returned builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreWorkoutRequest)) return false;
    PreWorkoutRequest o = (PreWorkoutRequest) other;
    // Unknown bytes count toward equality, so two messages with identical known fields but
    // different unrecognised tags compare unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(variant_id, o.variant_id)
        && Internal.equals(workout_data, o.workout_data)
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a message
    // whose hash really works out to 0 is recomputed on every call, which still yields the same
    // value because all fields are final.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (variant_id != null ? variant_id.hashCode() : 0);
      result = result * 37 + (workout_data != null ? workout_data.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (variant_id != null) builder.append(", variant_id=").append(variant_id);
    if (workout_data != null) builder.append(", workout_data=").append(workout_data);
    if (id != null) builder.append(", id=").append(id);
    // Each present field adds a leading ", ", and replacing the first two characters swaps that
    // separator for the type name; with every field null the empty buffer becomes
    // PreWorkoutRequest{}.
    return builder.replace(0, 2, "PreWorkoutRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreWorkoutRequest, Builder> {
    public String uuid;

    public String variant_id;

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

    public Builder workout_data(String workout_data) {
      this.workout_data = workout_data;
      return this;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    @Override
    public PreWorkoutRequest build() {
      // buildUnknownFields joins the bytes added through addUnknownField or addUnknownFields into
      // one ByteString for the new message.
      return new PreWorkoutRequest(uuid, variant_id, workout_data, id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreWorkoutRequest extends ProtoAdapter<PreWorkoutRequest> {
    ProtoAdapter_PreWorkoutRequest() {
      // LENGTH_DELIMITED is how an instance is framed when nested in another message: a length
      // prefix followed by the bytes that encodedSize counts.
      super(FieldEncoding.LENGTH_DELIMITED, PreWorkoutRequest.class);
    }

    @Override
    public int encodedSize(PreWorkoutRequest value) {
      // Must count exactly what encode writes, skipping the same null fields, because a length
      // prefix derived from this sum precedes the bytes when nested; uuid "ab" with everything
      // else null gives 1 tag byte + 1 length byte + 2 = 4.
      return (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) : 0)
          + (value.variant_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.variant_id) : 0)
          + (value.workout_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.workout_data) : 0)
          + (value.id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreWorkoutRequest value) throws IOException {
      if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid);
      if (value.variant_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variant_id);
      if (value.workout_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.workout_data);
      if (value.id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.id);
      // Unknown bytes are written after the known fields, already carrying their own tags, so they
      // round-trip unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreWorkoutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag that appears twice overwrites
      // the earlier value in the builder, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.workout_data(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.id(ProtoAdapter.UINT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and stored rather than
          // dropped, so fields this type does not define are carried through.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, so a nested decode returns the reader to the
      // enclosing message at the right position.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PreWorkoutRequest redact(PreWorkoutRequest value) {
      // No field here is marked for redaction, so all four values are kept and only the unknown
      // fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
