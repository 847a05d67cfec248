/*
 * Immutable protobuf message carrying a pre-training state, a training id and training data as
 * fields 1, 2 and 3, using the Wire runtime. The nested adapter's decode reads tags from a
 * ProtoReader into a Builder, and build turns that into a message; encode writes the same fields
 * plus any preserved unknown bytes. A null field means the field is absent: it is skipped when
 * encoding, left out of toString and counted as zero in hashCode.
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

public final class PreTrainingRequest extends Message<PreTrainingRequest, PreTrainingRequest.Builder> {
  public static final ProtoAdapter<PreTrainingRequest> ADAPTER = new ProtoAdapter_PreTrainingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default for field 1; decode does not apply it, so a message without field 1 has a
   * null preTrainingState rather than this value.
   */
  public static final PreTrainingState DEFAULT_PRETRAININGSTATE = PreTrainingState.PRE_TRAINING_STATE_UNKNOWN;

  public static final String DEFAULT_TRAININGID = "";

  public static final String DEFAULT_TRAINING_DATA = "";

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.training.PreTrainingState#ADAPTER"
  )
  public final PreTrainingState preTrainingState;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trainingId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String training_data;

  public PreTrainingRequest(PreTrainingState preTrainingState, String trainingId, String training_data) {
    this(preTrainingState, trainingId, training_data, ByteString.EMPTY);
  }

  public PreTrainingRequest(PreTrainingState preTrainingState, String trainingId, String training_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.preTrainingState = preTrainingState;
    this.trainingId = trainingId;
    this.training_data = training_data;
  }

  /**
   * Copies the fields and unknown bytes into a fresh Builder, so editing the builder leaves this
   * immutable message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.preTrainingState = preTrainingState;
    builder.trainingId = trainingId;
    builder.training_data = training_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality, so two messages with equal known fields but different
   * preserved bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreTrainingRequest)) return false;
    PreTrainingRequest o = (PreTrainingRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(preTrainingState, o.preTrainingState)
        && Internal.equals(trainingId, o.trainingId)
        && Internal.equals(training_data, o.training_data);
  }

  /**
   * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a hash
   * that happens to be 0 is recomputed on each call. Each field is folded in with a multiplier of
   * 37, and a null field adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (preTrainingState != null ? preTrainingState.hashCode() : 0);
      result = result * 37 + (trainingId != null ? trainingId.hashCode() : 0);
      result = result * 37 + (training_data != null ? training_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading comma and space, then the first two characters
   * are replaced by the prefix: READY and id t1 give PreTrainingRequest{preTrainingState=READY,
   * trainingId=t1}, and with no fields set the result is PreTrainingRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (preTrainingState != null) builder.append(", preTrainingState=").append(preTrainingState);
    if (trainingId != null) builder.append(", trainingId=").append(trainingId);
    if (training_data != null) builder.append(", training_data=").append(training_data);
    return builder.replace(0, 2, "PreTrainingRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_PreTrainingRequest extends ProtoAdapter<PreTrainingRequest> {
    ProtoAdapter_PreTrainingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PreTrainingRequest.class);
    }

    /**
     * Must match byte for byte what encode writes, because this size becomes the length prefix
     * when the message is written as a length-delimited field.
     */
    @Override
    public int encodedSize(PreTrainingRequest value) {
      return (value.preTrainingState != null ? PreTrainingState.ADAPTER.encodedSizeWithTag(1, value.preTrainingState) : 0)
          + (value.trainingId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.trainingId) : 0)
          + (value.training_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.training_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreTrainingRequest value) throws IOException {
      if (value.preTrainingState != null) PreTrainingState.ADAPTER.encodeWithTag(writer, 1, value.preTrainingState);
      if (value.trainingId != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trainingId);
      if (value.training_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.training_data);
      // Unknown bytes go after the known fields, so tags this class does not know survive a decode
      // and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreTrainingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message that beginMessage opened; endMessage closes
      // it with the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.preTrainingState(PreTrainingState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.trainingId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.training_data(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read raw in its own wire encoding and stored as unknown rather than
          // dropped.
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

    /**
     * No field is marked redacted, so only the unknown fields are removed and all three known
     * fields are kept.
     */
    @Override
    public PreTrainingRequest redact(PreTrainingRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PreTrainingRequest, Builder> {
    public PreTrainingState preTrainingState;

    public String trainingId;

    public String training_data;

    public Builder() {
    }

    public Builder preTrainingState(PreTrainingState preTrainingState) {
      this.preTrainingState = preTrainingState;
      return this;
    }

    public Builder trainingId(String trainingId) {
      this.trainingId = trainingId;
      return this;
    }

    public Builder training_data(String training_data) {
      this.training_data = training_data;
      return this;
    }

    /**
     * Null fields pass through unchanged; no defaults are filled in and no field is required.
     */
    @Override
    public PreTrainingRequest build() {
      return new PreTrainingRequest(preTrainingState, trainingId, training_data, super.buildUnknownFields());
    }
  }
}
