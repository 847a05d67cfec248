/*
 * Carries one optional WPS type in field 1 as an immutable protobuf message, read and written
 * through the nested Wire adapter. Decoding fills a Builder tag by tag and turns it into a message
 * with build; newBuilder goes the other way, copying a message into a builder for edits. Tags the
 * adapter does not recognise are kept as raw unknown-field bytes, and encode writes them after the
 * known field so they survive a decode and re-encode round trip.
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

public final class StartWpsRequest extends Message<StartWpsRequest, StartWpsRequest.Builder> {
  /**
   * Passed to the Message constructor below, so every instance serializes through this one codec.
   */
  public static final ProtoAdapter<StartWpsRequest> ADAPTER = new ProtoAdapter_StartWpsRequest();

  private static final long serialVersionUID = 0L;

  public static final WpsType DEFAULT_TYPE = WpsType.WPS_TYPE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.network.WpsType#ADAPTER"
  )
  public final WpsType type;

  public StartWpsRequest(WpsType type) {
    this(type, ByteString.EMPTY);
  }

  public StartWpsRequest(WpsType type, ByteString unknownFields) {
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
    if (!(other instanceof StartWpsRequest)) return false;
    StartWpsRequest o = (StartWpsRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // The cached value lives in Message and zero means not yet computed, so a message whose hash
    // really is zero recomputes it on every call.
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
    if (type != null) builder.append(", type=").append(type);
    // The field appends with a leading comma and space, and replacing the first two characters
    // with the prefix drops them; with type null the builder is empty and the result is
    // StartWpsRequest{}.
    return builder.replace(0, 2, "StartWpsRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_StartWpsRequest extends ProtoAdapter<StartWpsRequest> {
    ProtoAdapter_StartWpsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StartWpsRequest.class);
    }

    @Override
    public int encodedSize(StartWpsRequest value) {
      // Example: type PIN (2) costs one key byte for tag 1 plus one varint byte, so 2 bytes plus
      // the unknown-field bytes, while a null type adds nothing.
      return (value.type != null ? WpsType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartWpsRequest value) throws IOException {
      if (value.type != null) WpsType.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartWpsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message opened by beginMessage is used up, and endMessage
      // below checks that this bound was reached.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        if (tag == 1) {
          try {
            builder.type(WpsType.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // A number WpsType does not map, such as 7, is kept as an unknown varint under tag 1
            // so re-encoding still writes it, while type stays null.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        } else {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public StartWpsRequest redact(StartWpsRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the type and removes only the preserved unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<StartWpsRequest, Builder> {
    public WpsType type;

    public Builder() {
    }

    public Builder type(WpsType type) {
      this.type = type;
      return this;
    }

    @Override
    public StartWpsRequest build() {
      return new StartWpsRequest(type, super.buildUnknownFields());
    }
  }
}
