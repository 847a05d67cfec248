/*
 * Wraps one optional success flag in an immutable protobuf message that the nested adapter reads
 * from and writes to the wire format. Builder, the constructors or ADAPTER.decode create
 * instances, and newBuilder yields an editable copy. A null flag is omitted on encode and stays
 * null after decode, and any unrecognised tags survive in unknownFields through a decode and
 * re-encode.
 */
package com.solrodor.proto.workout;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SeekByResponse extends Message<SeekByResponse, SeekByResponse.Builder> {
  public static final ProtoAdapter<SeekByResponse> ADAPTER = new ProtoAdapter_SeekByResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Defined but not applied here: a message built without success holds null, not false.
   */
  public static final Boolean DEFAULT_SUCCESS = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean success;

  public SeekByResponse(Boolean success) {
    this(success, ByteString.EMPTY);
  }

  /**
   * The single-argument constructor passes ByteString.EMPTY here, so it creates a message with no
   * unknown fields.
   */
  public SeekByResponse(Boolean success, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.success = success;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.success = success;
    // Unknown bytes travel with the copy, so rebuilding it loses nothing.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SeekByResponse)) return false;
    SeekByResponse o = (SeekByResponse) other;
    // Both the flag and the unknown bytes must match; Internal.equals lets two null flags compare
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(success, o.success);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed lazily into the inherited hashCode cache; a true result of 0 cannot be told apart
    // from the empty cache, so it is recomputed on each call.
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
    // With a null flag nothing is appended, and replace on the empty buffer still yields
    // SeekByResponse{}.
    return builder.replace(0, 2, "SeekByResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SeekByResponse, Builder> {
    public Boolean success;

    public Builder() {
    }

    public Builder success(Boolean success) {
      this.success = success;
      return this;
    }

    @Override
    public SeekByResponse build() {
      return new SeekByResponse(success, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SeekByResponse extends ProtoAdapter<SeekByResponse> {
    ProtoAdapter_SeekByResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SeekByResponse.class);
    }

    @Override
    public int encodedSize(SeekByResponse value) {
      // Two bytes when the flag is set (tag plus value) plus the unknown bytes, matching what
      // encode emits.
      return (value.success != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.success) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SeekByResponse value) throws IOException {
      if (value.success != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.success);
      // Unknown tags are appended after field 1 unchanged, keeping their original encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SeekByResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a repeated tag 1 keeps the last
      // value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.success(ProtoAdapter.BOOL.decode(reader)); break;
          // Any other tag is read by its wire type and stored, so no unrecognised data is lost.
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
    public SeekByResponse redact(SeekByResponse value) {
      // Only the unknown fields are removed; the success flag passes through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
