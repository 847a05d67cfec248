// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okio.ByteString;

public final class CurrentSongRequest extends Message<CurrentSongRequest, CurrentSongRequest.Builder> {
  public static final ProtoAdapter<CurrentSongRequest> ADAPTER = new ProtoAdapter_CurrentSongRequest();

  private static final long serialVersionUID = 0L;

  public CurrentSongRequest() {
    this(ByteString.EMPTY);
  }

  public CurrentSongRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CurrentSongRequest)) return false;
    return unknownFields().equals(((CurrentSongRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "CurrentSongRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_CurrentSongRequest extends ProtoAdapter<CurrentSongRequest> {
    ProtoAdapter_CurrentSongRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CurrentSongRequest.class);
    }

    @Override
    public int encodedSize(CurrentSongRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CurrentSongRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CurrentSongRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public CurrentSongRequest redact(CurrentSongRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CurrentSongRequest, Builder> {
    public Builder() {
    }

    @Override
    public CurrentSongRequest build() {
      return new CurrentSongRequest(super.buildUnknownFields());
    }
  }
}
