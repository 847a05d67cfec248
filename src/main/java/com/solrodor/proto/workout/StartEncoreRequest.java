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
import com.solrodor.proto.Music;
import java.io.IOException;
import okio.ByteString;

public final class StartEncoreRequest extends Message<StartEncoreRequest, StartEncoreRequest.Builder> {
  public static final ProtoAdapter<StartEncoreRequest> ADAPTER = new ProtoAdapter_StartEncoreRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.Music#ADAPTER"
  )
  public final Music music;

  public StartEncoreRequest(String uuid, Music music) {
    this(uuid, music, ByteString.EMPTY);
  }

  public StartEncoreRequest(String uuid, Music music, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uuid = uuid;
    this.music = music;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uuid = uuid;
    builder.music = music;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartEncoreRequest)) return false;
    StartEncoreRequest o = (StartEncoreRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(music, o.music);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (music != null ? music.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (music != null) builder.append(", music=").append(music);
    return builder.replace(0, 2, "StartEncoreRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_StartEncoreRequest extends ProtoAdapter<StartEncoreRequest> {
    ProtoAdapter_StartEncoreRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StartEncoreRequest.class);
    }

    @Override
    public int encodedSize(StartEncoreRequest value) {
      return (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) : 0)
          + (value.music != null ? Music.ADAPTER.encodedSizeWithTag(2, value.music) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartEncoreRequest value) throws IOException {
      if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid);
      if (value.music != null) Music.ADAPTER.encodeWithTag(writer, 2, value.music);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartEncoreRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.music(Music.ADAPTER.decode(reader)); break;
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
    public StartEncoreRequest redact(StartEncoreRequest value) {
      Builder builder = value.newBuilder();
      if (builder.music != null) builder.music = Music.ADAPTER.redact(builder.music);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<StartEncoreRequest, Builder> {
    public String uuid;

    public Music music;

    public Builder() {
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder music(Music music) {
      this.music = music;
      return this;
    }

    @Override
    public StartEncoreRequest build() {
      return new StartEncoreRequest(uuid, music, super.buildUnknownFields());
    }
  }
}
