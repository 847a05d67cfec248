/*
 * Wraps one optional OOBEStep in field 1 as an immutable protobuf message with the same layout as
 * OOBEStepRequest. The nested adapter writes the step when set and then the preserved unknown
 * bytes, and reads a message by filling a Builder tag by tag before calling build. newBuilder
 * copies step and unknown fields into a fresh builder, so a modified copy can be built while the
 * original stays unchanged.
 */
package com.solrodor.proto.oobe;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class OOBEStepResponse extends Message<OOBEStepResponse, OOBEStepResponse.Builder> {
  public static final ProtoAdapter<OOBEStepResponse> ADAPTER = new ProtoAdapter_OOBEStepResponse();

  private static final long serialVersionUID = 0L;

  public static final OOBEStep DEFAULT_STEP = OOBEStep.OOBESTEP_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.oobe.OOBEStep#ADAPTER"
  )
  public final OOBEStep step;

  public OOBEStepResponse(OOBEStep step) {
    this(step, ByteString.EMPTY);
  }

  public OOBEStepResponse(OOBEStep step, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.step = step;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.step = step;
    // Carrying the unknown bytes into the builder keeps them when the copy is rebuilt, so an
    // unchanged copy equals this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OOBEStepResponse)) return false;
    OOBEStepResponse o = (OOBEStepResponse) other;
    // Equality also compares unknown bytes, so an extra tag read from the wire makes two otherwise
    // identical responses unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(step, o.step);
  }

  @Override
  public int hashCode() {
    // A cached value of zero means not yet computed, so a hash that is really zero is recomputed
    // on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (step != null ? step.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (step != null) builder.append(", step=").append(step);
    // The replace call swaps the leading comma and space for the prefix, giving for example
    // OOBEStepResponse{step=NETWORK}, or OOBEStepResponse{} when step is null.
    return builder.replace(0, 2, "OOBEStepResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_OOBEStepResponse extends ProtoAdapter<OOBEStepResponse> {
    ProtoAdapter_OOBEStepResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, OOBEStepResponse.class);
    }

    @Override
    public int encodedSize(OOBEStepResponse value) {
      // Example: step UPDATE (2) is one key byte plus one varint byte, 2 bytes, and a null step
      // contributes 0 before the unknown-field size is added.
      return (value.step != null ? OOBEStep.ADAPTER.encodedSizeWithTag(1, value.step) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OOBEStepResponse value) throws IOException {
      // The step is written before the unknown bytes, and a null step is left out entirely.
      if (value.step != null) OOBEStep.ADAPTER.encodeWithTag(writer, 1, value.step);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OOBEStepResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1, which marks the end of this message as bounded by
      // beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        if (tag == 1) {
          try {
            builder.step(OOBEStep.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // A step number that OOBEStep lacks is stored as an unknown varint under tag 1, so
            // step stays null yet the number is written again on encode.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        } else {
          // Any tag other than 1 is decoded in its raw wire form and kept unchanged.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public OOBEStepResponse redact(OOBEStepResponse value) {
      // Redaction keeps the step and clears only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable, unchecked holder used by decode and newBuilder; build turns its step and the
   * collected unknown fields into a new response.
   */
  public static final class Builder extends Message.Builder<OOBEStepResponse, Builder> {
    public OOBEStep step;

    public Builder() {
    }

    public Builder step(OOBEStep step) {
      this.step = step;
      return this;
    }

    @Override
    public OOBEStepResponse build() {
      return new OOBEStepResponse(step, super.buildUnknownFields());
    }
  }
}
