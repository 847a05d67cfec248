/*
 * Immutable protobuf message holding one optional Boolean at tag 1, with Builder for construction
 * and the Wire adapter in ADAPTER for conversion to and from bytes. Decoding walks the tags into a
 * Builder, sets the flag for tag 1 and keeps every other tag as unknown bytes. encode writes the
 * flag before those bytes, and encodedSize counts the same parts in the same way.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CheckConnectivityResponse extends Message<CheckConnectivityResponse, CheckConnectivityResponse.Builder> {
  public static final ProtoAdapter<CheckConnectivityResponse> ADAPTER = new ProtoAdapter_CheckConnectivityResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not substituted anywhere in this class, so a response whose tag 1 is absent has success null
   * rather than false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public CheckConnectivityResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  /**
   * A null success means the field is unset and is skipped by encode and encodedSize.
   */
  public CheckConnectivityResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckConnectivityResponse)) return false;
    CheckConnectivityResponse o = (CheckConnectivityResponse) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and kept in the inherited hashCode field, with 0 as the
    // not-computed marker. It is the unknown-field hash times 37 plus Boolean.hashCode() of
    // success, or plus 0 when success is null.
    int result = hashCode;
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
    // The leading ", " written by the field append is what replace(0, 2, ...) overwrites, giving
    // CheckConnectivityResponse{success=false}, or CheckConnectivityResponse{} when unset.
    return builder.replace(0, 2, "CheckConnectivityResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckConnectivityResponse, Builder> {
    public Boolean success;

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public CheckConnectivityResponse build() {
      return new CheckConnectivityResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckConnectivityResponse extends ProtoAdapter<CheckConnectivityResponse> {
    ProtoAdapter_CheckConnectivityResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckConnectivityResponse.class);
    }

    @Override
    public int encodedSize(CheckConnectivityResponse value) {
      // For success set and no unknown bytes this is 2, one tag byte and one varint byte.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckConnectivityResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckConnectivityResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops at -1 from nextTag(). Because the setter overwrites, the last tag 1 in the
      // input decides success.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Peeking the wire type first lets the matching raw adapter consume exactly that
            // field's bytes, so the loop continues at the next tag.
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
    public CheckConnectivityResponse redact(CheckConnectivityResponse value) {
      // Retains success and removes all unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
