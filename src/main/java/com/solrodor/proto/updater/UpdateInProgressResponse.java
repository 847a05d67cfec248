/*
 * Wire protobuf message with no declared fields, whose whole content is whatever unknown fields
 * were decoded. The builder, equals, hashCode and the adapter all carry those bytes. So bytes
 * received under any tag survive a decode then encode round trip unchanged.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class UpdateInProgressResponse extends Message<UpdateInProgressResponse, UpdateInProgressResponse.Builder> {
  public static final ProtoAdapter<UpdateInProgressResponse> ADAPTER = new ProtoAdapter_UpdateInProgressResponse();

  private static final long serialVersionUID = 0L;

  public UpdateInProgressResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateInProgressResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateInProgressResponse)) return false;
    UpdateInProgressResponse o = (UpdateInProgressResponse) other;
    // Equality rests only on the unknown bytes, so two instances built with no bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field and computed from the unknown bytes alone.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace on the empty builder clamps its range and yields
    // "UpdateInProgressResponse{}".
    return builder.replace(0, 2, "UpdateInProgressResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateInProgressResponse, Builder> {
    public Builder() {
    }

    @Override
    public UpdateInProgressResponse build() {
      return new UpdateInProgressResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateInProgressResponse extends ProtoAdapter<UpdateInProgressResponse> {
    ProtoAdapter_UpdateInProgressResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateInProgressResponse.class);
    }

    @Override
    public int encodedSize(UpdateInProgressResponse value) {
      // The size is the unknown bytes only, so a freshly constructed instance sizes to 0 and
      // encodes to nothing.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateInProgressResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateInProgressResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default, so every tag read is kept as an unknown field under its
        // wire encoding.
        switch (tag) {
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
    public UpdateInProgressResponse redact(UpdateInProgressResponse value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction leaves an empty message equal to new
      // UpdateInProgressResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
