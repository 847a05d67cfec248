/*
 * Holds one optional boolean result under tag 1 as a protobuf message. The Builder sets it, and
 * build() freezes it together with any unknown fields. The private adapter writes the boolean when
 * present, followed by the kept unknown bytes, and reads tags back through a Builder. Unknown
 * fields flow through newBuilder(), equals, hashCode and encoding, so fields this schema lacks
 * survive a round trip.
 */
package com.solrodor.proto.network;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ConnectNetworkResponse extends Message<ConnectNetworkResponse, ConnectNetworkResponse.Builder> {
  public static final ProtoAdapter<ConnectNetworkResponse> ADAPTER = new ProtoAdapter_ConnectNetworkResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not apply this default: with tag 1 absent, success is null, not false, so it has
   * three possible states.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public ConnectNetworkResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public ConnectNetworkResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectNetworkResponse)) return false;
    ConnectNetworkResponse o = (ConnectNetworkResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not computed.
    // Boolean.hashCode gives 1231 for true and 1237 for false, folded in with multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    // With success null nothing is appended, and replace on the empty builder just inserts the
    // prefix, giving ConnectNetworkResponse{}.
    return builder.replace(0, 2, "ConnectNetworkResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectNetworkResponse, Builder> {
    public Boolean success;

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public ConnectNetworkResponse build() {
      return new ConnectNetworkResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectNetworkResponse extends ProtoAdapter<ConnectNetworkResponse> {
    ProtoAdapter_ConnectNetworkResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectNetworkResponse.class);
    }

    @Override
    public int encodedSize(ConnectNetworkResponse value) {
      // A set boolean costs two bytes, one tag byte for tag 1 and one varint byte for 0 or 1, plus
      // the raw unknown bytes. This must match what encode writes.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectNetworkResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectNetworkResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 overwrites an earlier one in the builder.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unknown tags are kept raw so that re-encoding writes them back.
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
    public ConnectNetworkResponse redact(ConnectNetworkResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; success is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
