/*
 * Defines an abort-update request that declares no fields, so its only content is whatever unknown
 * fields arrive on the wire. The adapter's decode stores every tag it reads as raw unknown data in
 * a Builder, and encode writes those same bytes back, so unknown data read in is written out
 * again. newBuilder copies the unknown fields and redact clears them.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class AbortUpdateRequest extends Message<AbortUpdateRequest, AbortUpdateRequest.Builder> {
  public static final ProtoAdapter<AbortUpdateRequest> ADAPTER = new ProtoAdapter_AbortUpdateRequest();

  private static final long serialVersionUID = 0L;

  public AbortUpdateRequest() {
    this(ByteString.EMPTY);
  }

  public AbortUpdateRequest(ByteString unknownFields) {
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
    // Any two instances compare equal regardless of their unknown fields, and hashCode returns a
    // constant 0 to stay consistent with that.
    return other instanceof AbortUpdateRequest;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) only inserts the prefix and the result is always
    // AbortUpdateRequest{}, even when unknown fields are present.
    return builder.replace(0, 2, "AbortUpdateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AbortUpdateRequest, Builder> {
    @Override
    public AbortUpdateRequest build() {
      return new AbortUpdateRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AbortUpdateRequest extends ProtoAdapter<AbortUpdateRequest> {
    ProtoAdapter_AbortUpdateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AbortUpdateRequest.class);
    }

    @Override
    public int encodedSize(AbortUpdateRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AbortUpdateRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AbortUpdateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is unknown to this message, so its wire encoding is peeked first and the
      // matching raw adapter reads the value before it is stored.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AbortUpdateRequest redact(AbortUpdateRequest value) {
      // Clearing the unknown fields leaves an empty message, because there are no declared fields
      // to keep.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
