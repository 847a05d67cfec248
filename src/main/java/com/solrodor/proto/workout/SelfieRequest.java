// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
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

public final class SelfieRequest extends Message<SelfieRequest, SelfieRequest.Builder> {
  public static final ProtoAdapter<SelfieRequest> ADAPTER = new ProtoAdapter_SelfieRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_WORKOUT_UUID = "";

  public static final String DEFAULT_PAYLOAD = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workout_uuid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payload;

  public SelfieRequest(String id, String workout_uuid, String payload) {
    this(id, workout_uuid, payload, ByteString.EMPTY);
  }

  public SelfieRequest(String id, String workout_uuid, String payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.workout_uuid = workout_uuid;
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.workout_uuid = workout_uuid;
    builder.payload = payload;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SelfieRequest)) return false;
    SelfieRequest o = (SelfieRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(workout_uuid, o.workout_uuid)
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (workout_uuid != null ? workout_uuid.hashCode() : 0);
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (workout_uuid != null) builder.append(", workout_uuid=").append(workout_uuid);
    if (payload != null) builder.append(", payload=").append(payload);
    return builder.replace(0, 2, "SelfieRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SelfieRequest extends ProtoAdapter<SelfieRequest> {
    ProtoAdapter_SelfieRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SelfieRequest.class);
    }

    @Override
    public int encodedSize(SelfieRequest value) {
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.workout_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.workout_uuid) : 0)
          + (value.payload != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.payload) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SelfieRequest value) throws IOException {
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.workout_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workout_uuid);
      if (value.payload != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payload);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SelfieRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.workout_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.payload(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SelfieRequest redact(SelfieRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SelfieRequest, Builder> {
    public String id;

    public String workout_uuid;

    public String payload;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder workout_uuid(String workout_uuid) {
      this.workout_uuid = workout_uuid;
      return this;
    }

    public Builder payload(String payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public SelfieRequest build() {
      return new SelfieRequest(id, workout_uuid, payload, super.buildUnknownFields());
    }
  }
}
