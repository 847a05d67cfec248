/*
 * Carries a single optional success flag as an immutable protobuf message, with the nested adapter
 * turning it into bytes and back. An instance is built through Builder or a constructor, or
 * produced by ADAPTER.decode; newBuilder reverses that for edits. A null flag is omitted from the
 * output and comes back as null, while unrecognised tags are kept in unknownFields and written
 * back out on encode.
 */
package com.solrodor.proto.workout;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PreWorkoutResponse extends Message<PreWorkoutResponse, PreWorkoutResponse.Builder> {
  public static final ProtoAdapter<PreWorkoutResponse> ADAPTER = new ProtoAdapter_PreWorkoutResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class: an unset success stays null instead of becoming false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public PreWorkoutResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  /**
   * The one-argument constructor delegates here with ByteString.EMPTY, so a message made that way
   * has no unknown fields.
   */
  public PreWorkoutResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    // Copies the unknown bytes too, so a rebuilt copy encodes to the same output as the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreWorkoutResponse)) return false;
    PreWorkoutResponse o = (PreWorkoutResponse) other;
    // Unknown fields are compared as well, so equal flags alone do not make two responses equal; a
    // null flag equals only another null flag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the inherited hashCode cache as empty; the value is computed once and stored,
    // except when it happens to be 0, in which case it is recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    // Strips the leading ", " by replacing it with the type name; a null flag prints as
    // PreWorkoutResponse{}.
    return builder.replace(0, 2, "PreWorkoutResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreWorkoutResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public PreWorkoutResponse build() {
      return new PreWorkoutResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreWorkoutResponse extends ProtoAdapter<PreWorkoutResponse> {
    ProtoAdapter_PreWorkoutResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PreWorkoutResponse.class);
    }

    @Override
    public int encodedSize(PreWorkoutResponse value) {
      // A present flag costs 1 tag byte + 1 value byte, so success=true with no unknown fields
      // gives 2; this must match what encode writes.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreWorkoutResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      // Unrecognised tags are written after field 1 exactly as they were received.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreWorkoutResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag signals the end with -1; a repeated tag 1 leaves the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are decoded by their wire type and kept in the builder instead of
          // being skipped.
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
    public PreWorkoutResponse redact(PreWorkoutResponse value) {
      // Redaction only drops unknown fields; the success flag is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
