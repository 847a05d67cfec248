// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.audio;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class DisconnectAudioDeviceRequest extends Message<DisconnectAudioDeviceRequest, DisconnectAudioDeviceRequest.Builder> {
  public static final ProtoAdapter<DisconnectAudioDeviceRequest> ADAPTER = new ProtoAdapter_DisconnectAudioDeviceRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.audio.AudioDevice#ADAPTER"
  )
  public final AudioDevice device;

  public DisconnectAudioDeviceRequest(AudioDevice device) {
    this(device, ByteString.EMPTY);
  }

  public DisconnectAudioDeviceRequest(AudioDevice device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.device = device;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.device = device;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DisconnectAudioDeviceRequest)) return false;
    DisconnectAudioDeviceRequest o = (DisconnectAudioDeviceRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(device, o.device);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (device != null ? device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device != null) builder.append(", device=").append(device);
    return builder.replace(0, 2, "DisconnectAudioDeviceRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_DisconnectAudioDeviceRequest extends ProtoAdapter<DisconnectAudioDeviceRequest> {
    ProtoAdapter_DisconnectAudioDeviceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DisconnectAudioDeviceRequest.class);
    }

    @Override
    public int encodedSize(DisconnectAudioDeviceRequest value) {
      return (value.device != null ? AudioDevice.ADAPTER.encodedSizeWithTag(1, value.device) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DisconnectAudioDeviceRequest value) throws IOException {
      if (value.device != null) AudioDevice.ADAPTER.encodeWithTag(writer, 1, value.device);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DisconnectAudioDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.device(AudioDevice.ADAPTER.decode(reader)); break;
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
    public DisconnectAudioDeviceRequest redact(DisconnectAudioDeviceRequest value) {
      Builder builder = value.newBuilder();
      if (builder.device != null) builder.device = AudioDevice.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DisconnectAudioDeviceRequest, Builder> {
    public AudioDevice device;

    public Builder() {
    }

    public Builder device(AudioDevice device) {
      this.device = device;
      return this;
    }

    @Override
    public DisconnectAudioDeviceRequest build() {
      return new DisconnectAudioDeviceRequest(device, super.buildUnknownFields());
    }
  }
}
