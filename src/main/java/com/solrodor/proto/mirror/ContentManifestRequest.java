/*
 * Defines a protobuf message with no declared fields, so whatever is decoded survives only as raw
 * unknown-field bytes that encode writes back verbatim. The nested adapter computes size, encodes,
 * decodes and redacts, while the Builder carries the unknown fields into new instances for decode
 * and newBuilder. Equality and hashing depend only on those retained bytes.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ContentManifestRequest extends Message<ContentManifestRequest, ContentManifestRequest.Builder> {
  /**
   * The shared adapter instance is handed to the Message base in the constructor and is used by
   * every instance to encode itself.
   */
  public static final ProtoAdapter<ContentManifestRequest> ADAPTER = new ProtoAdapter_ContentManifestRequest();

  private static final long serialVersionUID = 0L;

  public ContentManifestRequest() {
    this(ByteString.EMPTY);
  }

  public ContentManifestRequest(ByteString unknownFields) {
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
    if (!(other instanceof ContentManifestRequest)) return false;
    return unknownFields().equals(((ContentManifestRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is empty here, and replace trims its end index to the length, so the output is
    // always "ContentManifestRequest{}".
    return builder.replace(0, 2, "ContentManifestRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ContentManifestRequest extends ProtoAdapter<ContentManifestRequest> {
    ProtoAdapter_ContentManifestRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentManifestRequest.class);
    }

    @Override
    public int encodedSize(ContentManifestRequest value) {
      // Only the retained unknown bytes count toward the size; a request built with no unknown
      // fields encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentManifestRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentManifestRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // No tag is recognised, so each field's wire type is peeked and its raw adapter reads
        // exactly that field before it is stored as unknown.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentManifestRequest redact(ContentManifestRequest value) {
      Builder builder = value.newBuilder();
      // Redaction removes the only stored data, yielding an empty request.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContentManifestRequest, Builder> {
    @Override
    public ContentManifestRequest build() {
      return new ContentManifestRequest(super.buildUnknownFields());
    }
  }
}
