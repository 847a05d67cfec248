/*
 * A field-less protobuf message whose only state is the raw unknown fields it carries. Decoding
 * reads every tag into the Builder's unknown-field buffer, and build() produces an immutable
 * instance holding those bytes. Encoding writes the bytes back verbatim. equals and hashCode
 * depend only on that buffer, so two instances decoded from the same bytes compare equal.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ForgetAllNetworksResponse extends Message<ForgetAllNetworksResponse, ForgetAllNetworksResponse.Builder> {
  /**
   * Shared adapter instance, handed to Message in the constructor and used for all reads and
   * writes of this type.
   */
  public static final ProtoAdapter<ForgetAllNetworksResponse> ADAPTER = new ProtoAdapter_ForgetAllNetworksResponse();

  private static final long serialVersionUID = 0L;

  public ForgetAllNetworksResponse() {
    this(ByteString.EMPTY);
  }

  public ForgetAllNetworksResponse(ByteString unknownFields) {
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
    return other instanceof ForgetAllNetworksResponse
        && unknownFields().equals(((ForgetAllNetworksResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no fields appended, replace(0, 2, ...) on the empty builder just inserts the header, so
    // the result is always ForgetAllNetworksResponse{}.
    return builder.replace(0, 2, "ForgetAllNetworksResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_ForgetAllNetworksResponse extends ProtoAdapter<ForgetAllNetworksResponse> {
    ProtoAdapter_ForgetAllNetworksResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ForgetAllNetworksResponse.class);
    }

    @Override
    public int encodedSize(ForgetAllNetworksResponse value) {
      // Sizing must match encode, which writes nothing but the unknown-field bytes. A default
      // instance has size 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ForgetAllNetworksResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ForgetAllNetworksResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message with -1. No tag has its own case, so
      // each one falls to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        switch (tag) {
          default: {
            // The raw adapter consumes exactly this field's payload, and it is stored with its tag
            // and encoding for re-emission.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Ends the nested read using the token from beginMessage. The two calls must pair.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ForgetAllNetworksResponse redact(ForgetAllNetworksResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields exist here, so clearing them leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ForgetAllNetworksResponse, Builder> {
    @Override
    public ForgetAllNetworksResponse build() {
      return new ForgetAllNetworksResponse(super.buildUnknownFields());
    }
  }
}
