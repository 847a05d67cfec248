/*
 * Models one entry of a wireless scan: bssid and ssid strings, a SecurityType, an unsigned
 * strength and a signed rssi at tags 1 to 5, all optional, plus retained unknown fields. The
 * nested adapter writes each non-null field with its tag in tag order and then the unknown bytes.
 * It reads fields back into a Builder, routing unrecognised tags and unrecognised security numbers
 * into the unknown fields so they survive re-encoding. Messages are immutable; newBuilder copies
 * every field for editing and build creates a new instance.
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

public final class ScanResult extends Message<ScanResult, ScanResult.Builder> {
  public static final ProtoAdapter<ScanResult> ADAPTER = new ProtoAdapter_ScanResult();

  private static final long serialVersionUID = 0L;

  /**
   * The builder and adapter apply none of the DEFAULT_ constants; a field absent on the wire stays
   * null after decode.
   */
  public static final String DEFAULT_BSSID = "";

  public static final String DEFAULT_SSID = "";

  public static final SecurityType DEFAULT_SECURITYTYPE = SecurityType.INSECURE;

  public static final Integer DEFAULT_STRENGTH = 0;

  /**
   * This shares the value 0 with DEFAULT_STRENGTH by reference.
   */
  public static final Integer DEFAULT_RSSI = DEFAULT_STRENGTH;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String bssid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ssid;

  @WireField(
      tag = 3,
      adapter = "com.solrodor.proto.network.SecurityType#ADAPTER"
  )
  public final SecurityType securityType;

  /**
   * UINT32 encodes the int as unsigned, so a negative value here takes five varint bytes instead
   * of one.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer strength;

  /**
   * SINT32 uses zigzag encoding so negative readings stay short: -60 becomes 119, which fits in a
   * single varint byte.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  public final Integer rssi;

  public ScanResult(String bssid, String ssid, SecurityType securityType, Integer strength,
      Integer rssi) {
    this(bssid, ssid, securityType, strength, rssi, ByteString.EMPTY);
  }

  public ScanResult(String bssid, String ssid, SecurityType securityType, Integer strength,
      Integer rssi, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bssid = bssid;
    this.ssid = ssid;
    this.securityType = securityType;
    this.strength = strength;
    this.rssi = rssi;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bssid = bssid;
    builder.ssid = ssid;
    builder.securityType = securityType;
    builder.strength = strength;
    builder.rssi = rssi;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanResult)) return false;
    ScanResult o = (ScanResult) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bssid, o.bssid)
        && Internal.equals(ssid, o.ssid)
        && Internal.equals(securityType, o.securityType)
        && Internal.equals(strength, o.strength)
        && Internal.equals(rssi, o.rssi);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field after first use. Each field folds in
    // with multiplier 37, and a null field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bssid != null ? bssid.hashCode() : 0);
      result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
      result = result * 37 + (securityType != null ? securityType.hashCode() : 0);
      result = result * 37 + (strength != null ? strength.hashCode() : 0);
      result = result * 37 + (rssi != null ? rssi.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bssid != null) builder.append(", bssid=").append(bssid);
    if (ssid != null) builder.append(", ssid=").append(ssid);
    if (securityType != null) builder.append(", securityType=").append(securityType);
    if (strength != null) builder.append(", strength=").append(strength);
    if (rssi != null) builder.append(", rssi=").append(rssi);
    // A field is listed only when it is non-null, and the first ", " is replaced by the prefix,
    // e.g. ScanResult{ssid=lab, rssi=-60}.
    return builder.replace(0, 2, "ScanResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScanResult, Builder> {
    public String bssid;

    public String ssid;

    public SecurityType securityType;

    public Integer strength;

    public Integer rssi;

    public Builder() {
    }

    public Builder bssid(String bssid) {
      this.bssid = bssid;
      return this;
    }

    public Builder ssid(String ssid) {
      this.ssid = ssid;
      return this;
    }

    public Builder securityType(SecurityType securityType) {
      this.securityType = securityType;
      return this;
    }

    public Builder strength(Integer strength) {
      this.strength = strength;
      return this;
    }

    public Builder rssi(Integer rssi) {
      this.rssi = rssi;
      return this;
    }

    @Override
    public ScanResult build() {
      // The current builder values pass through as they are, with no null checks, so any field may
      // be null.
      return new ScanResult(bssid, ssid, securityType, strength, rssi, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScanResult extends ProtoAdapter<ScanResult> {
    ProtoAdapter_ScanResult() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanResult.class);
    }

    @Override
    public int encodedSize(ScanResult value) {
      // This sum must match what encode writes. Example: ssid "lab" counts 1 tag byte, 1 length
      // byte and 3 UTF-8 bytes, 5 in all; strength 75 adds 2, and rssi -60 adds 2 (zigzag 119).
      return (value.bssid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.bssid) : 0)
          + (value.ssid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.ssid) : 0)
          + (value.securityType != null ? SecurityType.ADAPTER.encodedSizeWithTag(3, value.securityType) : 0)
          + (value.strength != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.strength) : 0)
          + (value.rssi != null ? ProtoAdapter.SINT32.encodedSizeWithTag(5, value.rssi) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanResult value) throws IOException {
      if (value.bssid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bssid);
      if (value.ssid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ssid);
      if (value.securityType != null) SecurityType.ADAPTER.encodeWithTag(writer, 3, value.securityType);
      if (value.strength != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.strength);
      if (value.rssi != null) ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.rssi);
      // Unknown fields are written after the known ones, so their original position relative to
      // known tags is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1: builder.bssid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ssid(ProtoAdapter.STRING.decode(reader)); break;
          // The enum adapter throws for a number SecurityType does not list. Catching it keeps the
          // raw number as an unknown varint at tag 3 and leaves securityType as it was, null if
          // not already set. Example: value 7 decodes to securityType null plus unknown field 3=7,
          // which encode later writes back.
          case 3: {
            try {
              builder.securityType(SecurityType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.strength(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.rssi(ProtoAdapter.SINT32.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and stored verbatim for
          // re-encoding.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ScanResult redact(ScanResult value) {
      // Redaction here only drops unknown fields; every declared field is copied through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
