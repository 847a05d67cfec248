/*
 * Holds a WPS status in field 1 and a text message in field 2 as an immutable protobuf message;
 * either may be null when absent. The nested adapter encodes the set fields and then any
 * unknown-field bytes, and decodes tag by tag into a Builder whose build call creates the message.
 * newBuilder copies a message back into a builder along with its unknown fields. equals and
 * hashCode cover both fields and those bytes.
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

public final class WpsStatusResponse extends Message<WpsStatusResponse, WpsStatusResponse.Builder> {
  public static final ProtoAdapter<WpsStatusResponse> ADAPTER = new ProtoAdapter_WpsStatusResponse();

  private static final long serialVersionUID = 0L;

  public static final WpsStatus DEFAULT_STATUS = WpsStatus.WPS_STATUS_UNKNOWN;

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.network.WpsStatus#ADAPTER"
  )
  public final WpsStatus status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public WpsStatusResponse(WpsStatus status, String message) {
    this(status, message, ByteString.EMPTY);
  }

  public WpsStatusResponse(WpsStatus status, String message, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.message = message;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WpsStatusResponse)) return false;
    WpsStatusResponse o = (WpsStatusResponse) other;
    // Unknown bytes take part in equality, so a decoded message that carried an extra tag differs
    // from one built with the same status and message.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(message, o.message);
  }

  @Override
  public int hashCode() {
    // Zero in the inherited cache means not computed yet; a true hash of zero is recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (message != null) builder.append(", message=").append(message);
    // Each set field adds a leading comma and space that the replace call swaps for the prefix,
    // giving for example WpsStatusResponse{status=WPS_ERROR, message=ok}.
    return builder.replace(0, 2, "WpsStatusResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_WpsStatusResponse extends ProtoAdapter<WpsStatusResponse> {
    ProtoAdapter_WpsStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, WpsStatusResponse.class);
    }

    @Override
    public int encodedSize(WpsStatusResponse value) {
      // Example: status WPS_ERROR (3) and message "ok" take 2 bytes for tag 1, then a key byte, a
      // length byte and 2 UTF-8 bytes for tag 2, 6 in total before unknown fields.
      return (value.status != null ? WpsStatus.ADAPTER.encodedSizeWithTag(1, value.status) : 0)
          + (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WpsStatusResponse value) throws IOException {
      if (value.status != null) WpsStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
      // Unknown fields go last as raw bytes that already hold their own tags and wire types.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WpsStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(WpsStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A status number that WpsStatus does not map is kept as a varint under tag 1, so
              // writing the message again reproduces it while status stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A repeated tag overwrites what was read before, so the last occurrence of message or
          // status wins.
          case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read in its raw wire form and stored so it can be written back
            // unchanged.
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
    public WpsStatusResponse redact(WpsStatusResponse value) {
      Builder builder = value.newBuilder();
      // Redaction keeps status and message and clears only the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder filled by decode and newBuilder; its fields are public and unchecked, and build
   * copies them with the collected unknown fields into a new message.
   */
  public static final class Builder extends Message.Builder<WpsStatusResponse, Builder> {
    public WpsStatus status;

    public String message;

    public Builder() {
    }

    public Builder status(WpsStatus status) {
      this.status = status;
      return this;
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public WpsStatusResponse build() {
      return new WpsStatusResponse(status, message, super.buildUnknownFields());
    }
  }
}
