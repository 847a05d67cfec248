/*
 * Holds one audio device record (an address string, a name string and a state enum) as a Wire
 * protobuf message with final fields, plus a builder and a binary adapter. Values move from the
 * Builder's public fields into the constructor, and newBuilder copies them back, so a message is
 * changed by copying it to a builder, setting fields and calling build. The nested adapter writes
 * tags 1 to 3 and then the retained unknown bytes. It reads them back through a Builder and keeps
 * any unrecognised tag as an unknown field, so that tag survives a re-encode. Equality and hashing
 * cover the three fields and the unknown bytes alike.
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

public final class AudioDevice extends Message<AudioDevice, AudioDevice.Builder> {
  public static final ProtoAdapter<AudioDevice> ADAPTER = new ProtoAdapter_AudioDevice();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and builder never substitute these default values, so a field left unset stays
   * null rather than becoming empty or AUDIO_DEVICE_STATE_UNKNOWN.
   */
  public static final String DEFAULT_MACADDRESS = "";

  public static final String DEFAULT_NAME = "";

  public static final AudioDeviceState DEFAULT_STATE = AudioDeviceState.AUDIO_DEVICE_STATE_UNKNOWN;

  /**
   * MAC address of the device.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String macAddress;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.solrodor.proto.audio.AudioDeviceState#ADAPTER"
  )
  public final AudioDeviceState state;

  public AudioDevice(String macAddress, String name, AudioDeviceState state) {
    this(macAddress, name, state, ByteString.EMPTY);
  }

  public AudioDevice(String macAddress, String name, AudioDeviceState state,
      ByteString unknownFields) {
    // Passing unknownFields to the superclass keeps the bytes of unrecognised tags, which encode
    // writes back out unchanged.
    super(ADAPTER, unknownFields);
    this.macAddress = macAddress;
    this.name = name;
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.macAddress = macAddress;
    builder.name = name;
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AudioDevice)) return false;
    AudioDevice o = (AudioDevice) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(macAddress, o.macAddress)
        && Internal.equals(name, o.name)
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash is 0 is recomputed on each call, which gives the same answer because
    // every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (macAddress != null ? macAddress.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a part that starts with ", ", and replace(0, 2, ...) turns the first
    // separator into the header. For example, a device with only name "A" prints
    // "AudioDevice{name=A}". With all fields null, the empty buffer still gets the header, giving
    // "AudioDevice{}".
    if (macAddress != null) builder.append(", macAddress=").append(macAddress);
    if (name != null) builder.append(", name=").append(name);
    if (state != null) builder.append(", state=").append(state);
    return builder.replace(0, 2, "AudioDevice{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioDevice, Builder> {
    public String macAddress;

    public String name;

    public AudioDeviceState state;

    public Builder() {
    }

    /**
     * MAC address of the device.
     */
    public Builder macAddress(String macAddress) {
      this.macAddress = macAddress;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder state(AudioDeviceState state) {
      this.state = state;
      return this;
    }

    @Override
    public AudioDevice build() {
      // buildUnknownFields carries in the unknown tags gathered during decode or copied over by
      // newBuilder.
      return new AudioDevice(macAddress, name, state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioDevice extends ProtoAdapter<AudioDevice> {
    ProtoAdapter_AudioDevice() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioDevice.class);
    }

    @Override
    public int encodedSize(AudioDevice value) {
      // The size must match exactly what encode writes: a null field adds nothing, and the unknown
      // bytes add their raw length.
      return (value.macAddress != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.macAddress) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.state != null ? AudioDeviceState.ADAPTER.encodedSizeWithTag(3, value.state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioDevice value) throws IOException {
      if (value.macAddress != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.macAddress);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.state != null) AudioDeviceState.ADAPTER.encodeWithTag(writer, 3, value.state);
      // Unknown bytes are always written after the known fields, so a re-encoded message can order
      // its tags differently from the input it was decoded from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioDevice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the span opened by beginMessage, and endMessage must then
      // be given the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.macAddress(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.state(AudioDeviceState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // For any other tag, the wire type is peeked so the raw value can be read and stored
            // without knowing its meaning.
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
    public AudioDevice redact(AudioDevice value) {
      // Redaction keeps all three known fields and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
