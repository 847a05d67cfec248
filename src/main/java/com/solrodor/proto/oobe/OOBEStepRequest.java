/*
 * Wraps one optional OOBEStep in field 1 as an immutable protobuf message encoded and decoded by
 * the nested Wire adapter. Decode gathers fields into a Builder and calls build, and newBuilder
 * copies a finished message back into a builder so a changed copy can be made. Unrecognised tags
 * and unmapped step numbers are kept as unknown-field bytes, which encode writes after the step so
 * they are not lost on a round trip.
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

public final class OOBEStepRequest extends Message<OOBEStepRequest, OOBEStepRequest.Builder> {
  public static final ProtoAdapter<OOBEStepRequest> ADAPTER = new ProtoAdapter_OOBEStepRequest();

  private static final long serialVersionUID = 0L;

  public static final OOBEStep DEFAULT_STEP = OOBEStep.OOBESTEP_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.oobe.OOBEStep#ADAPTER"
  )
  public final OOBEStep step;

  public OOBEStepRequest(OOBEStep step) {
    this(step, ByteString.EMPTY);
  }

  public OOBEStepRequest(OOBEStep step, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.step = step;
  }

  @Override
  public Builder newBuilder() {
    // Copying the unknown bytes as well means that building this copy unchanged yields a message
    // equal to the original.
    Builder builder = new Builder();
    builder.step = step;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OOBEStepRequest)) return false;
    OOBEStepRequest o = (OOBEStepRequest) other;
    // Two messages with the same step but different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(step, o.step);
  }

  @Override
  public int hashCode() {
    // The inherited cache uses zero for not computed, so a hash that is truly zero is worked out
    // again on each call.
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
    // With step null nothing is appended and the result is OOBEStepRequest{}; otherwise the
    // leading comma and space are replaced by the prefix.
    return builder.replace(0, 2, "OOBEStepRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_OOBEStepRequest extends ProtoAdapter<OOBEStepRequest> {
    ProtoAdapter_OOBEStepRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, OOBEStepRequest.class);
    }

    @Override
    public int encodedSize(OOBEStepRequest value) {
      // Example: step PHONE_CONNECTION (5) needs one key byte for tag 1 and one varint byte, 2
      // bytes in all, plus the unknown-field bytes.
      return (value.step != null ? OOBEStep.ADAPTER.encodedSizeWithTag(1, value.step) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OOBEStepRequest value) throws IOException {
      if (value.step != null) OOBEStep.ADAPTER.encodeWithTag(writer, 1, value.step);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OOBEStepRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1 at the end of the range opened by beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        if (tag == 1) {
          try {
            builder.step(OOBEStep.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unmapped step number such as 9 is saved as an unknown varint under tag 1, leaving
            // step null but keeping the number for the next encode.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        } else {
          // Every other tag is read in its raw form and kept as an unknown field.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public OOBEStepRequest redact(OOBEStepRequest value) {
      // Redaction leaves the step in place and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Decode and newBuilder both fill this builder; step may stay null, and build passes it through
   * unchanged with the unknown fields gathered so far.
   */
  public static final class Builder extends Message.Builder<OOBEStepRequest, Builder> {
    public OOBEStep step;

    public Builder() {
    }

    public Builder step(OOBEStep step) {
      this.step = step;
      return this;
    }

    @Override
    public OOBEStepRequest build() {
      return new OOBEStepRequest(step, super.buildUnknownFields());
    }
  }
}
