// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.workout;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class EmojiReactionRequest extends Message<EmojiReactionRequest, EmojiReactionRequest.Builder> {
  public static final ProtoAdapter<EmojiReactionRequest> ADAPTER = new ProtoAdapter_EmojiReactionRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_NOTE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note;

  public EmojiReactionRequest(Integer id, String url, String note) {
    this(id, url, note, ByteString.EMPTY);
  }

  public EmojiReactionRequest(Integer id, String url, String note, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.url = url;
    this.note = note;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.url = url;
    builder.note = note;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmojiReactionRequest)) return false;
    EmojiReactionRequest o = (EmojiReactionRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(url, o.url)
        && Internal.equals(note, o.note);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (note != null ? note.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (url != null) builder.append(", url=").append(url);
    if (note != null) builder.append(", note=").append(note);
    return builder.replace(0, 2, "EmojiReactionRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_EmojiReactionRequest extends ProtoAdapter<EmojiReactionRequest> {
    ProtoAdapter_EmojiReactionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EmojiReactionRequest.class);
    }

    @Override
    public int encodedSize(EmojiReactionRequest value) {
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
          + (value.note != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.note) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmojiReactionRequest value) throws IOException {
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
      if (value.note != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmojiReactionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.note(ProtoAdapter.STRING.decode(reader)); break;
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
    public EmojiReactionRequest redact(EmojiReactionRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<EmojiReactionRequest, Builder> {
    public Integer id;

    public String url;

    public String note;

    public Builder() {
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder note(String note) {
      this.note = note;
      return this;
    }

    @Override
    public EmojiReactionRequest build() {
      return new EmojiReactionRequest(id, url, note, super.buildUnknownFields());
    }
  }
}
