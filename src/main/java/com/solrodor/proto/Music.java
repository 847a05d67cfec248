/*
 * Immutable protobuf message holding one MusicType and four optional strings, with a Wire adapter
 * that writes and reads them as tagged fields 1 to 5. Messages come from the constructors or from
 * Builder.build, and newBuilder copies one back into a Builder; decode fills a Builder tag by tag
 * and builds once at the end. A null field means absent, and encode, encodedSize, equals, hashCode
 * and toString all skip it. Bytes under tags the adapter does not know are kept as unknownFields,
 * so decoding and then encoding again keeps them.
 */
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

public final class Music extends Message<Music, Music.Builder> {
  /**
   * Shared adapter; each constructor hands it to Message, so every instance is encoded and decoded
   * through ProtoAdapter_Music.
   */
  public static final ProtoAdapter<Music> ADAPTER = new ProtoAdapter_Music();

  private static final long serialVersionUID = 0L;

  public static final MusicType DEFAULT_TYPE = MusicType.MUSIC_TYPE_UNKNOWN;

  public static final String DEFAULT_AUTH_TOKEN = "";

  public static final String DEFAULT_PLAYLIST = "";

  public static final String DEFAULT_STATION = "";

  public static final String DEFAULT_REFRESH_TOKEN = "";

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.MusicType#ADAPTER"
  )
  public final MusicType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String auth_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String playlist;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String station;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String refresh_token;

  public Music(MusicType type, String auth_token, String playlist, String station,
      String refresh_token) {
    this(type, auth_token, playlist, station, refresh_token, ByteString.EMPTY);
  }

  public Music(MusicType type, String auth_token, String playlist, String station,
      String refresh_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.auth_token = auth_token;
    this.playlist = playlist;
    this.station = station;
    this.refresh_token = refresh_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.auth_token = auth_token;
    builder.playlist = playlist;
    builder.station = station;
    builder.refresh_token = refresh_token;
    // Unknown fields are copied as well, so build() on this builder gives a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Music)) return false;
    Music o = (Music) other;
    // Unknown bytes take part in equality; Internal.equals compares nullable fields and treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(auth_token, o.auth_token)
        && Internal.equals(playlist, o.playlist)
        && Internal.equals(station, o.station)
        && Internal.equals(refresh_token, o.refresh_token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on each call. Each field is folded in with
    // multiplier 37, and null adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (auth_token != null ? auth_token.hashCode() : 0);
      result = result * 37 + (playlist != null ? playlist.hashCode() : 0);
      result = result * 37 + (station != null ? station.hashCode() : 0);
      result = result * 37 + (refresh_token != null ? refresh_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with ", ", and replace(0, 2, ...) swaps the first separator
    // for the class name, so type=SPOTIFY with playlist "x" prints "Music{type=SPOTIFY,
    // playlist=x}". With every field null the builder is empty, replace clamps the end to 0, and
    // the result is "Music{}".
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (auth_token != null) builder.append(", auth_token=").append(auth_token);
    if (playlist != null) builder.append(", playlist=").append(playlist);
    if (station != null) builder.append(", station=").append(station);
    if (refresh_token != null) builder.append(", refresh_token=").append(refresh_token);
    return builder.replace(0, 2, "Music{").append('}').toString();
  }

  private static final class ProtoAdapter_Music extends ProtoAdapter<Music> {
    ProtoAdapter_Music() {
      super(FieldEncoding.LENGTH_DELIMITED, Music.class);
    }

    @Override
    public int encodedSize(Music value) {
      // Must agree with encode: both skip null fields and add the unknown bytes. An empty non-null
      // string still counts, so auth_token "" costs 2 bytes, one for the tag and one for length 0.
      return (value.type != null ? MusicType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + (value.auth_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.auth_token) : 0)
          + (value.playlist != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.playlist) : 0)
          + (value.station != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.station) : 0)
          + (value.refresh_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.refresh_token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Music value) throws IOException {
      if (value.type != null) MusicType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (value.auth_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.auth_token);
      if (value.playlist != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.playlist);
      if (value.station != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.station);
      if (value.refresh_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.refresh_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Music decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be returned to endMessage after the loop, and nextTag
      // gives -1 once the message's bytes are used up. A repeated tag keeps the last value,
      // because each setter overwrites.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number outside MusicType makes the adapter throw. The catch keeps that raw
              // number as a varint unknown field under tag 1, leaving type null but preserving the
              // number for re-encoding.
              builder.type(MusicType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.auth_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.playlist(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.station(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.refresh_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept as an
            // unknown field.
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
    public Music redact(Music value) {
      // The copy keeps all five declared fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable form used by decode and newBuilder; setters return this for chaining, and build()
   * accepts any field still null.
   */
  public static final class Builder extends Message.Builder<Music, Builder> {
    public MusicType type;

    public String auth_token;

    public String playlist;

    public String station;

    public String refresh_token;

    public Builder() {
    }

    public Builder type(MusicType type) {
      this.type = type;
      return this;
    }

    public Builder auth_token(String auth_token) {
      this.auth_token = auth_token;
      return this;
    }

    public Builder playlist(String playlist) {
      this.playlist = playlist;
      return this;
    }

    public Builder station(String station) {
      this.station = station;
      return this;
    }

    public Builder refresh_token(String refresh_token) {
      this.refresh_token = refresh_token;
      return this;
    }

    @Override
    public Music build() {
      // buildUnknownFields packs whatever addUnknownField and addUnknownFields collected into the
      // ByteString stored on the message.
      return new Music(type, auth_token, playlist, station, refresh_token, super.buildUnknownFields());
    }
  }
}
