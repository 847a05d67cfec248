/*
 * Defines a check-for-updates request with no declared fields; any data it carries comes from
 * unknown fields read off the wire. The adapter decodes each tag into raw unknown values held by a
 * Builder and encodes those bytes back out, so a decoded request re-encodes to its unknown data.
 * Unlike a plain marker type, equality and hashing here depend on those unknown bytes.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CheckForUpdatesRequest extends Message<CheckForUpdatesRequest, CheckForUpdatesRequest.Builder> {
  public static final ProtoAdapter<CheckForUpdatesRequest> ADAPTER = new ProtoAdapter_CheckForUpdatesRequest();

  private static final long serialVersionUID = 0L;

  public CheckForUpdatesRequest() {
    this(ByteString.EMPTY);
  }

  public CheckForUpdatesRequest(ByteString unknownFields) {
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
    // Two requests are equal only when their unknown-field bytes match; when neither carries any,
    // all instances are equal.
    return other instanceof CheckForUpdatesRequest
        && unknownFields().equals(((CheckForUpdatesRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Derived from the same bytes equals compares, so equal requests hash alike; the value is
    // recomputed on every call rather than cached.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The output is always CheckForUpdatesRequest{} because no field is ever appended before the
    // prefix is inserted.
    return builder.replace(0, 2, "CheckForUpdatesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckForUpdatesRequest, Builder> {
    @Override
    public CheckForUpdatesRequest build() {
      return new CheckForUpdatesRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckForUpdatesRequest extends ProtoAdapter<CheckForUpdatesRequest> {
    ProtoAdapter_CheckForUpdatesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckForUpdatesRequest.class);
    }

    @Override
    public int encodedSize(CheckForUpdatesRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckForUpdatesRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckForUpdatesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag is treated as unknown: the peeked encoding picks the raw adapter that reads the
      // value, which the builder then keeps.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CheckForUpdatesRequest redact(CheckForUpdatesRequest value) {
      // Clearing the unknown fields yields an empty request, which equals a request made with the
      // no-argument constructor.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
