/*
 * Immutable protobuf message with one optional MirrorScreen enum field at tag 1, built through
 * Builder and serialized by the nested Wire adapter published as ADAPTER. Decoding fills a Builder
 * tag by tag and then builds the message, while newBuilder() goes the other way so a copy can be
 * changed. Unrecognized tags and unknown enum numbers are kept as unknown-field bytes and written
 * back after the screen field, so they survive a decode and encode round trip.
 */
package com.solrodor.proto.navigation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class MirrorScreenResponse extends Message<MirrorScreenResponse, MirrorScreenResponse.Builder> {
  public static final ProtoAdapter<MirrorScreenResponse> ADAPTER = new ProtoAdapter_MirrorScreenResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors, the builder or the decoder: an unset screen stays null and is
   * left out of the encoding.
   */
  public static final MirrorScreen DEFAULT_SCREEN = MirrorScreen.MIRROR_SCREEN_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.navigation.MirrorScreen#ADAPTER"
  )
  public final MirrorScreen screen;

  public MirrorScreenResponse(MirrorScreen screen) {
    this(screen, ByteString.EMPTY);
  }

  /**
   * The unknown bytes are attached to the message as given and are later appended verbatim by
   * encode.
   */
  public MirrorScreenResponse(MirrorScreen screen, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.screen = screen;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.screen = screen;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MirrorScreenResponse)) return false;
    MirrorScreenResponse o = (MirrorScreenResponse) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(screen, o.screen);
  }

  @Override
  public int hashCode() {
    // The hashCode cache field comes from Message, and 0 means not yet computed, so a true hash of
    // 0 is recomputed on every call. For an unknown-field hash of 5 and a screen hash of 2, the
    // result is 5*37+2 = 187.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (screen != null ? screen.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (screen != null) builder.append(", screen=").append(screen);
    // Each set field is appended behind a leading ", " and replace(0, 2, ...) swaps that prefix
    // for the class name. With screen null the buffer is empty, the end index is clamped, and the
    // result is MirrorScreenResponse{}.
    return builder.replace(0, 2, "MirrorScreenResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MirrorScreenResponse, Builder> {
    public MirrorScreen screen;

    public Builder screen(MirrorScreen screen) {
      this.screen = screen;
      return this;
    }

    @Override
    public MirrorScreenResponse build() {
      return new MirrorScreenResponse(screen, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MirrorScreenResponse extends ProtoAdapter<MirrorScreenResponse> {
    ProtoAdapter_MirrorScreenResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, MirrorScreenResponse.class);
    }

    @Override
    public int encodedSize(MirrorScreenResponse value) {
      // Must match encode byte for byte: a null screen adds nothing, otherwise the tag and enum
      // varint are counted, plus the raw unknown bytes.
      return (value.screen != null ? MirrorScreen.ADAPTER.encodedSizeWithTag(1, value.screen) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MirrorScreenResponse value) throws IOException {
      if (value.screen != null) MirrorScreen.ADAPTER.encodeWithTag(writer, 1, value.screen);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MirrorScreenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes, and a repeated tag 1 overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        try {
          switch (tag) {
            case 1: builder.screen(MirrorScreen.ADAPTER.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // An enum number MirrorScreen does not define is stored as a varint unknown field under
          // its own tag instead of being dropped, so re-encoding still emits it.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MirrorScreenResponse redact(MirrorScreenResponse value) {
      // Keeps screen but strips all unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
