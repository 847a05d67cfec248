/*
 * Defines a protobuf message with no declared fields, used as a request payload. Any fields
 * present on the wire are kept as unknown fields, so they survive a decode and re-encode. The
 * static ADAPTER does sizing, encoding and decoding, and Builder rebuilds instances from the
 * unknown fields. Equality and hashing depend on those unknown bytes alone.
 */
package com.solrodor.proto.cameraon;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CameraOnStatusRequest extends Message<CameraOnStatusRequest, CameraOnStatusRequest.Builder> {
  public static final ProtoAdapter<CameraOnStatusRequest> ADAPTER = new ProtoAdapter_CameraOnStatusRequest();

  private static final long serialVersionUID = 0L;

  public CameraOnStatusRequest() {
    this(ByteString.EMPTY);
  }

  public CameraOnStatusRequest(ByteString unknownFields) {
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
    return other instanceof CameraOnStatusRequest
        && unknownFields().equals(((CameraOnStatusRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder starts empty, so replace(0, 2, ...) clamps to length zero and only inserts the
    // prefix. The result is always CameraOnStatusRequest{}, however many unknown fields are held.
    return builder.replace(0, 2, "CameraOnStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CameraOnStatusRequest, Builder> {
    @Override
    public CameraOnStatusRequest build() {
      return new CameraOnStatusRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CameraOnStatusRequest extends ProtoAdapter<CameraOnStatusRequest> {
    ProtoAdapter_CameraOnStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CameraOnStatusRequest.class);
    }

    @Override
    public int encodedSize(CameraOnStatusRequest value) {
      // The size is just the raw unknown-field bytes, which matches exactly what encode writes.
      // This message's own tag and length prefix are not counted here.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CameraOnStatusRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CameraOnStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is unknown to this type. Each field is read with the raw adapter for its wire
      // type and kept with its tag and encoding, so it can be written back.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CameraOnStatusRequest redact(CameraOnStatusRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
