/*
 * Protobuf message with no declared fields, so its whole content is whatever unknown-field bytes
 * it was built or decoded with. ADAPTER drives serialization: decode routes every tag into the
 * Builder's unknown fields, and encode writes them back unchanged. equals and hashCode therefore
 * depend only on those bytes.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CancelWpsRequest extends Message<CancelWpsRequest, CancelWpsRequest.Builder> {
  public static final ProtoAdapter<CancelWpsRequest> ADAPTER = new ProtoAdapter_CancelWpsRequest();

  private static final long serialVersionUID = 0L;

  public CancelWpsRequest() {
    this(ByteString.EMPTY);
  }

  public CancelWpsRequest(ByteString unknownFields) {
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
    // No identity shortcut is needed, since two instances are equal exactly when their unknown
    // bytes match, for example two messages decoded from empty input.
    return other instanceof CancelWpsRequest
        && unknownFields().equals(((CancelWpsRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so an instance whose unknown-field hash is 0
    // recomputes it on each call.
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
    // The buffer is always empty here, so replace clamps its end index and the result is always
    // CancelWpsRequest{}.
    return builder.replace(0, 2, "CancelWpsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelWpsRequest, Builder> {
    @Override
    public CancelWpsRequest build() {
      return new CancelWpsRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelWpsRequest extends ProtoAdapter<CancelWpsRequest> {
    ProtoAdapter_CancelWpsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelWpsRequest.class);
    }

    @Override
    public int encodedSize(CancelWpsRequest value) {
      // A new CancelWpsRequest() has no unknown bytes and encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelWpsRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelWpsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag reaches the default branch, and its value is read with the raw adapter for its
        // wire type and kept as an unknown field.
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
    public CancelWpsRequest redact(CancelWpsRequest value) {
      // After the unknown fields are cleared, nothing is left to encode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
