/*
 * Holds a preview request with optional width and height hints, encoded by its nested adapter as
 * protobuf fields 1 and 2. A Builder collects values from callers or from the decoder, and build
 * produces the immutable message; newBuilder reverses that for edits. Null hints are left out of
 * the encoding. Unknown tags from input are retained and appended after the known fields on
 * output.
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

public final class CameraOnPreviewRequest extends Message<CameraOnPreviewRequest, CameraOnPreviewRequest.Builder> {
  public static final ProtoAdapter<CameraOnPreviewRequest> ADAPTER = new ProtoAdapter_CameraOnPreviewRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied anywhere in this class: an unset hint stays null rather than becoming 0.
   */
  public static final Integer DEFAULT_VIDEOWIDTHHINT = 0;

  public static final Integer DEFAULT_VIDEOHEIGHTHINT = 0;

  /**
   * UINT32 on the wire but a signed Integer here, so values past 2147483647 show as negative
   * numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer videoWidthHint;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer videoHeightHint;

  public CameraOnPreviewRequest(Integer videoWidthHint, Integer videoHeightHint) {
    this(videoWidthHint, videoHeightHint, ByteString.EMPTY);
  }

  /**
   * The other constructor passes an empty ByteString, so directly constructed messages carry no
   * unknown fields.
   */
  public CameraOnPreviewRequest(Integer videoWidthHint, Integer videoHeightHint, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.videoWidthHint = videoWidthHint;
    this.videoHeightHint = videoHeightHint;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.videoWidthHint = videoWidthHint;
    builder.videoHeightHint = videoHeightHint;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CameraOnPreviewRequest)) return false;
    CameraOnPreviewRequest o = (CameraOnPreviewRequest) other;
    // Extra unknown tags make otherwise identical requests unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(videoWidthHint, o.videoWidthHint)
        && Internal.equals(videoHeightHint, o.videoHeightHint);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Caches into the inherited hashCode field, but a result of exactly zero is never cached and
    // is recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (videoWidthHint != null ? videoWidthHint.hashCode() : 0);
      result = result * 37 + (videoHeightHint != null ? videoHeightHint.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (videoWidthHint != null) builder.append(", videoWidthHint=").append(videoWidthHint);
    if (videoHeightHint != null) builder.append(", videoHeightHint=").append(videoHeightHint);
    // With only a width of 640 set, the text ", videoWidthHint=640" becomes
    // "CameraOnPreviewRequest{videoWidthHint=640}" once the first two characters are replaced.
    return builder.replace(0, 2, "CameraOnPreviewRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CameraOnPreviewRequest, Builder> {
    public Integer videoWidthHint;

    public Integer videoHeightHint;

    public Builder() {
    }

    public Builder videoWidthHint(Integer videoWidthHint) {
      this.videoWidthHint = videoWidthHint;
      return this;
    }

    public Builder videoHeightHint(Integer videoHeightHint) {
      this.videoHeightHint = videoHeightHint;
      return this;
    }

    @Override
    public CameraOnPreviewRequest build() {
      return new CameraOnPreviewRequest(videoWidthHint, videoHeightHint, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CameraOnPreviewRequest extends ProtoAdapter<CameraOnPreviewRequest> {
    ProtoAdapter_CameraOnPreviewRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CameraOnPreviewRequest.class);
    }

    @Override
    public int encodedSize(CameraOnPreviewRequest value) {
      // Kept in step with encode. For example, a width of 1 costs one tag byte and one varint
      // byte, so encodedSize is 2 plus the unknown-field bytes.
      return (value.videoWidthHint != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.videoWidthHint) : 0)
          + (value.videoHeightHint != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.videoHeightHint) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CameraOnPreviewRequest value) throws IOException {
      if (value.videoWidthHint != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.videoWidthHint);
      if (value.videoHeightHint != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.videoHeightHint);
      // Unknown fields are written verbatim after the known ones, matching their share of
      // encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CameraOnPreviewRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this message's bytes, and the token ties the two calls
      // together.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later occurrence of the same tag overwrites the earlier value.
          case 1: builder.videoWidthHint(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.videoHeightHint(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags other than 1 and 2 are decoded raw by wire type and stored, not dropped.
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
    public CameraOnPreviewRequest redact(CameraOnPreviewRequest value) {
      // Leaves both hints as they are and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
