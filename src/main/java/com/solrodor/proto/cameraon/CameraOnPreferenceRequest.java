/*
 * Models a camera-on preference message with an active flag and optional width and height hints,
 * plus a Builder for construction and a nested adapter for protobuf encoding. Decoding fills a
 * Builder tag by tag and then builds an immutable instance, and newBuilder copies an instance back
 * into a Builder for edits. Null fields are left out of the encoding. Tags the decoder does not
 * know are kept as unknown fields and written back out after the known ones.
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

public final class CameraOnPreferenceRequest extends Message<CameraOnPreferenceRequest, CameraOnPreferenceRequest.Builder> {
  /**
   * Single shared adapter that every constructor hands to the Message superclass for
   * serialization.
   */
  public static final ProtoAdapter<CameraOnPreferenceRequest> ADAPTER = new ProtoAdapter_CameraOnPreferenceRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors or the Builder, so a field that is never
   * set or is absent from the input stays null.
   */
  public static final Boolean DEFAULT_ACTIVE = false;

  public static final Integer DEFAULT_VIDEOWIDTHHINT = 0;

  public static final Integer DEFAULT_VIDEOHEIGHTHINT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean active;

  /**
   * Encoded as unsigned 32-bit but held in a Java Integer, so a decoded value above 2147483647
   * reads as negative here.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer videoWidthHint;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer videoHeightHint;

  public CameraOnPreferenceRequest(Boolean active, Integer videoWidthHint, Integer videoHeightHint) {
    this(active, videoWidthHint, videoHeightHint, ByteString.EMPTY);
  }

  /**
   * Unknown fields are carried through so that re-encoding reproduces tags this class does not
   * model.
   */
  public CameraOnPreferenceRequest(Boolean active, Integer videoWidthHint, Integer videoHeightHint, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.active = active;
    this.videoWidthHint = videoWidthHint;
    this.videoHeightHint = videoHeightHint;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.active = active;
    builder.videoWidthHint = videoWidthHint;
    builder.videoHeightHint = videoHeightHint;
    // Copying unknown fields keeps them when a modified message is rebuilt.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CameraOnPreferenceRequest)) return false;
    CameraOnPreferenceRequest o = (CameraOnPreferenceRequest) other;
    // Unknown fields count toward equality, so two messages with the same three values but
    // different extra tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(active, o.active)
        && Internal.equals(videoWidthHint, o.videoWidthHint)
        && Internal.equals(videoHeightHint, o.videoHeightHint);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which zero means not yet computed, so a combination that
    // comes out to zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (active != null ? active.hashCode() : 0);
      result = result * 37 + (videoWidthHint != null ? videoWidthHint.hashCode() : 0);
      result = result * 37 + (videoHeightHint != null ? videoHeightHint.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (active != null) builder.append(", active=").append(active);
    if (videoWidthHint != null) builder.append(", videoWidthHint=").append(videoWidthHint);
    if (videoHeightHint != null) builder.append(", videoHeightHint=").append(videoHeightHint);
    // Each present field adds a leading ", ", and replacing the first two characters swaps that
    // for the class name. With all fields null, the empty builder becomes
    // "CameraOnPreferenceRequest{}".
    return builder.replace(0, 2, "CameraOnPreferenceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CameraOnPreferenceRequest, Builder> {
    public Boolean active;

    public Integer videoWidthHint;

    public Integer videoHeightHint;

    public Builder() {
    }

    public Builder active(Boolean active) {
      this.active = active;
      return this;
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
    public CameraOnPreferenceRequest build() {
      // Gathers the unknown fields collected during decoding or copied by newBuilder into the new
      // instance.
      return new CameraOnPreferenceRequest(active, videoWidthHint, videoHeightHint, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CameraOnPreferenceRequest extends ProtoAdapter<CameraOnPreferenceRequest> {
    ProtoAdapter_CameraOnPreferenceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CameraOnPreferenceRequest.class);
    }

    @Override
    public int encodedSize(CameraOnPreferenceRequest value) {
      // Must agree with encode byte for byte: each non-null field counts its tag plus its value,
      // and unknown fields count their raw length.
      return (value.active != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.active) : 0)
          + (value.videoWidthHint != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.videoWidthHint) : 0)
          + (value.videoHeightHint != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.videoHeightHint) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CameraOnPreferenceRequest value) throws IOException {
      if (value.active != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.active);
      if (value.videoWidthHint != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.videoWidthHint);
      if (value.videoHeightHint != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.videoHeightHint);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CameraOnPreferenceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. Fields may arrive in any order,
      // and a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.active(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.videoWidthHint(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.videoHeightHint(ProtoAdapter.UINT32.decode(reader)); break;
          // Unrecognized tags are read with the raw adapter for their wire type and stored so they
          // survive re-encoding.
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
    public CameraOnPreferenceRequest redact(CameraOnPreferenceRequest value) {
      // Redaction only drops unknown fields; the three declared fields are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
