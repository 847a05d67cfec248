/*
 * Immutable protobuf message with one optional string, payload, at tag 1, built the same way as
 * Ping but as a separate type. Decode reads tag 1 into a Builder and keeps other tags as unknown
 * bytes. Encode writes payload only when non-null and then those bytes, so fields this class does
 * not declare survive a decode and encode.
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

public final class Pong extends Message<Pong, Pong.Builder> {
  public static final ProtoAdapter<Pong> ADAPTER = new ProtoAdapter_Pong();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAYLOAD = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payload;

  public Pong(String payload) {
    this(payload, ByteString.EMPTY);
  }

  public Pong(String payload, ByteString unknownFields) {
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
    if (!(other instanceof Pong)) return false;
    Pong o = (Pong) other;
    // Equality needs both the unknown bytes and payload to match, and two null payloads count as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash of
    // exactly 0 is recomputed on each call.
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
    // replace(0, 2, ...) turns the leading ", " into "Pong{", so payload "b" prints
    // "Pong{payload=b}" and a null payload prints "Pong{}".
    return builder.replace(0, 2, "Pong{").append('}').toString();
  }

  private static final class ProtoAdapter_Pong extends ProtoAdapter<Pong> {
    ProtoAdapter_Pong() {
      super(FieldEncoding.LENGTH_DELIMITED, Pong.class);
    }

    @Override
    public int encodedSize(Pong value) {
      // Must match encode: null adds nothing, while an empty payload is still written and costs 2
      // bytes.
      return (value.payload != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.payload) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Pong value) throws IOException {
      if (value.payload != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payload);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Pong decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired around the loop, which ends when nextTag
      // returns -1; if tag 1 appears twice, the last string wins.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.payload(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded with the raw adapter for its wire encoding and kept rather
            // than dropped.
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
    public Pong redact(Pong value) {
      // The result keeps payload and has no unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Pong, Builder> {
    public String payload;

    public Builder() {
    }

    public Builder payload(String payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public Pong build() {
      // Combines payload with the unknown bytes that were collected into this builder.
      return new Pong(payload, super.buildUnknownFields());
    }
  }
}
