/*
 * Immutable protobuf message carrying one optional Boolean at tag 1, created directly or through
 * Builder and converted to and from bytes by the Wire adapter in ADAPTER. The decoder reads tags
 * into a Builder and builds once the message ends, keeping any tag other than 1 as raw unknown
 * bytes. encode writes the flag first and then those unknown bytes, and encodedSize counts the
 * same two parts.
 */
package com.solrodor.proto.navigation;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PairingScreenResponse extends Message<PairingScreenResponse, PairingScreenResponse.Builder> {
  public static final ProtoAdapter<PairingScreenResponse> ADAPTER = new ProtoAdapter_PairingScreenResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Only a published default: nothing in this class substitutes it, so an absent flag reads as
   * null, not false.
   */
  public static final Boolean DEFAULT_GOTOPAIRING = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean goToPairing;

  public PairingScreenResponse(Boolean goToPairing) {
    this(goToPairing, ByteString.EMPTY);
  }

  /**
   * goToPairing may be null, meaning the field was not set, in which case encode writes no tag 1
   * at all.
   */
  public PairingScreenResponse(Boolean goToPairing, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.goToPairing = goToPairing;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.goToPairing = goToPairing;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PairingScreenResponse)) return false;
    PairingScreenResponse o = (PairingScreenResponse) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(goToPairing, o.goToPairing);
  }

  @Override
  public int hashCode() {
    // Lazily caches the hash in the inherited hashCode field, where 0 means not computed yet. The
    // hash combines the unknown-field hash times 37 with the Boolean's own hash, or 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (goToPairing != null ? goToPairing.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (goToPairing != null) builder.append(", goToPairing=").append(goToPairing);
    // Replacing the first two characters turns ", goToPairing=true" into
    // PairingScreenResponse{goToPairing=true}, and an empty buffer yields PairingScreenResponse{}.
    return builder.replace(0, 2, "PairingScreenResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PairingScreenResponse, Builder> {
    public Boolean goToPairing;

    public Builder goToPairing(Boolean goToPairing) {
      this.goToPairing = goToPairing;
      return this;
    }

    @Override
    public PairingScreenResponse build() {
      return new PairingScreenResponse(goToPairing, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PairingScreenResponse extends ProtoAdapter<PairingScreenResponse> {
    ProtoAdapter_PairingScreenResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PairingScreenResponse.class);
    }

    @Override
    public int encodedSize(PairingScreenResponse value) {
      // A set flag costs one tag byte plus one varint byte, so a message holding only true or
      // false with no unknown fields measures 2 bytes.
      return (value.goToPairing != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.goToPairing) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PairingScreenResponse value) throws IOException {
      if (value.goToPairing != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.goToPairing);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PairingScreenResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Runs until nextTag() signals -1. A second tag 1 replaces the first value through the
      // setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.goToPairing(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The wire type of an unrecognized tag decides which raw adapter consumes its value,
            // so the reader stays aligned on the next tag.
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
    public PairingScreenResponse redact(PairingScreenResponse value) {
      // The result keeps goToPairing and drops every unknown field.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
