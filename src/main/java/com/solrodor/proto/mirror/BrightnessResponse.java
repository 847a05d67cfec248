/*
 * Holds one optional unsigned 32-bit brightness value together with any unknown fields read from
 * the wire. ADAPTER encodes the value under tag 1 when it is non-null and then appends the unknown
 * bytes. Decode walks the tags and rebuilds the message through Builder. Equality, hashing and
 * toString all treat a null value as absent.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class BrightnessResponse extends Message<BrightnessResponse, BrightnessResponse.Builder> {
  public static final ProtoAdapter<BrightnessResponse> ADAPTER = new ProtoAdapter_BrightnessResponse();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not substituted anywhere here. A message decoded without tag 1 has value null,
   * not 0.
   */
  public static final Integer DEFAULT_VALUE = 0;

  /**
   * The value is stored in a signed Java Integer, so an unsigned wire value above 2147483647 shows
   * up as a negative number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer value;

  public BrightnessResponse(Integer value) {
    this(value, ByteString.EMPTY);
  }

  public BrightnessResponse(Integer value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BrightnessResponse)) return false;
    BrightnessResponse o = (BrightnessResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null value contributes 0. The result is cached in the inherited hashCode field, and a
      // result of exactly 0 is recomputed on each call.
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (value != null) builder.append(", value=").append(value);
    // With value unset, the builder is empty and the prefix is simply inserted, producing
    // BrightnessResponse{}. Otherwise the leading ", " is replaced, as in
    // BrightnessResponse{value=40}.
    return builder.replace(0, 2, "BrightnessResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BrightnessResponse, Builder> {
    public Integer value;

    public Builder() {
    }

    public Builder value(Integer value) {
      this.value = value;
      return this;
    }

    @Override
    public BrightnessResponse build() {
      return new BrightnessResponse(value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BrightnessResponse extends ProtoAdapter<BrightnessResponse> {
    ProtoAdapter_BrightnessResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BrightnessResponse.class);
    }

    @Override
    public int encodedSize(BrightnessResponse value) {
      // This must match encode byte for byte: the tagged varint for value when present, plus the
      // unknown bytes.
      return (value.value != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BrightnessResponse value) throws IOException {
      if (value.value != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BrightnessResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the later value overwrites the earlier one.
          case 1: builder.value(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept so that encode
            // can write it back.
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
    public BrightnessResponse redact(BrightnessResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; value is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
