/*
 * Models a request message that declares no fields of its own. Decoding keeps every field it meets
 * as an unknown field, encoding writes those raw bytes back unchanged, and redaction discards
 * them. Instances are immutable: newBuilder copies the retained bytes into a Builder and build
 * wraps them in a new message, so a decode-then-encode round trip reproduces the input fields.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ScanRequest extends Message<ScanRequest, ScanRequest.Builder> {
  public static final ProtoAdapter<ScanRequest> ADAPTER = new ProtoAdapter_ScanRequest();

  private static final long serialVersionUID = 0L;

  public ScanRequest() {
    this(ByteString.EMPTY);
  }

  public ScanRequest(ByteString unknownFields) {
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
    if (other == this) return true;
    if (!(other instanceof ScanRequest)) return false;
    ScanRequest o = (ScanRequest) other;
    // With no declared fields, two requests are equal exactly when their retained unknown-field
    // bytes match, so an empty decode equals new ScanRequest().
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty here, so replace(0, 2, ...) clamps its end to length 0 and the result
    // is always ScanRequest{}.
    return builder.replace(0, 2, "ScanRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScanRequest, Builder> {
    @Override
    public ScanRequest build() {
      return new ScanRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScanRequest extends ProtoAdapter<ScanRequest> {
    ProtoAdapter_ScanRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanRequest.class);
    }

    @Override
    public int encodedSize(ScanRequest value) {
      // This must equal the byte count that encode writes, because it is used as the length of the
      // message; here both are just the retained bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ScanRequest redact(ScanRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
