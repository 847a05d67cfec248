/*
 * Defines an abort-update response with no declared fields, whose content is limited to the
 * unknown fields carried on the wire. Decoding collects every tag as a raw unknown value in a
 * Builder, and build() turns those into the unknown-field bytes that encode later writes
 * unchanged. Equality ignores those bytes, and redact drops them.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class AbortUpdateResponse extends Message<AbortUpdateResponse, AbortUpdateResponse.Builder> {
  public static final ProtoAdapter<AbortUpdateResponse> ADAPTER = new ProtoAdapter_AbortUpdateResponse();

  private static final long serialVersionUID = 0L;

  public AbortUpdateResponse() {
    this(ByteString.EMPTY);
  }

  public AbortUpdateResponse(ByteString unknownFields) {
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
    // Every AbortUpdateResponse equals every other one, even with different unknown fields; the
    // constant hash of 0 keeps equal objects hashing alike.
    return other instanceof AbortUpdateResponse;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the output is AbortUpdateResponse{} for every instance.
    return builder.replace(0, 2, "AbortUpdateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AbortUpdateResponse, Builder> {
    @Override
    public AbortUpdateResponse build() {
      return new AbortUpdateResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AbortUpdateResponse extends ProtoAdapter<AbortUpdateResponse> {
    ProtoAdapter_AbortUpdateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AbortUpdateResponse.class);
    }

    @Override
    public int encodedSize(AbortUpdateResponse value) {
      // The encoded size is exactly the length of the unknown-field bytes, which is 0 for an
      // instance built with the no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AbortUpdateResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AbortUpdateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each field is read with the raw adapter for its peeked encoding, whatever its tag number,
      // and kept so it can be re-encoded.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      // endMessage pairs with the token from beginMessage to close this length-delimited message
      // before build() runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AbortUpdateResponse redact(AbortUpdateResponse value) {
      // With no declared fields, redaction amounts to removing the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
