/*
 * Defines a protobuf message with no declared fields, so its only content is whatever unknown
 * fields arrive with it. Decoding stores every tag as a raw unknown field, and encoding writes
 * those bytes back unchanged. Equality and hashing therefore depend only on those bytes.
 */
package com.solrodor.proto.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ProfileUpdated extends Message<ProfileUpdated, ProfileUpdated.Builder> {
  public static final ProtoAdapter<ProfileUpdated> ADAPTER = new ProtoAdapter_ProfileUpdated();

  private static final long serialVersionUID = 0L;

  public ProfileUpdated() {
    // An instance made this way encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public ProfileUpdated(ByteString unknownFields) {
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
    // Equal exactly when the unknown bytes match; two instances built from ByteString.EMPTY are
    // equal.
    return other instanceof ProfileUpdated
        && unknownFields().equals(((ProfileUpdated) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty buffer clamps to its length, so the result is always
    // "ProfileUpdated{}", and unknown fields are never shown.
    return builder.replace(0, 2, "ProfileUpdated{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProfileUpdated, Builder> {
    public Builder() {
    }

    @Override
    public ProfileUpdated build() {
      return new ProfileUpdated(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProfileUpdated extends ProtoAdapter<ProfileUpdated> {
    ProtoAdapter_ProfileUpdated() {
      super(FieldEncoding.LENGTH_DELIMITED, ProfileUpdated.class);
    }

    @Override
    public int encodedSize(ProfileUpdated value) {
      // The encoded size is just the raw unknown bytes, since there are no declared fields to add.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProfileUpdated value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProfileUpdated decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Every tag takes the default branch, is decoded in its raw wire form and is kept as an
        // unknown field.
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
    public ProfileUpdated redact(ProfileUpdated value) {
      // Clearing the unknown fields removes all content, so redaction always yields an empty
      // message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
