/*
 * Defines a protobuf message on the Wire runtime that declares no fields, so its only content is
 * whatever unknown fields a decode picked up. The nested adapter stores every tag it reads in the
 * builder's unknown-field store. It encodes by writing those bytes back verbatim, so a request
 * round-trips unchanged. Equality and hashing likewise depend on those bytes alone.
 */
package com.solrodor.proto.wifispeed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class WifiSpeedInfoRequest extends Message<WifiSpeedInfoRequest, WifiSpeedInfoRequest.Builder> {
  public static final ProtoAdapter<WifiSpeedInfoRequest> ADAPTER = new ProtoAdapter_WifiSpeedInfoRequest();

  private static final long serialVersionUID = 0L;

  public WifiSpeedInfoRequest() {
    this(ByteString.EMPTY);
  }

  public WifiSpeedInfoRequest(ByteString unknownFields) {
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
    if (!(other instanceof WifiSpeedInfoRequest)) return false;
    WifiSpeedInfoRequest o = (WifiSpeedInfoRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On an empty StringBuilder, replace(0, 2, ...) clamps its end to the length 0, so the result
    // is always WifiSpeedInfoRequest{} whatever unknown fields are held.
    return builder.replace(0, 2, "WifiSpeedInfoRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WifiSpeedInfoRequest, Builder> {
    @Override
    public WifiSpeedInfoRequest build() {
      return new WifiSpeedInfoRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WifiSpeedInfoRequest extends ProtoAdapter<WifiSpeedInfoRequest> {
    ProtoAdapter_WifiSpeedInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, WifiSpeedInfoRequest.class);
    }

    @Override
    public int encodedSize(WifiSpeedInfoRequest value) {
      // The size is just the raw length of the unknown-field bytes, because encode writes exactly
      // those bytes and nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WifiSpeedInfoRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WifiSpeedInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the enclosing message ends. Every tag before that falls to default
      // and is kept with its wire encoding, so nothing read is dropped.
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
    public WifiSpeedInfoRequest redact(WifiSpeedInfoRequest value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown fields leaves an empty request equal to new
      // WifiSpeedInfoRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
