// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class CurrentSong extends Message<CurrentSong, CurrentSong.Builder> {
  public static final ProtoAdapter<CurrentSong> ADAPTER = new ProtoAdapter_CurrentSong();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ARTIST = "";

  public static final String DEFAULT_ALBUM = "";

  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String artist;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String album;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  public CurrentSong(String artist, String album, String title) {
    this(artist, album, title, ByteString.EMPTY);
  }

  public CurrentSong(String artist, String album, String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.artist = artist;
    this.album = album;
    this.title = title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.artist = artist;
    builder.album = album;
    builder.title = title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CurrentSong)) return false;
    CurrentSong o = (CurrentSong) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(artist, o.artist)
        && Internal.equals(album, o.album)
        && Internal.equals(title, o.title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (artist != null ? artist.hashCode() : 0);
      result = result * 37 + (album != null ? album.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (artist != null) builder.append(", artist=").append(artist);
    if (album != null) builder.append(", album=").append(album);
    if (title != null) builder.append(", title=").append(title);
    return builder.replace(0, 2, "CurrentSong{").append('}').toString();
  }

  private static final class ProtoAdapter_CurrentSong extends ProtoAdapter<CurrentSong> {
    ProtoAdapter_CurrentSong() {
      super(FieldEncoding.LENGTH_DELIMITED, CurrentSong.class);
    }

    @Override
    public int encodedSize(CurrentSong value) {
      return (value.artist != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.artist) : 0)
          + (value.album != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.album) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CurrentSong value) throws IOException {
      if (value.artist != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.artist);
      if (value.album != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.album);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CurrentSong decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.artist(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.album(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.title(ProtoAdapter.STRING.decode(reader)); break;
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
    public CurrentSong redact(CurrentSong value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CurrentSong, Builder> {
    public String artist;

    public String album;

    public String title;

    public Builder() {
    }

    public Builder artist(String artist) {
      this.artist = artist;
      return this;
    }

    public Builder album(String album) {
      this.album = album;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public CurrentSong build() {
      return new CurrentSong(artist, album, title, super.buildUnknownFields());
    }
  }
}
