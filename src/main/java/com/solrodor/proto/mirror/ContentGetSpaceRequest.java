/*
 * Defines a protobuf message with no declared fields, so every field read from the wire is kept
 * only as raw unknown-field bytes and written back unchanged. The nested adapter handles size,
 * encoding, decoding and redaction, and both decode and newBuilder assemble instances through the
 * Builder. Two requests compare equal exactly when their retained unknown bytes match.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ContentGetSpaceRequest extends Message<ContentGetSpaceRequest, ContentGetSpaceRequest.Builder> {
  /**
   * A single shared adapter is passed to the Message base by the constructor, so each instance can
   * serialize itself.
   */
  public static final ProtoAdapter<ContentGetSpaceRequest> ADAPTER = new ProtoAdapter_ContentGetSpaceRequest();

  private static final long serialVersionUID = 0L;

  public ContentGetSpaceRequest() {
    this(ByteString.EMPTY);
  }

  public ContentGetSpaceRequest(ByteString unknownFields) {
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
    if (!(other instanceof ContentGetSpaceRequest)) return false;
    return unknownFields().equals(((ContentGetSpaceRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the buffer is empty; replace clamps its end index to the length, and
    // the result is just "ContentGetSpaceRequest{}".
    return builder.replace(0, 2, "ContentGetSpaceRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ContentGetSpaceRequest extends ProtoAdapter<ContentGetSpaceRequest> {
    ProtoAdapter_ContentGetSpaceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentGetSpaceRequest.class);
    }

    @Override
    public int encodedSize(ContentGetSpaceRequest value) {
      // The size is the raw unknown bytes alone, because there are no known fields; an empty
      // request encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentGetSpaceRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentGetSpaceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Every tag falls through to here: the wire type is peeked first so that the matching raw
        // adapter consumes exactly that field's bytes.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentGetSpaceRequest redact(ContentGetSpaceRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves an empty request, since nothing else is stored.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContentGetSpaceRequest, Builder> {
    @Override
    public ContentGetSpaceRequest build() {
      return new ContentGetSpaceRequest(super.buildUnknownFields());
    }
  }
}
