/*
 * Immutable protobuf message with a single optional string, payload, at tag 1, plus its adapter
 * and Builder. Decode reads tag 1 into a Builder and keeps every other tag as unknown bytes.
 * Encode writes payload only when it is non-null and then appends those bytes, so a round trip
 * keeps fields this class does not declare.
 */
package com.solrodor.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Ping extends Message<Ping, Ping.Builder> {
  public static final ProtoAdapter<Ping> ADAPTER = new ProtoAdapter_Ping();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAYLOAD = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payload;

  public Ping(String payload) {
    this(payload, ByteString.EMPTY);
  }

  public Ping(String payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.payload = payload;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ping)) return false;
    Ping o = (Ping) other;
    // Unknown bytes count, so two Pings with the same payload but different extra fields are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; a null payload adds
    // 0 after multiplying by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (payload != null) builder.append(", payload=").append(payload);
    // The leading ", " is swapped for "Ping{", so payload "a" prints "Ping{payload=a}" and a null
    // payload prints "Ping{}".
    return builder.replace(0, 2, "Ping{").append('}').toString();
  }

  private static final class ProtoAdapter_Ping extends ProtoAdapter<Ping> {
    ProtoAdapter_Ping() {
      super(FieldEncoding.LENGTH_DELIMITED, Ping.class);
    }

    @Override
    public int encodedSize(Ping value) {
      // Kept in step with encode: a null payload adds nothing, while "" still costs 2 bytes, a tag
      // byte and a zero length byte.
      return (value.payload != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.payload) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Ping value) throws IOException {
      if (value.payload != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payload);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Ping decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage; nextTag gives -1 at the end, and
      // a repeated tag 1 keeps the last string.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.payload(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are read with the raw adapter for their wire encoding and stored as
            // unknown fields.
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
    public Ping redact(Ping value) {
      // Keeps payload and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Ping, Builder> {
    public String payload;

    public Builder() {
    }

    public Builder payload(String payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public Ping build() {
      // Stores payload together with the unknown bytes gathered by the builder; a null payload is
      // allowed.
      return new Ping(payload, super.buildUnknownFields());
    }
  }
}
