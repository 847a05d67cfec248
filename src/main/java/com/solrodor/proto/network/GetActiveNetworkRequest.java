/*
 * A protobuf message type that declares no fields and carries only the unknown fields it was
 * decoded with. The adapter sends every tag it reads into the Builder's unknown-field buffer, and
 * encode writes that buffer back unchanged, preserving fields it does not understand. build()
 * turns the buffer into an immutable instance. Equality and hashing look only at those bytes.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class GetActiveNetworkRequest extends Message<GetActiveNetworkRequest, GetActiveNetworkRequest.Builder> {
  /**
   * The one adapter used for this type. The constructor gives it to Message, which serializes
   * through it.
   */
  public static final ProtoAdapter<GetActiveNetworkRequest> ADAPTER = new ProtoAdapter_GetActiveNetworkRequest();

  private static final long serialVersionUID = 0L;

  public GetActiveNetworkRequest() {
    this(ByteString.EMPTY);
  }

  public GetActiveNetworkRequest(ByteString unknownFields) {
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
    return other instanceof GetActiveNetworkRequest
        && unknownFields().equals(((GetActiveNetworkRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // No field text is appended, so replace(0, 2, ...) on the empty builder yields exactly
    // GetActiveNetworkRequest{}.
    return builder.replace(0, 2, "GetActiveNetworkRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_GetActiveNetworkRequest extends ProtoAdapter<GetActiveNetworkRequest> {
    ProtoAdapter_GetActiveNetworkRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetActiveNetworkRequest.class);
    }

    @Override
    public int encodedSize(GetActiveNetworkRequest value) {
      // Has to agree byte for byte with encode, which emits only the unknown-field buffer. An
      // empty instance reports 0.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetActiveNetworkRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetActiveNetworkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // -1 from nextTag marks the end of this message. Because nothing is declared, every tag goes
      // to default.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        switch (tag) {
          default: {
            // Stores tag, encoding and raw value so that the field is written back on encode.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Must get the token returned by beginMessage to close this message's bound.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetActiveNetworkRequest redact(GetActiveNetworkRequest value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields removes all content, so redaction always yields an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetActiveNetworkRequest, Builder> {
    @Override
    public GetActiveNetworkRequest build() {
      return new GetActiveNetworkRequest(super.buildUnknownFields());
    }
  }
}
