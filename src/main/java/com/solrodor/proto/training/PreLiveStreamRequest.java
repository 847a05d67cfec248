/*
 * Holds an immutable request with a uuid string at tag 1, a workout_data string at tag 2 and an
 * unsigned 32-bit workoutId at tag 3, and converts it to and from protobuf wire bytes. Builder
 * gathers the three values plus any unknown fields, and build() passes them to the four-argument
 * constructor; newBuilder() copies an instance back into a Builder. The private adapter behind
 * ADAPTER sizes, writes and reads the fields in tag order 1, 2, 3, then the unknown bytes. On
 * decode, each tag is handled as it arrives, and unrecognized tags are kept rather than discarded.
 */
package com.solrodor.proto.training;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PreLiveStreamRequest extends Message<PreLiveStreamRequest, PreLiveStreamRequest.Builder> {
  public static final ProtoAdapter<PreLiveStreamRequest> ADAPTER = new ProtoAdapter_PreLiveStreamRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by build or decode, so an unset field is null, not the empty
   * string or 0.
   */
  public static final String DEFAULT_UUID = "";

  public static final String DEFAULT_WORKOUT_DATA = "";

  public static final Integer DEFAULT_WORKOUTID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workout_data;

  /**
   * The uint32 value is held in a Java Integer, so numbers above Integer.MAX_VALUE on the wire
   * show up here as negative ints.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer workoutId;

  public PreLiveStreamRequest(String uuid, String workout_data, Integer workoutId) {
    this(uuid, workout_data, workoutId, ByteString.EMPTY);
  }

  /**
   * Each field may be null, meaning absent; the adapter writes only non-null fields.
   */
  public PreLiveStreamRequest(String uuid, String workout_data, Integer workoutId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uuid = uuid;
    this.workout_data = workout_data;
    this.workoutId = workoutId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uuid = uuid;
    builder.workout_data = workout_data;
    builder.workoutId = workoutId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreLiveStreamRequest)) return false;
    PreLiveStreamRequest o = (PreLiveStreamRequest) other;
    // Equality needs the unknown bytes and all three fields to match, with two nulls counting as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(workout_data, o.workout_data)
        && Internal.equals(workoutId, o.workoutId);
  }

  @Override
  public int hashCode() {
    // The computed hash is stored in the inherited hashCode field and reused while it is non-zero;
    // each field is folded in by multiplying by 37 and adding its hash, or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (workout_data != null ? workout_data.hashCode() : 0);
      result = result * 37 + (workoutId != null ? workoutId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (workout_data != null) builder.append(", workout_data=").append(workout_data);
    if (workoutId != null) builder.append(", workoutId=").append(workoutId);
    // Fields are listed in tag order, and dropping the first ", " leaves PreLiveStreamRequest{}
    // when all three are null.
    return builder.replace(0, 2, "PreLiveStreamRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreLiveStreamRequest, Builder> {
    public String uuid;

    public String workout_data;

    public Integer workoutId;

    public Builder() {
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder workout_data(String workout_data) {
      this.workout_data = workout_data;
      return this;
    }

    public Builder workoutId(Integer workoutId) {
      this.workoutId = workoutId;
      return this;
    }

    @Override
    public PreLiveStreamRequest build() {
      return new PreLiveStreamRequest(uuid, workout_data, workoutId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreLiveStreamRequest extends ProtoAdapter<PreLiveStreamRequest> {
    ProtoAdapter_PreLiveStreamRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PreLiveStreamRequest.class);
    }

    @Override
    public int encodedSize(PreLiveStreamRequest value) {
      // Sizes come from the same null checks as encode; a workoutId of 300 costs 3 bytes: 1 for
      // the key 3 << 3 | 0 = 24 and 2 varint bytes for 300, which needs 9 bits.
      return (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) : 0)
          + (value.workout_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.workout_data) : 0)
          + (value.workoutId != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.workoutId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreLiveStreamRequest value) throws IOException {
      if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid);
      if (value.workout_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workout_data);
      if (value.workoutId != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.workoutId);
      // Unknown bytes go last, after the three known fields, exactly as encodedSize counts them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreLiveStreamRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag seen twice overwrites the earlier value in the builder, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.workout_data(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.workoutId(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and kept, so
            // they survive decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage and closes this message's bytes before the
      // builder is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PreLiveStreamRequest redact(PreLiveStreamRequest value) {
      // All three known fields are copied as they are; only the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
