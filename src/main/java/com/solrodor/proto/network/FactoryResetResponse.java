/*
 * A protobuf message with no declared fields: an instance is nothing but the unknown fields kept
 * from decoding. Its Builder passes those bytes to build(). The private adapter either writes them
 * back unchanged or, when reading, files every tag as an unknown field in its own wire encoding.
 * Equality and the hash both depend only on those bytes.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FactoryResetResponse extends Message<FactoryResetResponse, FactoryResetResponse.Builder> {
  public static final ProtoAdapter<FactoryResetResponse> ADAPTER = new ProtoAdapter_FactoryResetResponse();

  private static final long serialVersionUID = 0L;

  public FactoryResetResponse() {
    this(ByteString.EMPTY);
  }

  public FactoryResetResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Two instances are equal exactly when their unknown bytes match, so any two no-argument
    // instances compare equal.
    return other instanceof FactoryResetResponse
        && unknownFields().equals(((FactoryResetResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A 0 in the inherited hashCode cache means not yet computed; the stored value is the hash of
    // the unknown bytes.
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
    // Nothing is ever appended, so replace on the empty builder just inserts the prefix and the
    // text is always FactoryResetResponse{}.
    return builder.replace(0, 2, "FactoryResetResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FactoryResetResponse, Builder> {
    @Override
    public FactoryResetResponse build() {
      return new FactoryResetResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FactoryResetResponse extends ProtoAdapter<FactoryResetResponse> {
    ProtoAdapter_FactoryResetResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FactoryResetResponse.class);
    }

    @Override
    public int encodedSize(FactoryResetResponse value) {
      // Only the unknown bytes count. With none, the size is 0, matching encode, which then writes
      // nothing.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FactoryResetResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FactoryResetResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no declared fields, every tag reaches this default branch and is kept raw.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage and closes this message's bounds in the
      // reader.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public FactoryResetResponse redact(FactoryResetResponse value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so the redacted copy equals new
      // FactoryResetResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
