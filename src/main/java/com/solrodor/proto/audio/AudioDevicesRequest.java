/*
 * Represents a request message that declares no fields, so its only content is its unknown-field
 * bytes. Decoding stores every tag as an unknown field, and encoding writes those bytes back
 * unchanged. An empty input therefore gives an empty message, and any data a sender adds is
 * preserved. Equality, hashing and builder copying work on these bytes alone.
 */
package com.solrodor.proto.audio;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Get available audio devices.
 */
public final class AudioDevicesRequest extends Message<AudioDevicesRequest, AudioDevicesRequest.Builder> {
  public static final ProtoAdapter<AudioDevicesRequest> ADAPTER = new ProtoAdapter_AudioDevicesRequest();

  private static final long serialVersionUID = 0L;

  public AudioDevicesRequest() {
    this(ByteString.EMPTY);
  }

  public AudioDevicesRequest(ByteString unknownFields) {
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
    // Two requests are equal exactly when their unknown bytes are equal, so all instances built
    // with no unknown fields are equal to each other.
    return other instanceof AudioDevicesRequest && unknownFields().equals(((AudioDevicesRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means it has not been computed yet.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty here, so replace simply inserts the header. The result is
    // "AudioDevicesRequest{}" whatever unknown fields the message holds.
    return builder.replace(0, 2, "AudioDevicesRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioDevicesRequest, Builder> {
    public Builder() {
    }

    @Override
    public AudioDevicesRequest build() {
      return new AudioDevicesRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioDevicesRequest extends ProtoAdapter<AudioDevicesRequest> {
    ProtoAdapter_AudioDevicesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioDevicesRequest.class);
    }

    @Override
    public int encodedSize(AudioDevicesRequest value) {
      // The size is only the unknown bytes' length, so a request with none encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioDevicesRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioDevicesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no declared fields, every tag falls through to this branch and is kept as an
          // unknown field.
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
    public AudioDevicesRequest redact(AudioDevicesRequest value) {
      // Clearing the unknown fields leaves nothing, so a redacted request equals new
      // AudioDevicesRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
