/*
 * Wire protobuf message holding one optional MirrorUpdateStep at tag 1, plus unknown fields kept
 * from decoding. Instances are immutable: newBuilder copies the step and unknown bytes into a
 * Builder, and its build makes a fresh instance. ADAPTER handles size, encode and decode, and is
 * given to the superclass so the message can serialize itself.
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

public final class MirrorUpdateStepResponse extends Message<MirrorUpdateStepResponse, MirrorUpdateStepResponse.Builder> {
  public static final ProtoAdapter<MirrorUpdateStepResponse> ADAPTER = new ProtoAdapter_MirrorUpdateStepResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor and builder do not apply this default, so a null step stays null and is not
   * written.
   */
  public static final MirrorUpdateStep DEFAULT_STEP = MirrorUpdateStep.MIRROR_UPDATE_STEP_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.updater.MirrorUpdateStep#ADAPTER"
  )
  public final MirrorUpdateStep step;

  public MirrorUpdateStepResponse(MirrorUpdateStep step) {
    this(step, ByteString.EMPTY);
  }

  public MirrorUpdateStepResponse(MirrorUpdateStep step, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.step = step;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.step = step;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MirrorUpdateStepResponse)) return false;
    MirrorUpdateStepResponse o = (MirrorUpdateStepResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(step, o.step);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity-based, so the cached hash of equal messages can differ between
      // JVM runs. Equality still compares by constant.
      result = result * 37 + (step != null ? step.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (step != null) builder.append(", step=").append(step);
    return builder.replace(0, 2, "MirrorUpdateStepResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MirrorUpdateStepResponse, Builder> {
    public MirrorUpdateStep step;

    public Builder() {
    }

    public Builder step(MirrorUpdateStep step) {
      this.step = step;
      return this;
    }

    @Override
    public MirrorUpdateStepResponse build() {
      return new MirrorUpdateStepResponse(step, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MirrorUpdateStepResponse extends ProtoAdapter<MirrorUpdateStepResponse> {
    ProtoAdapter_MirrorUpdateStepResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, MirrorUpdateStepResponse.class);
    }

    @Override
    public int encodedSize(MirrorUpdateStepResponse value) {
      // Step values 0..11 fit in one varint byte, so any set step takes two bytes plus the
      // unknown-field bytes. DOWNLOADING, for example, is the key byte followed by 4.
      return (value.step != null ? MirrorUpdateStep.ADAPTER.encodedSizeWithTag(1, value.step) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MirrorUpdateStepResponse value) throws IOException {
      if (value.step != null) MirrorUpdateStep.ADAPTER.encodeWithTag(writer, 1, value.step);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MirrorUpdateStepResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 1 appears more than once, each recognised occurrence overwrites the builder's step,
      // so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number with no matching constant throws EnumConstantNotFoundException. The catch
            // keeps it as a varint unknown field at tag 1, so decoding 42 leaves step null but
            // re-encoding writes 42 back.
            try {
              builder.step(MirrorUpdateStep.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public MirrorUpdateStepResponse redact(MirrorUpdateStepResponse value) {
      Builder builder = value.newBuilder();
      // Redaction keeps the step and clears only the unrecognised bytes, including any unmatched
      // step number that decode stored there.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
