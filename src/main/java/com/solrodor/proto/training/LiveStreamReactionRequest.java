/*
 * Holds an immutable reaction request with an EmojiType at tag 1 and a note string at tag 2, and
 * converts it to and from protobuf wire bytes. Instances come from the constructors or from
 * Builder, whose build() passes its fields and collected unknown fields to the three-argument
 * constructor. newBuilder() copies an instance back into a Builder for edits. The private adapter,
 * published as ADAPTER, does all encoding and decoding, and it keeps tags it does not model as raw
 * unknown-field bytes that are written back out on encode.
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

public final class LiveStreamReactionRequest extends Message<LiveStreamReactionRequest, LiveStreamReactionRequest.Builder> {
  public static final ProtoAdapter<LiveStreamReactionRequest> ADAPTER = new ProtoAdapter_LiveStreamReactionRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class assigns these defaults, so a field left unset stays null rather than
   * taking this value.
   */
  public static final EmojiType DEFAULT_EMOJI = EmojiType.EMOJI_TYPE_UNKNOWN;

  public static final String DEFAULT_NOTE = "";

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.training.EmojiType#ADAPTER"
  )
  public final EmojiType emoji;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note;

  public LiveStreamReactionRequest(EmojiType emoji, String note) {
    this(emoji, note, ByteString.EMPTY);
  }

  /**
   * Null fields are allowed and mean the field is absent; encode, equals, hashCode and toString
   * each check for null before using a field.
   */
  public LiveStreamReactionRequest(EmojiType emoji, String note, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.emoji = emoji;
    this.note = note;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.emoji = emoji;
    builder.note = note;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveStreamReactionRequest)) return false;
    LiveStreamReactionRequest o = (LiveStreamReactionRequest) other;
    // Unknown fields take part in equality, so two requests with the same emoji and note but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(emoji, o.emoji)
        && Internal.equals(note, o.note);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (emoji != null ? emoji.hashCode() : 0);
      result = result * 37 + (note != null ? note.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (emoji != null) builder.append(", emoji=").append(emoji);
    if (note != null) builder.append(", note=").append(note);
    // Each present field is appended with a leading ", ", and replacing characters 0 to 2 swaps
    // that first separator for the class name; with both fields null the builder is empty and the
    // result is LiveStreamReactionRequest{}.
    return builder.replace(0, 2, "LiveStreamReactionRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveStreamReactionRequest, Builder> {
    public EmojiType emoji;

    public String note;

    public Builder() {
    }

    public Builder emoji(EmojiType emoji) {
      this.emoji = emoji;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    @Override
    public LiveStreamReactionRequest build() {
      return new LiveStreamReactionRequest(emoji, note, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveStreamReactionRequest extends ProtoAdapter<LiveStreamReactionRequest> {
    ProtoAdapter_LiveStreamReactionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveStreamReactionRequest.class);
    }

    @Override
    public int encodedSize(LiveStreamReactionRequest value) {
      // Must agree with encode, which skips the same null fields; for example a note of "abc" at
      // tag 2 costs 1 key byte, 1 length byte and 3 text bytes, 5 in all, and the unknown bytes
      // are added as they are.
      return (value.emoji != null ? EmojiType.ADAPTER.encodedSizeWithTag(1, value.emoji) : 0)
          + (value.note != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.note) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveStreamReactionRequest value) throws IOException {
      if (value.emoji != null) EmojiType.ADAPTER.encodeWithTag(writer, 1, value.emoji);
      if (value.note != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.note);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveStreamReactionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage once nextTag returns -1 at the
      // end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.emoji(EmojiType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching EmojiType constant is kept as a varint unknown
              // field under tag 1, so emoji stays null but the number is still written back on
              // encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.note(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The raw adapter for the peeked wire type consumes exactly this field's bytes, so
            // reading stays aligned on the next tag.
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
    public LiveStreamReactionRequest redact(LiveStreamReactionRequest value) {
      // Only the unknown fields are removed; emoji and note are copied through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
