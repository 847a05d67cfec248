/*
 * Carries a camera status reply with three optional fields: a status enum, an error enum and a
 * text error description, plus any unknown fields. The constructors and Builder fill the public
 * final fields. ADAPTER writes each non-null field under tags 1 to 3 and then the unknown bytes,
 * and decode reads them back through the Builder. A null field is left out of the encoding,
 * toString and hash, so null and absence are the same state.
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

public final class CameraOnStatusResponse extends Message<CameraOnStatusResponse, CameraOnStatusResponse.Builder> {
  public static final ProtoAdapter<CameraOnStatusResponse> ADAPTER = new ProtoAdapter_CameraOnStatusResponse();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors, Builder or decode. A field missing from
   * the input stays null rather than taking these values.
   */
  public static final CameraOnStatus DEFAULT_STATUS = CameraOnStatus.UNDEFINED_STATUS;

  public static final CameraOnError DEFAULT_ERROR = CameraOnError.UNDEFINED_ERROR;

  public static final String DEFAULT_ERRORDESCRIPTION = "";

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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String errorDescription;

  public CameraOnStatusResponse(CameraOnStatus status, CameraOnError error, String errorDescription) {
    this(status, error, errorDescription, ByteString.EMPTY);
  }

  public CameraOnStatusResponse(CameraOnStatus status, CameraOnError error, String errorDescription, ByteString unknownFields) {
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
    if (!(other instanceof CameraOnStatusResponse)) return false;
    CameraOnStatusResponse o = (CameraOnStatusResponse) other;
    // Unknown fields take part in equality. Two responses with the same status, error and
    // description but different preserved bytes are not equal. Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(error, o.error)
        && Internal.equals(errorDescription, o.errorDescription);
  }

  @Override
  public int hashCode() {
    // Once computed, the result is cached in the inherited hashCode field, and a result of exactly
    // 0 is recalculated on each call. Each field folds in as result * 37 + its hash, with null
    // counting as 0.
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
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first separator for
    // the class name and brace. For example, with only error set the output is
    // CameraOnStatusResponse{error=...}. With no fields set, the prefix is inserted into an empty
    // builder.
    return builder.replace(0, 2, "CameraOnStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CameraOnStatusResponse, Builder> {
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
    public CameraOnStatusResponse build() {
      return new CameraOnStatusResponse(status, error, errorDescription, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CameraOnStatusResponse extends ProtoAdapter<CameraOnStatusResponse> {
    ProtoAdapter_CameraOnStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CameraOnStatusResponse.class);
    }

    @Override
    public int encodedSize(CameraOnStatusResponse value) {
      // This must add up to exactly the bytes encode writes: each non-null field with its tag,
      // plus the unknown bytes. The message's own length prefix is added by encodedSizeWithTag
      // when the message is nested.
      return (value.status != null ? CameraOnStatus.ADAPTER.encodedSizeWithTag(1, value.status) : 0)
          + (value.error != null ? CameraOnError.ADAPTER.encodedSizeWithTag(2, value.error) : 0)
          + (value.errorDescription != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.errorDescription) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CameraOnStatusResponse value) throws IOException {
      if (value.status != null) CameraOnStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      if (value.error != null) CameraOnError.ADAPTER.encodeWithTag(writer, 2, value.error);
      if (value.errorDescription != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.errorDescription);
      // Unknown fields go last, after the known tags. A decoded message therefore re-encodes
      // without losing fields this class does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CameraOnStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        try {
          switch (tag) {
            // A repeated tag calls the setter again, so the last occurrence on the wire wins.
            case 1: builder.status(CameraOnStatus.ADAPTER.decode(reader)); break;
            case 2: builder.error(CameraOnError.ADAPTER.decode(reader)); break;
            case 3: builder.errorDescription(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // When an enum adapter meets a number with no matching constant, that number is kept as
          // an unknown varint under the same tag instead of failing the whole decode. The enum
          // field keeps whatever an earlier occurrence set, or stays null.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CameraOnStatusResponse redact(CameraOnStatusResponse value) {
      // Only unknown fields are dropped; status, error and errorDescription are copied through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
