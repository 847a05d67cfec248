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

public final class ContentStatusDetail extends Message<ContentStatusDetail, ContentStatusDetail.Builder> {
  public static final ProtoAdapter<ContentStatusDetail> ADAPTER = new ProtoAdapter_ContentStatusDetail();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_WORKOUT_TEMPLATE_ID = "";

  public static final ContentStatus DEFAULT_STATUS = ContentStatus.CONTENT_STATUS_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workout_template_id;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.mirror.ContentStatus#ADAPTER"
  )
  public final ContentStatus status;

  public ContentStatusDetail(String workout_template_id, ContentStatus status) {
    this(workout_template_id, status, ByteString.EMPTY);
  }

  public ContentStatusDetail(String workout_template_id, ContentStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.workout_template_id = workout_template_id;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.workout_template_id = workout_template_id;
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContentStatusDetail)) return false;
    ContentStatusDetail o = (ContentStatusDetail) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(workout_template_id, o.workout_template_id)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (workout_template_id != null ? workout_template_id.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (workout_template_id != null) builder.append(", workout_template_id=").append(workout_template_id);
    if (status != null) builder.append(", status=").append(status);
    return builder.replace(0, 2, "ContentStatusDetail{").append('}').toString();
  }

  private static final class ProtoAdapter_ContentStatusDetail extends ProtoAdapter<ContentStatusDetail> {
    ProtoAdapter_ContentStatusDetail() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentStatusDetail.class);
    }

    @Override
    public int encodedSize(ContentStatusDetail value) {
      return (value.workout_template_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.workout_template_id) : 0)
          + (value.status != null ? ContentStatus.ADAPTER.encodedSizeWithTag(2, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentStatusDetail value) throws IOException {
      if (value.workout_template_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workout_template_id);
      if (value.status != null) ContentStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentStatusDetail decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.workout_template_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.status(ContentStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public ContentStatusDetail redact(ContentStatusDetail value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContentStatusDetail, Builder> {
    public String workout_template_id;

    public ContentStatus status;

    public Builder() {
    }

    public Builder workout_template_id(String workout_template_id) {
      this.workout_template_id = workout_template_id;
      return this;
    }

    public Builder status(ContentStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public ContentStatusDetail build() {
      return new ContentStatusDetail(workout_template_id, status, super.buildUnknownFields());
    }
  }
}
