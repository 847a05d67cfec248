/*
 * A protobuf message holding three optional fields: an enum network type at tag 1, a connected
 * flag at tag 2 and an SSID string at tag 3. Every field is nullable, and null means absent: the
 * adapter skips it when sizing and encoding, and toString omits it. Decoding fills a Builder tag
 * by tag and keeps undeclared tags and unrecognised enum numbers as raw unknown fields, which
 * encode writes after the known fields. newBuilder copies all state out, so a changed copy can be
 * built while the original stays immutable.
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

public final class NetworkStateChange extends Message<NetworkStateChange, NetworkStateChange.Builder> {
  public static final ProtoAdapter<NetworkStateChange> ADAPTER = new ProtoAdapter_NetworkStateChange();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the builder never read these DEFAULT_ constants. An unset field stays
   * null rather than taking the value.
   */
  public static final NetworkType DEFAULT_ACTIVENETWORKTYPE = NetworkType.NONE;

  public static final Boolean DEFAULT_ISCONNECTED = false;

  public static final String DEFAULT_SSID = "";

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.network.NetworkType#ADAPTER"
  )
  public final NetworkType activeNetworkType;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isConnected;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ssid;

  public NetworkStateChange(NetworkType activeNetworkType, Boolean isConnected, String ssid) {
    this(activeNetworkType, isConnected, ssid, ByteString.EMPTY);
  }

  public NetworkStateChange(NetworkType activeNetworkType, Boolean isConnected, String ssid,
      ByteString unknownFields) {
    // The values are stored as given, with no null check or validation. The ByteString holds
    // unknown fields to emit again on encode.
    super(ADAPTER, unknownFields);
    this.activeNetworkType = activeNetworkType;
    this.isConnected = isConnected;
    this.ssid = ssid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.activeNetworkType = activeNetworkType;
    builder.isConnected = isConnected;
    builder.ssid = ssid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NetworkStateChange)) return false;
    NetworkStateChange o = (NetworkStateChange) other;
    // Unknown fields take part in equality. Two messages with the same known fields differ if only
    // one carries extra unrecognised bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(activeNetworkType, o.activeNetworkType)
        && Internal.equals(isConnected, o.isConnected)
        && Internal.equals(ssid, o.ssid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, so moving a value to a
      // different field changes the result. A null field adds 0. The total is cached in the
      // inherited hashCode field, with 0 meaning not computed.
      result = result * 37 + (activeNetworkType != null ? activeNetworkType.hashCode() : 0);
      result = result * 37 + (isConnected != null ? isConnected.hashCode() : 0);
      result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (activeNetworkType != null) builder.append(", activeNetworkType=").append(activeNetworkType);
    if (isConnected != null) builder.append(", isConnected=").append(isConnected);
    if (ssid != null) builder.append(", ssid=").append(ssid);
    // Example: WIFI, true and a null ssid build ', activeNetworkType=WIFI, isConnected=true'. Its
    // first two characters become the header, giving NetworkStateChange{activeNetworkType=WIFI,
    // isConnected=true}.
    return builder.replace(0, 2, "NetworkStateChange{").append('}').toString();
  }

  private static final class ProtoAdapter_NetworkStateChange extends ProtoAdapter<NetworkStateChange> {
    ProtoAdapter_NetworkStateChange() {
      super(FieldEncoding.LENGTH_DELIMITED, NetworkStateChange.class);
    }

    @Override
    public int encodedSize(NetworkStateChange value) {
      // Must equal what encode writes. Example: WIFI is 2 bytes (0x08 0x02), false is 2 bytes
      // (0x10 0x00), and an ssid of home is 6 bytes (tag 0x1A, length 4, four UTF-8 bytes), for 10
      // bytes before the unknown fields.
      return (value.activeNetworkType != null ? NetworkType.ADAPTER.encodedSizeWithTag(1, value.activeNetworkType) : 0)
          + (value.isConnected != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isConnected) : 0)
          + (value.ssid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.ssid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NetworkStateChange value) throws IOException {
      // Known fields are written in ascending tag order, followed by the preserved unknown bytes.
      if (value.activeNetworkType != null) NetworkType.ADAPTER.encodeWithTag(writer, 1, value.activeNetworkType);
      if (value.isConnected != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isConnected);
      if (value.ssid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ssid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NetworkStateChange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.activeNetworkType(NetworkType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number outside NetworkType raises EnumConstantNotFoundException. Keeping it as a
              // VARINT unknown field under the same tag lets re-encoding reproduce it, while
              // activeNetworkType stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 2: builder.isConnected(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.ssid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag keeps its wire encoding and raw payload in the unknown-field buffer.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public NetworkStateChange redact(NetworkStateChange value) {
      Builder builder = value.newBuilder();
      // All three known fields, ssid included, pass through unchanged. Only the unknown fields are
      // cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<NetworkStateChange, Builder> {
    public NetworkType activeNetworkType;

    public Boolean isConnected;

    public String ssid;

    /**
     * Setters return this for chaining and accept null to unset a field.
     */
    public Builder activeNetworkType(NetworkType activeNetworkType) {
      this.activeNetworkType = activeNetworkType;
      return this;
    }

    public Builder isConnected(Boolean isConnected) {
      this.isConnected = isConnected;
      return this;
    }

    public Builder ssid(String ssid) {
      this.ssid = ssid;
      return this;
    }

    @Override
    public NetworkStateChange build() {
      // Reads the builder's current values when called, so the builder can be changed and built
      // again.
      return new NetworkStateChange(activeNetworkType, isConnected, ssid, super.buildUnknownFields());
    }
  }
}
