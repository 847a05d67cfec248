/*
 * Defines the reply to a survey step as an immutable Wire protobuf message with one optional
 * Boolean success flag. It follows the same pattern as the request: a Builder, a shared ADAPTER
 * that encodes and decodes, and unknown tags kept as raw bytes for round-tripping.
 */
package com.solrodor.proto.survey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SurveyStepResponse extends Message<SurveyStepResponse, SurveyStepResponse.Builder> {
  public static final ProtoAdapter<SurveyStepResponse> ADAPTER = new ProtoAdapter_SurveyStepResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and Builder do not fall back to this default, so an unset flag stays null
   * rather than false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public SurveyStepResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  /**
   * The unknown fields here are what decode passes in through the Builder; the one-argument form
   * uses ByteString.EMPTY.
   */
  public SurveyStepResponse(Boolean success, ByteString unknownFields) {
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
    if (!(other instanceof SurveyStepResponse)) return false;
    SurveyStepResponse o = (SurveyStepResponse) other;
    // Unknown bytes take part in equality along with the success flag.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field. For success = true it is the unknown-fields hash
    // times 37 plus 1231, the hash of Boolean.TRUE.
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
    // With success null nothing is appended, and the result is "SurveyStepResponse{}"; otherwise
    // the leading ", " is replaced by the prefix.
    return builder.replace(0, 2, "SurveyStepResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyStepResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public SurveyStepResponse build() {
      return new SurveyStepResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyStepResponse extends ProtoAdapter<SurveyStepResponse> {
    ProtoAdapter_SurveyStepResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyStepResponse.class);
    }

    @Override
    public int encodedSize(SurveyStepResponse value) {
      // Must agree with encode: the tag-1 bool is counted only when it is non-null, plus the raw
      // unknown bytes.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyStepResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyStepResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Only tag 1 is known; if the tag repeats, the last value wins because each decode
          // overwrites the Builder field.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unknown tags are decoded by their wire encoding and preserved for re-encoding.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SurveyStepResponse redact(SurveyStepResponse value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the success flag and only clears the preserved unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
