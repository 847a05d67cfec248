/*
 * Carries three optional flags answering an update check, tags 1 to 3, as an immutable protobuf
 * message with a Builder and a private binary adapter. Decoding reads each known tag into the
 * matching Builder setter and keeps other tags as unknown fields; build() then freezes them into a
 * message. encodedSize and encode both skip null flags and append the unknown bytes, and they must
 * agree byte for byte. newBuilder copies all three flags plus unknown fields, so redact or any
 * edit starts from a full copy.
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

public final class CheckForUpdatesResponse
    extends Message<CheckForUpdatesResponse, CheckForUpdatesResponse.Builder> {
  public static final ProtoAdapter<CheckForUpdatesResponse> ADAPTER = new ProtoAdapter_CheckForUpdatesResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Default of false for each of the three flags; the fields themselves stay null when absent,
   * since the constructors do not substitute these constants.
   */
  public static final Boolean DEFAULT_ISAVAILABLE = false;

  public static final Boolean DEFAULT_ISPLATFORM = false;

  public static final Boolean DEFAULT_ISERROR = false;

  /**
   * Each flag is a nullable Boolean: null means the tag was absent and is skipped on encode, while
   * an explicit false is written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isAvailable;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isPlatform;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isError;

  public CheckForUpdatesResponse(Boolean isAvailable, Boolean isPlatform, Boolean isError) {
    this(isAvailable, isPlatform, isError, ByteString.EMPTY);
  }

  public CheckForUpdatesResponse(Boolean isAvailable, Boolean isPlatform, Boolean isError,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.isAvailable = isAvailable;
    this.isPlatform = isPlatform;
    this.isError = isError;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.isAvailable = isAvailable;
    builder.isPlatform = isPlatform;
    builder.isError = isError;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CheckForUpdatesResponse)) return false;
    CheckForUpdatesResponse o = (CheckForUpdatesResponse) other;
    // Unknown fields and all three flags must match; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(isAvailable, o.isAvailable)
        && Internal.equals(isPlatform, o.isPlatform)
        && Internal.equals(isError, o.isError);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so each
    // flag is folded in by multiplying the running total by 37 and adding its hash or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (isAvailable != null ? isAvailable.hashCode() : 0);
      result = result * 37 + (isPlatform != null ? isPlatform.hashCode() : 0);
      result = result * 37 + (isError != null ? isError.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (isAvailable != null) builder.append(", isAvailable=").append(isAvailable);
    if (isPlatform != null) builder.append(", isPlatform=").append(isPlatform);
    if (isError != null) builder.append(", isError=").append(isError);
    // Only set flags are listed, so isAvailable=true with isError=false and isPlatform null prints
    // CheckForUpdatesResponse{isAvailable=true, isError=false}.
    return builder.replace(0, 2, "CheckForUpdatesResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CheckForUpdatesResponse, Builder> {
    public Boolean isAvailable;

    public Boolean isPlatform;

    public Boolean isError;

    public Builder() {
    }

    public Builder isAvailable(Boolean isAvailable) {
      this.isAvailable = isAvailable;
      return this;
    }

    public Builder isPlatform(Boolean isPlatform) {
      this.isPlatform = isPlatform;
      return this;
    }

    public Builder isError(Boolean isError) {
      this.isError = isError;
      return this;
    }

    @Override
    public CheckForUpdatesResponse build() {
      return new CheckForUpdatesResponse(isAvailable, isPlatform, isError, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CheckForUpdatesResponse extends ProtoAdapter<CheckForUpdatesResponse> {
    ProtoAdapter_CheckForUpdatesResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CheckForUpdatesResponse.class);
    }

    @Override
    public int encodedSize(CheckForUpdatesResponse value) {
      // Each set flag costs 2 bytes, a one-byte key for tags 1 to 3 plus a one-byte bool varint,
      // so all three set with no unknown fields gives 6 bytes.
      return (value.isAvailable != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isAvailable) : 0)
          + (value.isPlatform != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isPlatform) : 0)
          + (value.isError != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isError) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CheckForUpdatesResponse value) throws IOException {
      if (value.isAvailable != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isAvailable);
      if (value.isPlatform != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isPlatform);
      if (value.isError != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isError);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CheckForUpdatesResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag that appears more than once is passed to its setter each time, so the last value
      // wins: true then false for tag 1 leaves isAvailable false.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.isAvailable(ProtoAdapter.BOOL.decode(reader));
            break;
          case 2:
            builder.isPlatform(ProtoAdapter.BOOL.decode(reader));
            break;
          case 3:
            builder.isError(ProtoAdapter.BOOL.decode(reader));
            break;
          default: {
            // Tags other than 1 to 3 are read with the raw adapter for their peeked encoding and
            // kept, so they are re-encoded after the known flags.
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
    public CheckForUpdatesResponse redact(CheckForUpdatesResponse value) {
      // The three flags are kept as they are and only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
