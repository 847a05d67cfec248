/*
 * Models a response carrying one optional boolean, success, at field tag 1, plus any unrecognised
 * fields kept as raw bytes. The nested adapter encodes success only when it is non-null and then
 * appends the retained unknown bytes. Decoding fills a Builder tag by tag and builds an immutable
 * message from it. newBuilder and build together give the round trip for making a modified copy.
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

public final class ScanResponse extends Message<ScanResponse, ScanResponse.Builder> {
  public static final ProtoAdapter<ScanResponse> ADAPTER = new ProtoAdapter_ScanResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the adapter nor the builder applies this value: a message decoded without tag 1 has
   * success null, not false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public ScanResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public ScanResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScanResponse)) return false;
    ScanResponse o = (ScanResponse) other;
    // Internal.equals treats two nulls as equal, so an unset success matches only another unset
    // success and never false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    // The result is cached in the hashCode field, where zero means not yet computed, so a hash
    // that happens to be 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is cut off by the replace below: success=true gives
    // ScanResponse{success=true}, and an unset field gives ScanResponse{}.
    if (success != null) builder.append(", success=").append(success);
    return builder.replace(0, 2, "ScanResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScanResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public ScanResponse build() {
      return new ScanResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScanResponse extends ProtoAdapter<ScanResponse> {
    ProtoAdapter_ScanResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ScanResponse.class);
    }

    @Override
    public int encodedSize(ScanResponse value) {
      // Example: success=false still counts because it is non-null; one tag byte plus one varint
      // byte gives 2, plus the unknown bytes.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScanResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScanResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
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
    public ScanResponse redact(ScanResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
