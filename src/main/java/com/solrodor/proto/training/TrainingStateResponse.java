/*
 * Holds one optional training state as an immutable protobuf message and converts it to and from
 * Wire's binary form. The nested Builder collects the state and any unknown fields, and build()
 * creates the message. The private adapter's decode fills a Builder tag by tag, while encode and
 * encodedSize write and measure tag 1 followed by the kept unknown bytes. newBuilder and redact go
 * back through a Builder, so a message can be copied, changed or stripped of unknown fields
 * without touching the original.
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

public final class TrainingStateResponse extends Message<TrainingStateResponse, TrainingStateResponse.Builder> {
  public static final ProtoAdapter<TrainingStateResponse> ADAPTER = new ProtoAdapter_TrainingStateResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Enum default for tag 1; the field itself stays null when absent, because neither constructor
   * substitutes this value.
   */
  public static final TrainingState DEFAULT_TRAININGSTATE = TrainingState.TRAINING_STATE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.training.TrainingState#ADAPTER"
  )
  public final TrainingState trainingState;

  public TrainingStateResponse(TrainingState trainingState) {
    this(trainingState, ByteString.EMPTY);
  }

  public TrainingStateResponse(TrainingState trainingState, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trainingState = trainingState;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the state and the unknown fields means build() on an unchanged builder yields a
    // message equal to this one.
    builder.trainingState = trainingState;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TrainingStateResponse)) return false;
    TrainingStateResponse o = (TrainingStateResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(trainingState, o.trainingState);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trainingState != null ? trainingState.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (trainingState != null) builder.append(", trainingState=").append(trainingState);
    // Each present field is appended with a leading ", " and replace(0, 2, ...) swaps that first
    // separator for the class prefix, so a set state gives TrainingStateResponse{trainingState=X}
    // and a null one gives TrainingStateResponse{}.
    return builder.replace(0, 2, "TrainingStateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TrainingStateResponse, Builder> {
    public TrainingState trainingState;

    public Builder() {
    }

    public Builder trainingState(TrainingState trainingState) {
      this.trainingState = trainingState;
      return this;
    }

    @Override
    public TrainingStateResponse build() {
      return new TrainingStateResponse(trainingState, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TrainingStateResponse extends ProtoAdapter<TrainingStateResponse> {
    ProtoAdapter_TrainingStateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TrainingStateResponse.class);
    }

    @Override
    public int encodedSize(TrainingStateResponse value) {
      // Must match the bytes encode writes: a one-byte key for tag 1 plus the enum's varint, for
      // example 2 bytes for a value below 128, plus the unknown bytes; a null state adds nothing.
      return (value.trainingState != null ? TrainingState.ADAPTER.encodedSizeWithTag(1, value.trainingState) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrainingStateResponse value) throws IOException {
      if (value.trainingState != null) TrainingState.ADAPTER.encodeWithTag(writer, 1, value.trainingState);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrainingStateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            try {
              builder.trainingState(TrainingState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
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
    public TrainingStateResponse redact(TrainingStateResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
