/*
 * Holds an immutable protobuf message with two optional booleans under tags 1 and 2. Builder
 * gathers them and ADAPTER converts to and from bytes, decoding through a fresh Builder.
 * Unrecognised tags survive as raw unknown fields, which encode writes back after the known ones.
 * Null means absent and is never written.
 */
package com.solrodor.proto.user;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class IdentifyResponse extends Message<IdentifyResponse, IdentifyResponse.Builder> {
  public static final ProtoAdapter<IdentifyResponse> ADAPTER = new ProtoAdapter_IdentifyResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Both defaults are false, and neither is applied by the constructors, Builder or decode, so
   * unset fields stay null.
   */
  public static final Boolean DEFAULT_PAIRINGREQUIRED = false;

  public static final Boolean DEFAULT_ONWIFI = DEFAULT_PAIRINGREQUIRED;

  /**
   * Null, false and true are three distinct states, and equals and hashCode tell them apart.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean pairingRequired;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean onWifi;

  public IdentifyResponse(Boolean pairingRequired, Boolean onWifi) {
    // No unknown fields; encoding writes only the two booleans.
    this(pairingRequired, onWifi, ByteString.EMPTY);
  }

  public IdentifyResponse(Boolean pairingRequired, Boolean onWifi, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pairingRequired = pairingRequired;
    this.onWifi = onWifi;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pairingRequired = pairingRequired;
    builder.onWifi = onWifi;
    // Unknown bytes are carried across, so a rebuilt message keeps fields this class does not
    // name.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IdentifyResponse)) return false;
    IdentifyResponse o = (IdentifyResponse) other;
    // Messages with equal booleans but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pairingRequired, o.pairingRequired)
        && Internal.equals(onWifi, o.onWifi);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. A hash that works out to 0 is recomputed
    // on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pairingRequired != null ? pairingRequired.hashCode() : 0);
      result = result * 37 + (onWifi != null ? onWifi.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pairingRequired != null) builder.append(", pairingRequired=").append(pairingRequired);
    if (onWifi != null) builder.append(", onWifi=").append(onWifi);
    // For example, onWifi true alone gives ", onWifi=true", which becomes
    // "IdentifyResponse{onWifi=true}"; with neither field set, the result is "IdentifyResponse{}".
    return builder.replace(0, 2, "IdentifyResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IdentifyResponse, Builder> {
    public Boolean pairingRequired;

    public Boolean onWifi;

    public Builder() {
    }

    public Builder pairingRequired(Boolean pairingRequired) {
      this.pairingRequired = pairingRequired;
      return this;
    }

    public Builder onWifi(Boolean onWifi) {
      this.onWifi = onWifi;
      return this;
    }

    @Override
    public IdentifyResponse build() {
      return new IdentifyResponse(pairingRequired, onWifi, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IdentifyResponse extends ProtoAdapter<IdentifyResponse> {
    ProtoAdapter_IdentifyResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, IdentifyResponse.class);
    }

    @Override
    public int encodedSize(IdentifyResponse value) {
      // Each set boolean costs two bytes, one for the tag key and one for the value, so a response
      // with both set is 4 bytes plus the unknown bytes. This must match encode.
      return (value.pairingRequired != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pairingRequired) : 0)
          + (value.onWifi != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.onWifi) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IdentifyResponse value) throws IOException {
      if (value.pairingRequired != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pairingRequired);
      if (value.onWifi != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.onWifi);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IdentifyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag overwrites the earlier value, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pairingRequired(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.onWifi(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unknown tags are read in their raw wire encoding and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token pairs the two calls.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IdentifyResponse redact(IdentifyResponse value) {
      // Only unknown fields are removed; both booleans are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
