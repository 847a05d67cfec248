/*
 * Wraps one optional success flag, a protobuf bool at tag 1, in an immutable message and converts
 * it to and from wire bytes with the private adapter exposed as ADAPTER. The constructors and
 * Builder.build() create instances, and newBuilder() turns an instance back into a Builder that
 * carries the flag and any unknown fields. Decoding fills a Builder until the reader reports the
 * end of the message. Any tag other than 1 is stored as raw unknown bytes and written back
 * unchanged on encode.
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

public final class PreLiveStreamResponse extends Message<PreLiveStreamResponse, PreLiveStreamResponse.Builder> {
  public static final ProtoAdapter<PreLiveStreamResponse> ADAPTER = new ProtoAdapter_PreLiveStreamResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The flag stays null when unset, because nothing here substitutes this false default.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public PreLiveStreamResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  public PreLiveStreamResponse(Boolean success, ByteString unknownFields) {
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
    if (!(other instanceof PreLiveStreamResponse)) return false;
    PreLiveStreamResponse o = (PreLiveStreamResponse) other;
    // Two responses with the same flag are still unequal if their unknown bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    // A zero in the cached hashCode field means not yet computed, so the hash is built once from
    // the unknown bytes and the flag and then reused.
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
    if (success != null) builder.append(", success=").append(success);
    return builder.replace(0, 2, "PreLiveStreamResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreLiveStreamResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public PreLiveStreamResponse build() {
      return new PreLiveStreamResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreLiveStreamResponse extends ProtoAdapter<PreLiveStreamResponse> {
    ProtoAdapter_PreLiveStreamResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PreLiveStreamResponse.class);
    }

    @Override
    public int encodedSize(PreLiveStreamResponse value) {
      // The size is 2 bytes for a non-null flag, one key byte and one value byte, plus the unknown
      // bytes, matching what encode writes.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreLiveStreamResponse value) throws IOException {
      // Tag 1 is written only when success is non-null, false included, and the unknown bytes
      // follow it.
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreLiveStreamResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up, which ends the loop before
      // endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The peeked wire type picks the raw adapter that consumes this field's bytes, so
            // reading stays aligned on the next tag.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PreLiveStreamResponse redact(PreLiveStreamResponse value) {
      // Redaction keeps success and clears only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
