// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.audio;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okio.ByteString;

public final class ScanAudioDevicesRequest extends Message<ScanAudioDevicesRequest, ScanAudioDevicesRequest.Builder> {
  public static final ProtoAdapter<ScanAudioDevicesRequest> ADAPTER = new ProtoAdapter_ScanAudioDevicesRequest();

  private static final long serialVersionUID = 0L;

  public ScanAudioDevicesRequest() {
    this(ByteString.EMPTY);
  }

  public ScanAudioDevicesRequest(ByteString unknownFields) {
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
    if (!(other instanceof ScanAudioDevicesRequest)) return false;
    return unknownFields().equals(((ScanAudioDevicesRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "ScanAudioDevicesRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ScanAudioDevicesRequest extends ProtoAdapter<ScanAudioDevicesRequest> {
    ProtoAdapter_ScanAudioDevicesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanAudioDevicesRequest.class);
    }

    @Override
    public int encodedSize(ScanAudioDevicesRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanAudioDevicesRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanAudioDevicesRequest decode(ProtoReader reader) throws IOException {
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
    public ScanAudioDevicesRequest redact(ScanAudioDevicesRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ScanAudioDevicesRequest, Builder> {
    public Builder() {
    }

    @Override
    public ScanAudioDevicesRequest build() {
      return new ScanAudioDevicesRequest(super.buildUnknownFields());
    }
  }
}
