/*
 * Holds a signed 32-bit amount and a forward flag as an immutable protobuf message, with the
 * nested adapter encoding and decoding it. Instances come from Builder, a constructor or
 * ADAPTER.decode, and newBuilder turns one back into a Builder for changes. Either field may be
 * null, which leaves it out of the encoding and null after decode; tags outside 1 and 2 are
 * preserved in unknownFields and re-emitted on encode.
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

public final class SeekByRequest extends Message<SeekByRequest, SeekByRequest.Builder> {
  public static final ProtoAdapter<SeekByRequest> ADAPTER = new ProtoAdapter_SeekByRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by the constructors or the builder, so an absent amount or forward
   * flag stays null.
   */
  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Boolean DEFAULT_FORWARD = false;

  /**
   * SFIXED32 always uses four bytes regardless of value, so a negative amount such as -5 costs the
   * same as 5: 1 tag byte + 4 = 5.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#SFIXED32"
  )
  public final Integer amount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean forward;

  public SeekByRequest(Integer amount, Boolean forward) {
    this(amount, forward, ByteString.EMPTY);
  }

  /**
   * Fields are stored as passed, with no range or null checks; unknownFields holds the encoded
   * bytes of tags this type does not define.
   */
  public SeekByRequest(Integer amount, Boolean forward, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amount = amount;
    this.forward = forward;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amount = amount;
    builder.forward = forward;
    // Including the unknown bytes means build() on the copy produces a message that re-encodes
    // identically.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SeekByRequest)) return false;
    SeekByRequest o = (SeekByRequest) other;
    // All three parts must match: unknown bytes, amount and forward, each compared null-safely.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount, o.amount)
        && Internal.equals(forward, o.forward);
  }

  @Override
  public int hashCode() {
    // Uses the inherited hashCode field as a cache, with 0 meaning not yet computed; the
    // combination multiplies by 37 at each step so field order affects the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (forward != null ? forward.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (amount != null) builder.append(", amount=").append(amount);
    if (forward != null) builder.append(", forward=").append(forward);
    // Each present field adds a ", " prefix that the replace turns into the opening of the type
    // name; with both fields null the result is SeekByRequest{}.
    return builder.replace(0, 2, "SeekByRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SeekByRequest, Builder> {
    public Integer amount;

    public Boolean forward;

    public Builder() {
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder forward(Boolean forward) {
      this.forward = forward;
      return this;
    }

    @Override
    public SeekByRequest build() {
      // The builder applies no validation, so any mix of null and set fields produces a message.
      return new SeekByRequest(amount, forward, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SeekByRequest extends ProtoAdapter<SeekByRequest> {
    ProtoAdapter_SeekByRequest() {
      // When this message is nested in another, it is framed with a length prefix followed by the
      // bytes counted in encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, SeekByRequest.class);
    }

    @Override
    public int encodedSize(SeekByRequest value) {
      // Must mirror encode exactly; amount 10 with forward true gives 5 bytes for the fixed amount
      // plus 2 for the flag, 7 in all.
      return (value.amount != null ? ProtoAdapter.SFIXED32.encodedSizeWithTag(1, value.amount) : 0)
          + (value.forward != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.forward) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SeekByRequest value) throws IOException {
      // Fields are written in tag order, and the unknown bytes follow last.
      if (value.amount != null) ProtoAdapter.SFIXED32.encodeWithTag(writer, 1, value.amount);
      if (value.forward != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.forward);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SeekByRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; when a tag repeats, the later value replaces the earlier
      // one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.amount(ProtoAdapter.SFIXED32.decode(reader)); break;
          case 2: builder.forward(ProtoAdapter.BOOL.decode(reader)); break;
          // Tags other than 1 and 2 are decoded by their wire type and recorded as unknown fields
          // rather than discarded.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the scope started by beginMessage so a nested decode resumes the enclosing message
      // where this one stopped.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SeekByRequest redact(SeekByRequest value) {
      // Keeps amount and forward as they are and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
