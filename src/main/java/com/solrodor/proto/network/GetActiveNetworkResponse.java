/*
 * A protobuf message with one optional enum field, type, at tag 1, plus any unknown fields.
 * Decoding fills a Builder tag by tag, and build() turns it into an immutable message. Encoding
 * writes type only when it is non-null and then appends the unknown-field bytes verbatim. An enum
 * number this side does not recognise is kept as a raw varint unknown field instead of failing, so
 * it survives a decode/encode round trip.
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

public final class GetActiveNetworkResponse extends Message<GetActiveNetworkResponse, GetActiveNetworkResponse.Builder> {
  public static final ProtoAdapter<GetActiveNetworkResponse> ADAPTER = new ProtoAdapter_GetActiveNetworkResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors or builder. A message built without type keeps null, and
   * encode then writes no tag 1.
   */
  public static final NetworkType DEFAULT_TYPE = NetworkType.NONE;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.network.NetworkType#ADAPTER"
  )
  public final NetworkType type;

  public GetActiveNetworkResponse(NetworkType type) {
    this(type, ByteString.EMPTY);
  }

  public GetActiveNetworkResponse(NetworkType type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetActiveNetworkResponse)) return false;
    GetActiveNetworkResponse o = (GetActiveNetworkResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and 0 means not yet computed. A state
    // that hashes to 0 is therefore recomputed on every call. The fields are final, so the cache
    // cannot go stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A present field adds a leading ', ', which replace(0, 2, ...) swaps for the header. For
    // example, WIFI gives GetActiveNetworkResponse{type=WIFI}.
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "GetActiveNetworkResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_GetActiveNetworkResponse extends ProtoAdapter<GetActiveNetworkResponse> {
    ProtoAdapter_GetActiveNetworkResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetActiveNetworkResponse.class);
    }

    @Override
    public int encodedSize(GetActiveNetworkResponse value) {
      // Must match encode exactly. For example, WIFI costs one tag byte (1 << 3 with varint type,
      // 0x08) plus the value byte 0x02, which is 2 bytes plus the unknown-field length.
      return (value.type != null ? NetworkType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetActiveNetworkResponse value) throws IOException {
      if (value.type != null) NetworkType.ADAPTER.encodeWithTag(writer, 1, value.type);
      // Unknown fields are always written after the known field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetActiveNetworkResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(NetworkType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised enum number throws instead of decoding. It is stored as a VARINT
              // unknown field under tag 1, so type stays null but re-encoding reproduces the
              // number.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The encoding is peeked only for undeclared tags, so the raw adapter reads exactly
            // that field's payload.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetActiveNetworkResponse redact(GetActiveNetworkResponse value) {
      Builder builder = value.newBuilder();
      // type survives redaction, and only the unknown-field buffer is dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetActiveNetworkResponse, Builder> {
    public NetworkType type;

    /**
     * Fluent setter. Passing null unsets the field so that it is omitted when encoded.
     */
    public Builder type(NetworkType type) {
      this.type = type;
      return this;
    }

    @Override
    public GetActiveNetworkResponse build() {
      // buildUnknownFields snapshots the collected unknown fields into a ByteString for the
      // immutable message.
      return new GetActiveNetworkResponse(type, super.buildUnknownFields());
    }
  }
}
