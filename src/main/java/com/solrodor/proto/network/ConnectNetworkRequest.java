/*
 * Models a request carrying three optional strings, bssid, psk and ssid, as a protobuf message
 * under tags 1, 2 and 3. The Builder collects values, and build() freezes them together with any
 * unknown fields. The private adapter encodes the set fields in tag order, followed by the kept
 * unknown bytes. Decoding reads tags until the message ends, routes tags 1 to 3 into the Builder
 * and stores every other tag as an unknown field, so a round trip keeps data this schema does not
 * know.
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

public final class ConnectNetworkRequest extends Message<ConnectNetworkRequest, ConnectNetworkRequest.Builder> {
  public static final ProtoAdapter<ConnectNetworkRequest> ADAPTER = new ProtoAdapter_ConnectNetworkRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied when decoding or constructing, so an absent field stays
   * null. Null and "" also encode differently: null writes nothing, while "" under tag 1 writes
   * two bytes, the tag and a zero length.
   */
  public static final String DEFAULT_BSSID = "";

  public static final String DEFAULT_PSK = "";

  public static final String DEFAULT_SSID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bssid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String psk;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ssid;

  public ConnectNetworkRequest(String bssid, String psk, String ssid) {
    this(bssid, psk, ssid, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw encoded bytes of fields outside tags 1 to 3; the three-argument
   * constructor passes ByteString.EMPTY.
   */
  public ConnectNetworkRequest(String bssid, String psk, String ssid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bssid = bssid;
    this.psk = psk;
    this.ssid = ssid;
  }

  /**
   * Copies all three strings and the unknown fields, so calling build() on an untouched builder
   * yields an equal message.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bssid = bssid;
    builder.psk = psk;
    builder.ssid = ssid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConnectNetworkRequest)) return false;
    ConnectNetworkRequest o = (ConnectNetworkRequest) other;
    // Unknown fields take part in equality, so two requests with the same strings but different
    // unknown bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bssid, o.bssid)
        && Internal.equals(psk, o.psk)
        && Internal.equals(ssid, o.ssid);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not computed. Each
    // string is folded in with multiplier 37, and a null string adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bssid != null ? bssid.hashCode() : 0);
      result = result * 37 + (psk != null ? psk.hashCode() : 0);
      result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bssid != null) builder.append(", bssid=").append(bssid);
    if (psk != null) builder.append(", psk=").append(psk);
    if (ssid != null) builder.append(", ssid=").append(ssid);
    // Each set field is appended with a leading ", ", and replace(0, 2, ...) swaps the first one
    // for the class prefix. For example, with only ssid set the result is
    // ConnectNetworkRequest{ssid=...}.
    return builder.replace(0, 2, "ConnectNetworkRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConnectNetworkRequest, Builder> {
    public String bssid;

    public String psk;

    public String ssid;

    public Builder bssid(String bssid) {
      this.bssid = bssid;
      return this;
    }

    public Builder psk(String psk) {
      this.psk = psk;
      return this;
    }

    public Builder ssid(String ssid) {
      this.ssid = ssid;
      return this;
    }

    @Override
    public ConnectNetworkRequest build() {
      return new ConnectNetworkRequest(bssid, psk, ssid, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConnectNetworkRequest extends ProtoAdapter<ConnectNetworkRequest> {
    ProtoAdapter_ConnectNetworkRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ConnectNetworkRequest.class);
    }

    @Override
    public int encodedSize(ConnectNetworkRequest value) {
      // Must equal what encode writes: each non-null string counts its tag, its length prefix and
      // its UTF-8 bytes, plus the raw unknown bytes.
      return (value.bssid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.bssid) : 0)
          + (value.psk != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.psk) : 0)
          + (value.ssid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ssid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConnectNetworkRequest value) throws IOException {
      if (value.bssid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bssid);
      if (value.psk != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.psk);
      if (value.ssid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ssid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConnectNetworkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag simply overwrites the
      // earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bssid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.psk(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ssid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are read in their own wire encoding and kept instead of
            // dropped.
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
    public ConnectNetworkRequest redact(ConnectNetworkRequest value) {
      // Only unknown fields are dropped; bssid, psk and ssid are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
