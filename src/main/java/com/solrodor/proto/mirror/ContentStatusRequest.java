// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class ContentStatusRequest extends Message<ContentStatusRequest, ContentStatusRequest.Builder> {
  public static final ProtoAdapter<ContentStatusRequest> ADAPTER = new ProtoAdapter_ContentStatusRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_WORKOUT_TEMPLATE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workout_template_id;

  public ContentStatusRequest(String workout_template_id) {
    this(workout_template_id, ByteString.EMPTY);
  }

  public ContentStatusRequest(String workout_template_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.workout_template_id = workout_template_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.workout_template_id = workout_template_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContentStatusRequest)) return false;
    ContentStatusRequest o = (ContentStatusRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(workout_template_id, o.workout_template_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (workout_template_id != null ? workout_template_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (workout_template_id != null) builder.append(", workout_template_id=").append(workout_template_id);
    return builder.replace(0, 2, "ContentStatusRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ContentStatusRequest extends ProtoAdapter<ContentStatusRequest> {
    ProtoAdapter_ContentStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentStatusRequest.class);
    }

    @Override
    public int encodedSize(ContentStatusRequest value) {
      return (value.workout_template_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.workout_template_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentStatusRequest value) throws IOException {
      if (value.workout_template_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workout_template_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.workout_template_id(ProtoAdapter.STRING.decode(reader)); break;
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
    public ContentStatusRequest redact(ContentStatusRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContentStatusRequest, Builder> {
    public String workout_template_id;

    public Builder() {
    }

    public Builder workout_template_id(String workout_template_id) {
      this.workout_template_id = workout_template_id;
      return this;
    }

    @Override
    public ContentStatusRequest build() {
      return new ContentStatusRequest(workout_template_id, super.buildUnknownFields());
    }
  }
}
