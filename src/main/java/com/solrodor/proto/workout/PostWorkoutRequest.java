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

public final class PostWorkoutRequest extends Message<PostWorkoutRequest, PostWorkoutRequest.Builder> {
  public static final ProtoAdapter<PostWorkoutRequest> ADAPTER = new ProtoAdapter_PostWorkoutRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UUID = "";

  public static final String DEFAULT_VARIANT_ID = "";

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

  public PostWorkoutRequest(String uuid, String variant_id) {
    this(uuid, variant_id, ByteString.EMPTY);
  }

  public PostWorkoutRequest(String uuid, String variant_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uuid = uuid;
    this.variant_id = variant_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uuid = uuid;
    builder.variant_id = variant_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostWorkoutRequest)) return false;
    PostWorkoutRequest o = (PostWorkoutRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(variant_id, o.variant_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (variant_id != null ? variant_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (variant_id != null) builder.append(", variant_id=").append(variant_id);
    return builder.replace(0, 2, "PostWorkoutRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_PostWorkoutRequest extends ProtoAdapter<PostWorkoutRequest> {
    ProtoAdapter_PostWorkoutRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PostWorkoutRequest.class);
    }

    @Override
    public int encodedSize(PostWorkoutRequest value) {
      return (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) : 0)
          + (value.variant_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.variant_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostWorkoutRequest value) throws IOException {
      if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid);
      if (value.variant_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.variant_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostWorkoutRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.variant_id(ProtoAdapter.STRING.decode(reader)); break;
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
    public PostWorkoutRequest redact(PostWorkoutRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PostWorkoutRequest, Builder> {
    public String uuid;

    public String variant_id;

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

    @Override
    public PostWorkoutRequest build() {
      return new PostWorkoutRequest(uuid, variant_id, super.buildUnknownFields());
    }
  }
}
