package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * A message with no fields. Anything present on the wire is kept only as unknown fields and
 * written back unchanged.
 */
public final class TakeoverRequest extends Message<TakeoverRequest, TakeoverRequest.Builder> {
  public static final ProtoAdapter<TakeoverRequest> ADAPTER = new ProtoAdapter_TakeoverRequest();

  private static final long serialVersionUID = 0L;

  public TakeoverRequest() {
    this(ByteString.EMPTY);
  }

  public TakeoverRequest(ByteString unknownFields) {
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
    return other instanceof TakeoverRequest
        && unknownFields().equals(((TakeoverRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    // The builder is empty, so replace(0, 2, ...) only inserts the prefix and the result is always
    // "TakeoverRequest{}".
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "TakeoverRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TakeoverRequest, Builder> {
    @Override
    public TakeoverRequest build() {
      return new TakeoverRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TakeoverRequest extends ProtoAdapter<TakeoverRequest> {
    ProtoAdapter_TakeoverRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TakeoverRequest.class);
    }

    @Override
    public int encodedSize(TakeoverRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TakeoverRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TakeoverRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public TakeoverRequest redact(TakeoverRequest value) {
      // After unknown fields are cleared nothing is left, so the redacted message encodes to zero
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
