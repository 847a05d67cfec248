/*
 * A protobuf message type with no declared fields, so its whole content is the buffer of unknown
 * fields it was decoded with. The nested adapter puts every incoming tag into that buffer and
 * writes the buffer back unchanged, so fields from a newer schema survive a round trip. The
 * Builder collects those fields, and build() freezes them into an immutable instance. Equality and
 * hashing compare only that buffer.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ForgetAllNetworksRequest extends Message<ForgetAllNetworksRequest, ForgetAllNetworksRequest.Builder> {
  /**
   * Single shared adapter. The constructor passes it to Message, so every instance is serialized
   * through it.
   */
  public static final ProtoAdapter<ForgetAllNetworksRequest> ADAPTER = new ProtoAdapter_ForgetAllNetworksRequest();

  private static final long serialVersionUID = 0L;

  public ForgetAllNetworksRequest() {
    this(ByteString.EMPTY);
  }

  public ForgetAllNetworksRequest(ByteString unknownFields) {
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
    return other instanceof ForgetAllNetworksRequest
        && unknownFields().equals(((ForgetAllNetworksRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty because there are no fields. replace(0, 2, ...) clamps its end to
    // length 0 and inserts the header, giving ForgetAllNetworksRequest{} whatever unknown fields
    // are held.
    return builder.replace(0, 2, "ForgetAllNetworksRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ForgetAllNetworksRequest extends ProtoAdapter<ForgetAllNetworksRequest> {
    ProtoAdapter_ForgetAllNetworksRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ForgetAllNetworksRequest.class);
    }

    @Override
    public int encodedSize(ForgetAllNetworksRequest value) {
      // Must equal the bytes encode writes, which is only the raw unknown-field buffer. An
      // instance made with the no-argument constructor sizes to 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ForgetAllNetworksRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ForgetAllNetworksRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. Every tag reaches default because
      // no field is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        switch (tag) {
          default: {
            // Keeps the tag, wire encoding and raw value so that encode can emit the field again.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the bound opened by beginMessage and must receive the token it returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ForgetAllNetworksRequest redact(ForgetAllNetworksRequest value) {
      Builder builder = value.newBuilder();
      // Redaction clears the only content there is, so the redacted copy is always an empty
      // message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ForgetAllNetworksRequest, Builder> {
    @Override
    public ForgetAllNetworksRequest build() {
      return new ForgetAllNetworksRequest(super.buildUnknownFields());
    }
  }
}
