/*
 * Defines a protobuf message with no declared fields, so its whole content is whatever unknown
 * fields decoding kept. The Builder only carries those bytes into build(). The private adapter
 * writes them back verbatim, or when decoding stores every tag it meets as an unknown field. Two
 * instances are equal exactly when their unknown bytes match.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FactoryResetRequest extends Message<FactoryResetRequest, FactoryResetRequest.Builder> {
  public static final ProtoAdapter<FactoryResetRequest> ADAPTER = new ProtoAdapter_FactoryResetRequest();

  private static final long serialVersionUID = 0L;

  public FactoryResetRequest() {
    this(ByteString.EMPTY);
  }

  public FactoryResetRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Equality rests only on the unknown bytes, so two instances made with the no-argument
    // constructor are equal.
    return other instanceof FactoryResetRequest
        && unknownFields().equals(((FactoryResetRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not computed; the hash
    // is that of the unknown bytes alone.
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
    // The builder is always empty here, so replace(0, 2, ...) inserts the prefix and the result is
    // always FactoryResetRequest{}, whatever unknown fields the message has.
    return builder.replace(0, 2, "FactoryResetRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FactoryResetRequest, Builder> {
    @Override
    public FactoryResetRequest build() {
      return new FactoryResetRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FactoryResetRequest extends ProtoAdapter<FactoryResetRequest> {
    ProtoAdapter_FactoryResetRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, FactoryResetRequest.class);
    }

    @Override
    public int encodedSize(FactoryResetRequest value) {
      // The size is just the raw unknown bytes: 0 for a message built with no arguments, which
      // then encodes to nothing.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FactoryResetRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FactoryResetRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, since the switch has no other case.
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
    public FactoryResetRequest redact(FactoryResetRequest value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown fields, leaving an empty message equal to new
      // FactoryResetRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
