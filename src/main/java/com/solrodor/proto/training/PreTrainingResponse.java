/*
 * Protobuf message holding one optional boolean success flag as field 1, with a Wire adapter for
 * encoding, decoding and sizing, and a Builder for construction. A null flag means the field is
 * absent, so it is neither encoded nor shown in toString. Bytes under unrecognised tags are kept
 * as unknown fields and written back after field 1.
 */
package com.solrodor.proto.training;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PreTrainingResponse extends Message<PreTrainingResponse, PreTrainingResponse.Builder> {
  public static final ProtoAdapter<PreTrainingResponse> ADAPTER = new ProtoAdapter_PreTrainingResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decode does not substitute this value, so a response without field 1 has success null, not
   * false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public PreTrainingResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public PreTrainingResponse(Boolean success, ByteString unknownFields) {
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
    if (!(other instanceof PreTrainingResponse)) return false;
    PreTrainingResponse o = (PreTrainingResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning unset; when the flag is set
   * the result is unknownFields().hashCode() * 37 plus the Boolean hash.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With success true this yields PreTrainingResponse{success=true}; with it null, replace on the
   * empty builder gives PreTrainingResponse{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    return builder.replace(0, 2, "PreTrainingResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_PreTrainingResponse extends ProtoAdapter<PreTrainingResponse> {
    ProtoAdapter_PreTrainingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PreTrainingResponse.class);
    }

    /**
     * Field 1 as a bool takes one tag byte and one value byte, so a response with a flag and no
     * unknown fields has an encoded size of 2.
     */
    @Override
    public int encodedSize(PreTrainingResponse value) {
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreTrainingResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreTrainingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are read raw and kept, so re-encoding preserves them.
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

    /**
     * Redaction only strips unknown fields; the success flag is kept.
     */
    @Override
    public PreTrainingResponse redact(PreTrainingResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PreTrainingResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    /**
     * A null success passes through, producing a message without field 1.
     */
    @Override
    public PreTrainingResponse build() {
      return new PreTrainingResponse(success, super.buildUnknownFields());
    }
  }
}
