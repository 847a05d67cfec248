/*
 * Defines an install-update request with no declared fields, carrying only unknown fields read
 * from the wire. The adapter's decode hands every tag to a Builder as a raw unknown value, build()
 * turns those into the unknown-field bytes, and encode writes them back unchanged. Equality and
 * hashing both follow those bytes, and redact strips them.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class InstallUpdateRequest extends Message<InstallUpdateRequest, InstallUpdateRequest.Builder> {
  public static final ProtoAdapter<InstallUpdateRequest> ADAPTER = new ProtoAdapter_InstallUpdateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * No unknown fields are attached, so this instance encodes to zero bytes.
   */
  public InstallUpdateRequest() {
    this(ByteString.EMPTY);
  }

  public InstallUpdateRequest(ByteString unknownFields) {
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
    // Instances are equal only when their unknown-field bytes are equal, so two made with the
    // no-argument constructor are equal.
    return other instanceof InstallUpdateRequest
        && unknownFields().equals(((InstallUpdateRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Follows the same unknown bytes as equals, computed fresh on each call with no caching.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The result is always InstallUpdateRequest{}, since no field text is appended before the
    // prefix replaces the empty start.
    return builder.replace(0, 2, "InstallUpdateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InstallUpdateRequest, Builder> {
    @Override
    public InstallUpdateRequest build() {
      return new InstallUpdateRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstallUpdateRequest extends ProtoAdapter<InstallUpdateRequest> {
    ProtoAdapter_InstallUpdateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, InstallUpdateRequest.class);
    }

    @Override
    public int encodedSize(InstallUpdateRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstallUpdateRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstallUpdateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Because no tag is declared, each one is read through the raw adapter matching its peeked
      // encoding and added as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public InstallUpdateRequest redact(InstallUpdateRequest value) {
      // Removing the unknown fields leaves an empty request that encodes to zero bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
