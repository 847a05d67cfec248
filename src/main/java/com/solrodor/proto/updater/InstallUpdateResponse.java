/*
 * Wire protobuf message holding one optional boolean, isError, at tag 1, plus any unknown fields
 * kept from decoding. Instances are immutable. To change one, call newBuilder, which copies the
 * field and the unknown bytes into a Builder, and build then makes a new message. The nested
 * ADAPTER computes size, writes and reads the wire form, and is passed to the superclass so the
 * message can serialize itself.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class InstallUpdateResponse extends Message<InstallUpdateResponse, InstallUpdateResponse.Builder> {
  public static final ProtoAdapter<InstallUpdateResponse> ADAPTER = new ProtoAdapter_InstallUpdateResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and builder never substitute this value: a null isError stays null and is
   * simply left off the wire.
   */
  public static final Boolean DEFAULT_ISERROR = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isError;

  public InstallUpdateResponse(Boolean isError) {
    this(isError, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of fields this class does not recognise, so a decode then
   * encode round trip keeps them.
   */
  public InstallUpdateResponse(Boolean isError, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.isError = isError;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.isError = isError;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InstallUpdateResponse)) return false;
    InstallUpdateResponse o = (InstallUpdateResponse) other;
    // The unknown bytes count too, so two messages with the same isError but different
    // unrecognised fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(isError, o.isError);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field. A computed value of 0 looks the same
    // as "not yet computed", so it is recomputed on each call. With h the unknown-fields hash,
    // isError=true gives h*37+1231.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (isError != null ? isError.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (isError != null) builder.append(", isError=").append(isError);
    // Each appended part starts with ", ", and replacing the first two characters swaps that
    // separator for the class prefix. On an empty builder the range is clamped, giving
    // "InstallUpdateResponse{}".
    return builder.replace(0, 2, "InstallUpdateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InstallUpdateResponse, Builder> {
    public Boolean isError;

    public Builder() {
    }

    public Builder isError(Boolean isError) {
      this.isError = isError;
      return this;
    }

    @Override
    public InstallUpdateResponse build() {
      return new InstallUpdateResponse(isError, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InstallUpdateResponse extends ProtoAdapter<InstallUpdateResponse> {
    ProtoAdapter_InstallUpdateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, InstallUpdateResponse.class);
    }

    @Override
    public int encodedSize(InstallUpdateResponse value) {
      // A set flag costs two bytes, one key byte for tag 1 and one varint byte for the value. So
      // isError=false with no unknown fields sizes to 2.
      return (value.isError != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isError) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InstallUpdateResponse value) throws IOException {
      if (value.isError != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isError);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InstallUpdateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Any tag other than 1 is read by its wire
      // encoding and kept as an unknown field rather than dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.isError(ProtoAdapter.BOOL.decode(reader)); break;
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
    public InstallUpdateResponse redact(InstallUpdateResponse value) {
      Builder builder = value.newBuilder();
      // Redaction keeps isError and drops only the unrecognised bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
