/*
 * Protobuf message that declares no fields of its own, so it holds only the unknown-field bytes
 * supplied at construction or found while decoding. The Wire adapter in ADAPTER copies every
 * incoming tag into those bytes and writes them back out unchanged on encode. Equality, hashing
 * and redaction all act on that single byte string.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CheckConnectivityRequest extends Message<CheckConnectivityRequest, CheckConnectivityRequest.Builder> {
  public static final ProtoAdapter<CheckConnectivityRequest> ADAPTER = new ProtoAdapter_CheckConnectivityRequest();

  private static final long serialVersionUID = 0L;

  public CheckConnectivityRequest() {
    this(ByteString.EMPTY);
  }

  /**
   * The unknown bytes become the message's only content, and encode emits them exactly as given.
   */
  public CheckConnectivityRequest(ByteString unknownFields) {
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
    // Compares only the unknown bytes, so any two instances built with no unknown fields are
    // equal.
    return other instanceof CheckConnectivityRequest
        && unknownFields().equals(((CheckConnectivityRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 standing for not computed; an
    // unknown-field hash of 0 is therefore computed again on each call.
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
    // No fields are appended, so replace works on an empty buffer with a clamped end index and
    // always returns CheckConnectivityRequest{}.
    return builder.replace(0, 2, "CheckConnectivityRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckConnectivityRequest, Builder> {
    @Override
    public CheckConnectivityRequest build() {
      return new CheckConnectivityRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckConnectivityRequest extends ProtoAdapter<CheckConnectivityRequest> {
    ProtoAdapter_CheckConnectivityRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckConnectivityRequest.class);
    }

    @Override
    public int encodedSize(CheckConnectivityRequest value) {
      // Equals the length of the stored unknown bytes, which is 0 for an instance built with no
      // arguments.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckConnectivityRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckConnectivityRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 once this message's bytes are used up, and until then each tag is
      // stored under its own number with its wire type.
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public CheckConnectivityRequest redact(CheckConnectivityRequest value) {
      // Yields an instance with its unknown fields cleared and therefore nothing to encode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
