/*
 * Represents a response to a preview request: a status, an error code and a free-text error
 * description, with a Builder and a nested protobuf adapter. Decoding reads tags into a Builder
 * until the message ends, then builds an immutable instance. Encoding writes only the non-null
 * fields, then the retained unknown bytes. Enum numbers that CameraOnStatus or CameraOnError
 * cannot map are not lost: they are kept as unknown varint fields, so a message that is decoded
 * and re-encoded carries them through.
 */
package com.solrodor.proto.cameraon;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CameraOnPreviewResponse extends Message<CameraOnPreviewResponse, CameraOnPreviewResponse.Builder> {
  public static final ProtoAdapter<CameraOnPreviewResponse> ADAPTER = new ProtoAdapter_CameraOnPreviewResponse();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by construction or decoding, so a missing status, error or
   * description stays null.
   */
  public static final CameraOnStatus DEFAULT_STATUS = CameraOnStatus.UNDEFINED_STATUS;

  public static final CameraOnError DEFAULT_ERROR = CameraOnError.UNDEFINED_ERROR;

  public static final String DEFAULT_ERRORDESCRIPTION = "";

  /**
   * Encoded through the CameraOnStatus enum adapter, so the wire carries the constant's getValue
   * number.
   */
  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.cameraon.CameraOnStatus#ADAPTER"
  )
  public final CameraOnStatus status;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.cameraon.CameraOnError#ADAPTER"
  )
  public final CameraOnError error;

  /**
   * Text field, which the STRING adapter writes length-delimited as UTF-8.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String errorDescription;

  public CameraOnPreviewResponse(CameraOnStatus status, CameraOnError error, String errorDescription) {
    this(status, error, errorDescription, ByteString.EMPTY);
  }

  /**
   * Used by build with the unknown fields collected during decoding, including unmapped enum
   * numbers.
   */
  public CameraOnPreviewResponse(CameraOnStatus status, CameraOnError error, String errorDescription, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.error = error;
    this.errorDescription = errorDescription;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.error = error;
    builder.errorDescription = errorDescription;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CameraOnPreviewResponse)) return false;
    CameraOnPreviewResponse o = (CameraOnPreviewResponse) other;
    // Equality compares unknown fields first, so a response holding an unmapped enum number
    // differs from one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(error, o.error)
        && Internal.equals(errorDescription, o.errorDescription);
  }

  @Override
  public int hashCode() {
    // Lazily cached in the inherited hashCode field. Zero marks "not computed", so a true hash of
    // zero is recalculated on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (error != null ? error.hashCode() : 0);
      result = result * 37 + (errorDescription != null ? errorDescription.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (error != null) builder.append(", error=").append(error);
    if (errorDescription != null) builder.append(", errorDescription=").append(errorDescription);
    // Null fields are skipped, so with only error set to NO_SPACE the result is
    // "CameraOnPreviewResponse{error=NO_SPACE}".
    return builder.replace(0, 2, "CameraOnPreviewResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CameraOnPreviewResponse, Builder> {
    public CameraOnStatus status;

    public CameraOnError error;

    public String errorDescription;

    public Builder() {
    }

    public Builder status(CameraOnStatus status) {
      this.status = status;
      return this;
    }

    public Builder error(CameraOnError error) {
      this.error = error;
      return this;
    }

    public Builder errorDescription(String errorDescription) {
      this.errorDescription = errorDescription;
      return this;
    }

    @Override
    public CameraOnPreviewResponse build() {
      return new CameraOnPreviewResponse(status, error, errorDescription, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CameraOnPreviewResponse extends ProtoAdapter<CameraOnPreviewResponse> {
    ProtoAdapter_CameraOnPreviewResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CameraOnPreviewResponse.class);
    }

    @Override
    public int encodedSize(CameraOnPreviewResponse value) {
      // Each enum counts as its tag plus the varint of its number, and the description counts as
      // tag, length prefix and bytes.
      return (value.status != null ? CameraOnStatus.ADAPTER.encodedSizeWithTag(1, value.status) : 0)
          + (value.error != null ? CameraOnError.ADAPTER.encodedSizeWithTag(2, value.error) : 0)
          + (value.errorDescription != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorDescription) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CameraOnPreviewResponse value) throws IOException {
      if (value.status != null) CameraOnStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      if (value.error != null) CameraOnError.ADAPTER.encodeWithTag(writer, 2, value.error);
      if (value.errorDescription != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorDescription);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CameraOnPreviewResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An unknown status number makes the enum adapter throw. The catch records the raw
            // number under tag 1 instead and leaves status null.
            try {
              builder.status(CameraOnStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Widened to long for the VARINT unknown field, so re-encoding writes the number
              // back under tag 1.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Error numbers without a constant are handled the same way; for example, 6, which
          // fromValue also maps to null, is kept under tag 2.
          case 2: {
            try {
              builder.error(CameraOnError.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.errorDescription(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are decoded raw by their wire type and kept.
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
    public CameraOnPreviewResponse redact(CameraOnPreviewResponse value) {
      // Strips unknown fields, including any unmapped enum numbers kept by decode, while status,
      // error and description are copied as is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
