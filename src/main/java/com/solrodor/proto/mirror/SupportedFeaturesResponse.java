package com.solrodor.proto.mirror;

import com.solrodor.proto.MusicType;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Feature flags plus a list of music types. Each flag is a nullable Boolean: null means the field
 * was absent on the wire and is not written back, which is not the same as an explicit false.
 */
public final class SupportedFeaturesResponse extends Message<SupportedFeaturesResponse, SupportedFeaturesResponse.Builder> {
  public static final ProtoAdapter<SupportedFeaturesResponse> ADAPTER = new ProtoAdapter_SupportedFeaturesResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and build leave an absent flag null rather than setting it to these values, so a reader
   * that wants false for an absent flag must apply the default itself.
   */
  public static final Boolean DEFAULT_PLC_WORKOUT_ONLY = false;

  public static final Boolean DEFAULT_CAMERA_ON_LOCAL_REC = false;

  public static final Boolean DEFAULT_CAMERA_ON_STREAM_REC = false;

  public static final Boolean DEFAULT_CAMERA_ON_STREAMING = false;

  public static final Boolean DEFAULT_FACE_OFF = false;

  public static final Boolean DEFAULT_SLEEP_MODE_CONTROLS = false;

  public static final Boolean DEFAULT_BACKEND_EMOJIS = false;

  /**
   * One MusicType per tag-1 entry. Enum numbers this build does not know land in unknownFields,
   * not in this list.
   */
  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.MusicType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<MusicType> musicTypes;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean plc_workout_only;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean camera_on_local_rec;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean camera_on_stream_rec;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean camera_on_streaming;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean face_off;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sleep_mode_controls;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean backend_emojis;

  public SupportedFeaturesResponse(List<MusicType> musicTypes, Boolean plc_workout_only, Boolean camera_on_local_rec, Boolean camera_on_stream_rec, Boolean camera_on_streaming, Boolean face_off, Boolean sleep_mode_controls, Boolean backend_emojis) {
    this(musicTypes, plc_workout_only, camera_on_local_rec, camera_on_stream_rec, camera_on_streaming, face_off, sleep_mode_controls, backend_emojis, ByteString.EMPTY);
  }

  public SupportedFeaturesResponse(List<MusicType> musicTypes, Boolean plc_workout_only, Boolean camera_on_local_rec, Boolean camera_on_stream_rec, Boolean camera_on_streaming, Boolean face_off, Boolean sleep_mode_controls, Boolean backend_emojis, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.musicTypes = Internal.immutableCopyOf("musicTypes", musicTypes);
    this.plc_workout_only = plc_workout_only;
    this.camera_on_local_rec = camera_on_local_rec;
    this.camera_on_stream_rec = camera_on_stream_rec;
    this.camera_on_streaming = camera_on_streaming;
    this.face_off = face_off;
    this.sleep_mode_controls = sleep_mode_controls;
    this.backend_emojis = backend_emojis;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.musicTypes = Internal.copyOf("musicTypes", musicTypes);
    builder.plc_workout_only = plc_workout_only;
    builder.camera_on_local_rec = camera_on_local_rec;
    builder.camera_on_stream_rec = camera_on_stream_rec;
    builder.camera_on_streaming = camera_on_streaming;
    builder.face_off = face_off;
    builder.sleep_mode_controls = sleep_mode_controls;
    builder.backend_emojis = backend_emojis;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SupportedFeaturesResponse)) return false;
    SupportedFeaturesResponse o = (SupportedFeaturesResponse) other;
    // Unknown fields are compared too, so two messages with the same flags but different
    // unrecognised tags are unequal. Internal.equals counts two nulls as equal, but null and false
    // as different.
    return unknownFields().equals(o.unknownFields())
        && musicTypes.equals(o.musicTypes)
        && Internal.equals(plc_workout_only, o.plc_workout_only)
        && Internal.equals(camera_on_local_rec, o.camera_on_local_rec)
        && Internal.equals(camera_on_stream_rec, o.camera_on_stream_rec)
        && Internal.equals(camera_on_streaming, o.camera_on_streaming)
        && Internal.equals(face_off, o.face_off)
        && Internal.equals(sleep_mode_controls, o.sleep_mode_controls)
        && Internal.equals(backend_emojis, o.backend_emojis);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not yet computed", so a hash that
    // really comes out as 0 is recomputed on every call. Each step is result * 37 + field hash,
    // and a null flag adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + musicTypes.hashCode();
      result = result * 37 + (plc_workout_only != null ? plc_workout_only.hashCode() : 0);
      result = result * 37 + (camera_on_local_rec != null ? camera_on_local_rec.hashCode() : 0);
      result = result * 37 + (camera_on_stream_rec != null ? camera_on_stream_rec.hashCode() : 0);
      result = result * 37 + (camera_on_streaming != null ? camera_on_streaming.hashCode() : 0);
      result = result * 37 + (face_off != null ? face_off.hashCode() : 0);
      result = result * 37 + (sleep_mode_controls != null ? sleep_mode_controls.hashCode() : 0);
      result = result * 37 + (backend_emojis != null ? backend_emojis.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field appends ", name=value", and replace(0, 2, ...) swaps the first leading ",
    // " for the class prefix. With nothing present the builder is empty, so replace only inserts,
    // giving "SupportedFeaturesResponse{}". With only face_off=true the result is
    // "SupportedFeaturesResponse{face_off=true}".
    StringBuilder builder = new StringBuilder();
    if (!musicTypes.isEmpty()) builder.append(", musicTypes=").append(musicTypes);
    if (plc_workout_only != null) builder.append(", plc_workout_only=").append(plc_workout_only);
    if (camera_on_local_rec != null) builder.append(", camera_on_local_rec=").append(camera_on_local_rec);
    if (camera_on_stream_rec != null) builder.append(", camera_on_stream_rec=").append(camera_on_stream_rec);
    if (camera_on_streaming != null) builder.append(", camera_on_streaming=").append(camera_on_streaming);
    if (face_off != null) builder.append(", face_off=").append(face_off);
    if (sleep_mode_controls != null) builder.append(", sleep_mode_controls=").append(sleep_mode_controls);
    if (backend_emojis != null) builder.append(", backend_emojis=").append(backend_emojis);
    return builder.replace(0, 2, "SupportedFeaturesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SupportedFeaturesResponse, Builder> {
    public List<MusicType> musicTypes;

    public Boolean plc_workout_only;

    public Boolean camera_on_local_rec;

    public Boolean camera_on_stream_rec;

    public Boolean camera_on_streaming;

    public Boolean face_off;

    public Boolean sleep_mode_controls;

    public Boolean backend_emojis;

    public Builder() {
      // The list starts mutable so that decode can append entries one at a time.
      musicTypes = Internal.newMutableList();
    }

    /**
     * Rejects null elements, then keeps the caller's list itself, so edits to that list before
     * build() show up in the message.
     */
    public Builder musicTypes(List<MusicType> musicTypes) {
      Internal.checkElementsNotNull(musicTypes);
      this.musicTypes = musicTypes;
      return this;
    }

    public Builder plc_workout_only(Boolean plc_workout_only) {
      this.plc_workout_only = plc_workout_only;
      return this;
    }

    public Builder camera_on_local_rec(Boolean camera_on_local_rec) {
      this.camera_on_local_rec = camera_on_local_rec;
      return this;
    }

    public Builder camera_on_stream_rec(Boolean camera_on_stream_rec) {
      this.camera_on_stream_rec = camera_on_stream_rec;
      return this;
    }

    public Builder camera_on_streaming(Boolean camera_on_streaming) {
      this.camera_on_streaming = camera_on_streaming;
      return this;
    }

    public Builder face_off(Boolean face_off) {
      this.face_off = face_off;
      return this;
    }

    public Builder sleep_mode_controls(Boolean sleep_mode_controls) {
      this.sleep_mode_controls = sleep_mode_controls;
      return this;
    }

    public Builder backend_emojis(Boolean backend_emojis) {
      this.backend_emojis = backend_emojis;
      return this;
    }

    @Override
    public SupportedFeaturesResponse build() {
      // buildUnknownFields gathers everything passed to addUnknownField(s), including unrecognised
      // MusicType numbers.
      return new SupportedFeaturesResponse(musicTypes, plc_workout_only, camera_on_local_rec, camera_on_stream_rec, camera_on_streaming, face_off, sleep_mode_controls, backend_emojis, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED because an embedded message is written as a length-prefixed run of bytes.
   */
  private static final class ProtoAdapter_SupportedFeaturesResponse extends ProtoAdapter<SupportedFeaturesResponse> {
    ProtoAdapter_SupportedFeaturesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SupportedFeaturesResponse.class);
    }

    @Override
    public int encodedSize(SupportedFeaturesResponse value) {
      // This must mirror encode() term for term, with the same null checks and tags. Each present
      // flag costs 2 bytes (1 tag byte, since tags are below 16, plus 1 varint byte for true or
      // false). With all seven flags set that is 14 bytes, before music types and unknown fields.
      return MusicType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.musicTypes)
          + (value.plc_workout_only != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.plc_workout_only) : 0)
          + (value.camera_on_local_rec != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.camera_on_local_rec) : 0)
          + (value.camera_on_stream_rec != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.camera_on_stream_rec) : 0)
          + (value.camera_on_streaming != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.camera_on_streaming) : 0)
          + (value.face_off != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.face_off) : 0)
          + (value.sleep_mode_controls != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.sleep_mode_controls) : 0)
          + (value.backend_emojis != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.backend_emojis) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SupportedFeaturesResponse value) throws IOException {
      // Known fields are written first in tag order and unknownFields last. So an unrecognised
      // MusicType kept under tag 1 is re-emitted after tag 8.
      MusicType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.musicTypes);
      if (value.plc_workout_only != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.plc_workout_only);
      if (value.camera_on_local_rec != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.camera_on_local_rec);
      if (value.camera_on_stream_rec != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.camera_on_stream_rec);
      if (value.camera_on_streaming != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.camera_on_streaming);
      if (value.face_off != null) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.face_off);
      if (value.sleep_mode_controls != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.sleep_mode_controls);
      if (value.backend_emojis != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.backend_emojis);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SupportedFeaturesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message, as bounded by beginMessage, are used
      // up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.musicTypes.add(MusicType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A MusicType number this build does not know is kept as a varint unknown field
              // under tag 1, so re-encoding does not lose it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a scalar tag appears twice, the last value wins, because the setter overwrites.
          case 2: builder.plc_workout_only(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.camera_on_local_rec(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.camera_on_stream_rec(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.camera_on_streaming(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.face_off(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.sleep_mode_controls(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.backend_emojis(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is kept raw with its wire encoding, so fields from a newer schema
            // survive a decode and re-encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // endMessage must be paired with the token returned by beginMessage.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SupportedFeaturesResponse redact(SupportedFeaturesResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
