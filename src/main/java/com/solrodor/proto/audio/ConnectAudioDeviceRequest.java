/*
 * Wraps a single AudioDevice as field 1 of a request message, with a builder and adapter following
 * the same Wire pattern as the other messages. The device is nested as a length-delimited
 * sub-message. Encode writes it only when it is non-null, and decode hands its bytes to
 * AudioDevice.ADAPTER. Equality, hashing and toString defer to the nested device, and redact
 * redacts the device before dropping this message's unknown fields.
 */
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

public final class ConnectAudioDeviceRequest extends Message<ConnectAudioDeviceRequest, ConnectAudioDeviceRequest.Builder> {
  public static final ProtoAdapter<ConnectAudioDeviceRequest> ADAPTER = new ProtoAdapter_ConnectAudioDeviceRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.audio.AudioDevice#ADAPTER"
  )
  public final AudioDevice device;

  public ConnectAudioDeviceRequest(AudioDevice device) {
    this(device, ByteString.EMPTY);
  }

  public ConnectAudioDeviceRequest(AudioDevice device, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // device may be null, and every method here checks for null before using it.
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
    if (!(other instanceof ConnectAudioDeviceRequest)) return false;
    ConnectAudioDeviceRequest o = (ConnectAudioDeviceRequest) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(device, o.device);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash combines the unknown bytes' hash with the device's own hash, using 0 for a null
      // device.
      result = result * 37 + (device != null ? device.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (device != null) builder.append(", device=").append(device);
    return builder.replace(0, 2, "ConnectAudioDeviceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectAudioDeviceRequest, Builder> {
    public AudioDevice device;

    public Builder() {
    }

    public Builder device(AudioDevice device) {
      this.device = device;
      return this;
    }

    @Override
    public ConnectAudioDeviceRequest build() {
      return new ConnectAudioDeviceRequest(device, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectAudioDeviceRequest extends ProtoAdapter<ConnectAudioDeviceRequest> {
    ProtoAdapter_ConnectAudioDeviceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectAudioDeviceRequest.class);
    }

    @Override
    public int encodedSize(ConnectAudioDeviceRequest value) {
      // encodedSizeWithTag counts the tag and the length prefix of the nested device as well as
      // its body, which matches what encode writes.
      return (value.device != null ? AudioDevice.ADAPTER.encodedSizeWithTag(1, value.device) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectAudioDeviceRequest value) throws IOException {
      if (value.device != null) AudioDevice.ADAPTER.encodeWithTag(writer, 1, value.device);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectAudioDeviceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the setter replaces the earlier device, so only the
          // last one is kept.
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
    public ConnectAudioDeviceRequest redact(ConnectAudioDeviceRequest value) {
      Builder builder = value.newBuilder();
      // A null device is left as it is. Otherwise the device is redacted through
      // AudioDevice.ADAPTER, which removes only its unknown fields and keeps its address, name and
      // state.
      if (builder.device != null) builder.device = AudioDevice.ADAPTER.redact(builder.device);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
