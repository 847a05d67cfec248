/*
 * Carries a single optional success flag, a protobuf bool at tag 1, as an immutable message, and
 * moves it into and out of wire bytes through the private adapter exposed as ADAPTER. Builder
 * collects the flag and any unknown fields, and build() hands them to the two-argument
 * constructor; newBuilder() goes the other way. Decoding reads tags until the message ends,
 * setting success on tag 1 and keeping every other tag as raw unknown bytes, which encode writes
 * after the flag.
 */
package com.solrodor.proto.training;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class LiveStreamReactionResponse extends Message<LiveStreamReactionResponse, LiveStreamReactionResponse.Builder> {
  public static final ProtoAdapter<LiveStreamReactionResponse> ADAPTER = new ProtoAdapter_LiveStreamReactionResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies this default, so a response with no tag 1 has success null,
   * not false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public LiveStreamReactionResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public LiveStreamReactionResponse(Boolean success, ByteString unknownFields) {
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
    if (!(other instanceof LiveStreamReactionResponse)) return false;
    LiveStreamReactionResponse o = (LiveStreamReactionResponse) other;
    // Retained unknown bytes count toward equality as well as the flag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Starting from the unknown-field hash, the flag adds Boolean.hashCode after multiplying by
      // 37, which is 1231 for true and 1237 for false, or 0 when null.
      result = result * 37 + (success != null ? success.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (success != null) builder.append(", success=").append(success);
    // With success null nothing is appended, and the replace on the empty builder yields
    // LiveStreamReactionResponse{}.
    return builder.replace(0, 2, "LiveStreamReactionResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveStreamReactionResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public LiveStreamReactionResponse build() {
      return new LiveStreamReactionResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveStreamReactionResponse extends ProtoAdapter<LiveStreamReactionResponse> {
    ProtoAdapter_LiveStreamReactionResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveStreamReactionResponse.class);
    }

    @Override
    public int encodedSize(LiveStreamReactionResponse value) {
      // A set flag costs 2 bytes: the key 1 << 3 | 0 = 8 fits in one varint byte and the bool
      // value takes another.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveStreamReactionResponse value) throws IOException {
      // A false flag is still written when it is non-null; only null leaves tag 1 out.
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveStreamReactionResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are read with the raw adapter for their wire type and stored, so no bytes
            // are skipped unread.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LiveStreamReactionResponse redact(LiveStreamReactionResponse value) {
      Builder builder = value.newBuilder();
      // success is kept; only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
