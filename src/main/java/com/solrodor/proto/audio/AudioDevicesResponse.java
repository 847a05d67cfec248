/*
 * Carries two lists of AudioDevice messages as a Wire message: field 1 is pairedDevices and field
 * 2 is otherDevices. The Builder starts with mutable lists, and the constructor passes both lists
 * through Internal.immutableCopyOf. The adapter writes each list element as its own tagged
 * AudioDevice entry. Decoding appends each occurrence of a tag to the matching builder list in
 * arrival order. Redaction passes every element through AudioDevice's redact and drops unknown
 * fields.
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
import java.util.List;

import okio.ByteString;

public final class AudioDevicesResponse extends Message<AudioDevicesResponse, AudioDevicesResponse.Builder> {
  public static final ProtoAdapter<AudioDevicesResponse> ADAPTER = new ProtoAdapter_AudioDevicesResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.audio.AudioDevice#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AudioDevice> pairedDevices;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.audio.AudioDevice#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AudioDevice> otherDevices;

  public AudioDevicesResponse(List<AudioDevice> pairedDevices, List<AudioDevice> otherDevices) {
    this(pairedDevices, otherDevices, ByteString.EMPTY);
  }

  public AudioDevicesResponse(List<AudioDevice> pairedDevices, List<AudioDevice> otherDevices,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on both list fields without null checks, so these
    // fields must hold lists.
    this.pairedDevices = Internal.immutableCopyOf("pairedDevices", pairedDevices);
    this.otherDevices = Internal.immutableCopyOf("otherDevices", otherDevices);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets lists from Internal.copyOf rather than the message's own lists, because
    // decode and callers add to builder lists directly.
    builder.pairedDevices = Internal.copyOf("pairedDevices", pairedDevices);
    builder.otherDevices = Internal.copyOf("otherDevices", otherDevices);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AudioDevicesResponse)) return false;
    AudioDevicesResponse o = (AudioDevicesResponse) other;
    // List equality compares element by element in order, so the same devices in a different order
    // make two responses unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && pairedDevices.equals(o.pairedDevices)
        && otherDevices.equals(o.otherDevices);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + pairedDevices.hashCode();
      result = result * 37 + otherDevices.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out of the text, so a response with both lists empty prints
    // "AudioDevicesResponse{}".
    if (!pairedDevices.isEmpty()) builder.append(", pairedDevices=").append(pairedDevices);
    if (!otherDevices.isEmpty()) builder.append(", otherDevices=").append(otherDevices);
    return builder.replace(0, 2, "AudioDevicesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioDevicesResponse, Builder> {
    public List<AudioDevice> pairedDevices;

    public List<AudioDevice> otherDevices;

    /**
     * The lists start out mutable and empty because decode calls add on them directly.
     */
    public Builder() {
      pairedDevices = Internal.newMutableList();
      otherDevices = Internal.newMutableList();
    }

    public Builder pairedDevices(List<AudioDevice> pairedDevices) {
      // After Internal.checkElementsNotNull, the caller's list itself is stored, not a copy, so
      // this replaces any elements added earlier.
      Internal.checkElementsNotNull(pairedDevices);
      this.pairedDevices = pairedDevices;
      return this;
    }

    public Builder otherDevices(List<AudioDevice> otherDevices) {
      Internal.checkElementsNotNull(otherDevices);
      this.otherDevices = otherDevices;
      return this;
    }

    @Override
    public AudioDevicesResponse build() {
      return new AudioDevicesResponse(pairedDevices, otherDevices, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioDevicesResponse extends ProtoAdapter<AudioDevicesResponse> {
    ProtoAdapter_AudioDevicesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioDevicesResponse.class);
    }

    @Override
    public int encodedSize(AudioDevicesResponse value) {
      // The repeated adapter sizes each element as a separate tagged, length-delimited entry, so
      // an empty list adds 0 bytes.
      return AudioDevice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pairedDevices)
          + AudioDevice.ADAPTER.asRepeated().encodedSizeWithTag(2, value.otherDevices)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioDevicesResponse value) throws IOException {
      AudioDevice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pairedDevices);
      AudioDevice.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.otherDevices);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioDevicesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one device. For example, tags 1, 2, 1 give two paired
          // devices and one other device, each list in arrival order.
          case 1: builder.pairedDevices.add(AudioDevice.ADAPTER.decode(reader)); break;
          case 2: builder.otherDevices.add(AudioDevice.ADAPTER.decode(reader)); break;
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
    public AudioDevicesResponse redact(AudioDevicesResponse value) {
      Builder builder = value.newBuilder();
      // Each element in the builder's lists is replaced by its redacted form, which removes that
      // device's unknown fields.
      Internal.redactElements(builder.pairedDevices, AudioDevice.ADAPTER);
      Internal.redactElements(builder.otherDevices, AudioDevice.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
