/*
 * Holds the mirror UI's OOBE step and its status as an immutable Wire protobuf message, with step
 * under tag 1 and status under tag 2, both optional. Callers either construct it directly or fill
 * a Builder and call build(); newBuilder() copies an instance back into a Builder for edits. The
 * nested adapter, published as ADAPTER, writes only non-null fields followed by the retained
 * unknown bytes. It reads fields in any order, keeping unrecognised tags and unknown enum numbers
 * as unknown fields so that they survive a re-encode.
 */
package com.solrodor.proto.mirroruistate;

import com.solrodor.proto.oobe.OOBEStep;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class OOBEMirrorUIState extends Message<OOBEMirrorUIState, OOBEMirrorUIState.Builder> {
  public static final ProtoAdapter<OOBEMirrorUIState> ADAPTER = new ProtoAdapter_OOBEMirrorUIState();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only published for callers; build() and decode() never substitute them, so
   * an absent field stays null.
   */
  public static final OOBEStep DEFAULT_STEP = OOBEStep.OOBESTEP_UNKNOWN;

  public static final OOBEStepStatus DEFAULT_STATUS = OOBEStepStatus.DEFAULT;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.oobe.OOBEStep#ADAPTER"
  )
  public final OOBEStep step;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.mirroruistate.OOBEStepStatus#ADAPTER"
  )
  public final OOBEStepStatus status;

  /**
   * Use this constructor when the message carries no unknown fields.
   */
  public OOBEMirrorUIState(OOBEStep step, OOBEStepStatus status) {
    this(step, status, ByteString.EMPTY);
  }

  public OOBEMirrorUIState(OOBEStep step, OOBEStepStatus status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.step = step;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.step = step;
    builder.status = status;
    // Unknown fields are copied as well, so a round trip through the builder keeps tags this class
    // does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OOBEMirrorUIState)) return false;
    OOBEMirrorUIState o = (OOBEMirrorUIState) other;
    // Unknown fields take part in equality, so two messages with the same step and status but
    // different extra bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(step, o.step)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, where 0 means not yet computed; a result that
    // happens to be 0 is therefore recomputed on each call. The cache stays valid because every
    // field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (step != null ? step.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (step != null) builder.append(", step=").append(step);
    if (status != null) builder.append(", status=").append(status);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class prefix. With only step set, the result is OOBEMirrorUIState{step=X}; with no fields,
    // the empty buffer becomes OOBEMirrorUIState{}.
    return builder.replace(0, 2, "OOBEMirrorUIState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OOBEMirrorUIState, Builder> {
    public OOBEStep step;

    public OOBEStepStatus status;

    public Builder step(OOBEStep step) {
      this.step = step;
      return this;
    }

    public Builder status(OOBEStepStatus status) {
      this.status = status;
      return this;
    }

    @Override
    public OOBEMirrorUIState build() {
      return new OOBEMirrorUIState(step, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OOBEMirrorUIState extends ProtoAdapter<OOBEMirrorUIState> {
    ProtoAdapter_OOBEMirrorUIState() {
      super(FieldEncoding.LENGTH_DELIMITED, OOBEMirrorUIState.class);
    }

    @Override
    public int encodedSize(OOBEMirrorUIState value) {
      // This must count exactly what encode writes: a null field contributes 0 bytes, and unknown
      // fields add their raw byte length.
      return (value.step != null ? OOBEStep.ADAPTER.encodedSizeWithTag(1, value.step) : 0)
          + (value.status != null ? OOBEStepStatus.ADAPTER.encodedSizeWithTag(2, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OOBEMirrorUIState value) throws IOException {
      if (value.step != null) OOBEStep.ADAPTER.encodeWithTag(writer, 1, value.step);
      if (value.status != null) OOBEStepStatus.ADAPTER.encodeWithTag(writer, 2, value.status);
      // Unknown fields go after the known ones, written as bytes that are already encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OOBEMirrorUIState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage once nextTag returns -1, which
      // marks the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // If a tag repeats, the later value overwrites the earlier one in the builder.
              builder.step(OOBEStep.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching constant leaves step unset and is kept as a varint
              // unknown field under the same tag, so re-encoding reproduces it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.status(OOBEStepStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept rather than
            // dropped.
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
    public OOBEMirrorUIState redact(OOBEMirrorUIState value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields; step and status are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
