/*
 * Defines a protobuf message on the Wire runtime with four optional numeric fields, tags 1 to 4.
 * Values enter through the constructors or the Builder, whose build() copies its fields and any
 * collected unknown fields into a new immutable instance; newBuilder() goes the other way for
 * edits. The nested adapter turns instances to and from bytes: decode fills a Builder tag by tag,
 * while encodedSize and encode must agree field by field. Both skip null fields and append unknown
 * fields last, so a null field is absent on the wire and decodes back as null rather than as a
 * default.
 */
package com.solrodor.proto.wifispeed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class WifiSpeedInfoResponse extends Message<WifiSpeedInfoResponse, WifiSpeedInfoResponse.Builder> {
  public static final ProtoAdapter<WifiSpeedInfoResponse> ADAPTER = new ProtoAdapter_WifiSpeedInfoResponse();

  public static final Double DEFAULT_DOWNLOADSPEEDMBPS = 0.0d;

  public static final Integer DEFAULT_WIFIFREQUENCY = 0;

  public static final Integer DEFAULT_LINKSPEED = 0;

  public static final Integer DEFAULT_RSSI = 0;

  private static final long serialVersionUID = 0L;

  /**
   * Each of the four fields may be null, and encode, equals, hashCode and toString all treat null
   * as unset.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double downloadSpeedMbps;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer wifiFrequency;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer linkSpeed;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rssi;

  public WifiSpeedInfoResponse(Double downloadSpeedMbps, Integer wifiFrequency, Integer linkSpeed, Integer rssi) {
    this(downloadSpeedMbps, wifiFrequency, linkSpeed, rssi, ByteString.EMPTY);
  }

  public WifiSpeedInfoResponse(Double downloadSpeedMbps, Integer wifiFrequency, Integer linkSpeed, Integer rssi, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.downloadSpeedMbps = downloadSpeedMbps;
    this.wifiFrequency = wifiFrequency;
    this.linkSpeed = linkSpeed;
    this.rssi = rssi;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.downloadSpeedMbps = downloadSpeedMbps;
    builder.wifiFrequency = wifiFrequency;
    builder.linkSpeed = linkSpeed;
    builder.rssi = rssi;
    // Copying the unknown fields keeps tags this class does not declare, so build() on the
    // returned builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WifiSpeedInfoResponse)) return false;
    WifiSpeedInfoResponse o = (WifiSpeedInfoResponse) other;
    // Two instances match only if the unknown bytes and all four fields agree, with a null field
    // equal only to null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(downloadSpeedMbps, o.downloadSpeedMbps)
        && Internal.equals(wifiFrequency, o.wifiFrequency)
        && Internal.equals(linkSpeed, o.linkSpeed)
        && Internal.equals(rssi, o.rssi);
  }

  @Override
  public int hashCode() {
    // hashCode is a field from the Message base, and 0 marks it as not yet computed. A result that
    // really is 0 is therefore recomputed on every call; the value stays the same because the
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (downloadSpeedMbps != null ? downloadSpeedMbps.hashCode() : 0);
      result = result * 37 + (wifiFrequency != null ? wifiFrequency.hashCode() : 0);
      result = result * 37 + (linkSpeed != null ? linkSpeed.hashCode() : 0);
      result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field adds a leading ", ", and replace(0, 2, ...) overwrites the first one with the
    // class name. For example, only rssi=-60 gives WifiSpeedInfoResponse{rssi=-60}, and with
    // nothing set the empty builder still yields WifiSpeedInfoResponse{}.
    if (downloadSpeedMbps != null) builder.append(", downloadSpeedMbps=").append(downloadSpeedMbps);
    if (wifiFrequency != null) builder.append(", wifiFrequency=").append(wifiFrequency);
    if (linkSpeed != null) builder.append(", linkSpeed=").append(linkSpeed);
    if (rssi != null) builder.append(", rssi=").append(rssi);
    return builder.replace(0, 2, "WifiSpeedInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WifiSpeedInfoResponse, Builder> {
    public Double downloadSpeedMbps;

    public Integer wifiFrequency;

    public Integer linkSpeed;

    public Integer rssi;

    public Builder downloadSpeedMbps(Double downloadSpeedMbps) {
      this.downloadSpeedMbps = downloadSpeedMbps;
      return this;
    }

    public Builder wifiFrequency(Integer wifiFrequency) {
      this.wifiFrequency = wifiFrequency;
      return this;
    }

    public Builder linkSpeed(Integer linkSpeed) {
      this.linkSpeed = linkSpeed;
      return this;
    }

    public Builder rssi(Integer rssi) {
      this.rssi = rssi;
      return this;
    }

    @Override
    public WifiSpeedInfoResponse build() {
      return new WifiSpeedInfoResponse(downloadSpeedMbps, wifiFrequency, linkSpeed, rssi, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WifiSpeedInfoResponse extends ProtoAdapter<WifiSpeedInfoResponse> {
    ProtoAdapter_WifiSpeedInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, WifiSpeedInfoResponse.class);
    }

    @Override
    public int encodedSize(WifiSpeedInfoResponse value) {
      // This must equal the byte count encode writes. For tags 1 to 4 the key takes one byte, so a
      // double costs 9 bytes and an int32 of 2412 costs 1 + 2 = 3. A negative int32 such as -60 is
      // sign-extended to a 10-byte varint, costing 11.
      return (value.downloadSpeedMbps != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.downloadSpeedMbps) : 0)
          + (value.wifiFrequency != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.wifiFrequency) : 0)
          + (value.linkSpeed != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.linkSpeed) : 0)
          + (value.rssi != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.rssi) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WifiSpeedInfoResponse value) throws IOException {
      // Fields go out in tag order, then the unknown bytes are appended raw, so preserved unknown
      // fields always follow the known ones.
      if (value.downloadSpeedMbps != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.downloadSpeedMbps);
      if (value.wifiFrequency != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.wifiFrequency);
      if (value.linkSpeed != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.linkSpeed);
      if (value.rssi != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rssi);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WifiSpeedInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last value read wins.
          case 1: builder.downloadSpeedMbps(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.wifiFrequency(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.linkSpeed(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.rssi(ProtoAdapter.INT32.decode(reader)); break;
          // Unrecognised tags are stored with their wire encoding, so a decode-then-encode round
          // trip keeps them.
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
    public WifiSpeedInfoResponse redact(WifiSpeedInfoResponse value) {
      // Redaction drops only the unknown fields; the four declared fields carry over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
