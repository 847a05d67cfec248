/*
 * Defines the request message for one survey step as an immutable Wire protobuf value with four
 * optional fields: a uuid string, a SurveyReviewStep enum, a step index and a total step count.
 * Callers build instances through the nested Builder or the constructors, and the shared ADAPTER
 * turns them into protobuf bytes and back. Decoding fills a Builder tag by tag and then calls
 * build(). Bytes for tags the adapter does not know are kept as unknown fields, so they are
 * written back out on encode.
 */
package com.solrodor.proto.survey;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Every field may be null, meaning "not set"; the adapter skips null fields when encoding.
 */
public final class SurveyStepRequest extends Message<SurveyStepRequest, SurveyStepRequest.Builder> {
  public static final ProtoAdapter<SurveyStepRequest> ADAPTER = new ProtoAdapter_SurveyStepRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors or the Builder, so an unset field stays
   * null.
   */
  public static final String DEFAULT_UUID = "";

  public static final SurveyReviewStep DEFAULT_STEP = SurveyReviewStep.SURVEY_REVIEW_STEP_UNKNOWN;

  public static final Integer DEFAULT_STEPINDEX = 0;

  public static final Integer DEFAULT_TOTALSTEPS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.survey.SurveyReviewStep#ADAPTER"
  )
  public final SurveyReviewStep step;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer stepIndex;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer totalSteps;

  /**
   * Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
   */
  public SurveyStepRequest(String uuid, SurveyReviewStep step, Integer stepIndex,
      Integer totalSteps) {
    this(uuid, step, stepIndex, totalSteps, ByteString.EMPTY);
  }

  public SurveyStepRequest(String uuid, SurveyReviewStep step, Integer stepIndex,
      Integer totalSteps, ByteString unknownFields) {
    // Registers ADAPTER as this message's codec and keeps the unknown-field bytes for re-encoding.
    super(ADAPTER, unknownFields);
    this.uuid = uuid;
    this.step = step;
    this.stepIndex = stepIndex;
    this.totalSteps = totalSteps;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uuid = uuid;
    builder.step = step;
    builder.stepIndex = stepIndex;
    builder.totalSteps = totalSteps;
    // Copying unknown fields means newBuilder().build() gives a message that is equal to this one
    // and encodes to the same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyStepRequest)) return false;
    SurveyStepRequest o = (SurveyStepRequest) other;
    // Unknown fields are compared as well, so two messages with the same four fields but different
    // preserved bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(step, o.step)
        && Internal.equals(stepIndex, o.stepIndex)
        && Internal.equals(totalSteps, o.totalSteps);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed"; a hash
    // that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (step != null ? step.hashCode() : 0);
      result = result * 37 + (stepIndex != null ? stepIndex.hashCode() : 0);
      result = result * 37 + (totalSteps != null ? totalSteps.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (step != null) builder.append(", step=").append(step);
    if (stepIndex != null) builder.append(", stepIndex=").append(stepIndex);
    if (totalSteps != null) builder.append(", totalSteps=").append(totalSteps);
    // Each appended part starts with ", ", so replacing the first two characters swaps the leading
    // separator for the class prefix. With no field set the buffer is empty, the replace just
    // inserts the prefix, and the result is "SurveyStepRequest{}".
    return builder.replace(0, 2, "SurveyStepRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyStepRequest, Builder> {
    public String uuid;

    public SurveyReviewStep step;

    public Integer stepIndex;

    public Integer totalSteps;

    public Builder() {
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder step(SurveyReviewStep step) {
      this.step = step;
      return this;
    }

    public Builder stepIndex(Integer stepIndex) {
      this.stepIndex = stepIndex;
      return this;
    }

    public Builder totalSteps(Integer totalSteps) {
      this.totalSteps = totalSteps;
      return this;
    }

    @Override
    public SurveyStepRequest build() {
      // Collects any unknown fields added through the base Builder, for example during decode.
      return new SurveyStepRequest(uuid, step, stepIndex, totalSteps, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyStepRequest extends ProtoAdapter<SurveyStepRequest> {
    ProtoAdapter_SurveyStepRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyStepRequest.class);
    }

    @Override
    public int encodedSize(SurveyStepRequest value) {
      // This must count exactly the fields that encode writes; if a field is added to one but not
      // the other, the length prefix of an enclosing message will be wrong.
      return (value.uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid) : 0)
          + (value.step != null ? SurveyReviewStep.ADAPTER.encodedSizeWithTag(2, value.step) : 0)
          + (value.stepIndex != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.stepIndex) : 0)
          + (value.totalSteps != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.totalSteps) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyStepRequest value) throws IOException {
      if (value.uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid);
      if (value.step != null) SurveyReviewStep.ADAPTER.encodeWithTag(writer, 2, value.step);
      if (value.stepIndex != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.stepIndex);
      if (value.totalSteps != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.totalSteps);
      // Preserved unknown bytes are written after the known fields, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyStepRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: try {
            builder.step(SurveyReviewStep.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An enum number that SurveyReviewStep does not define leaves step null. The raw
            // number is stored as an unknown varint under tag 2, so re-encoding still emits it.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
          case 3: builder.stepIndex(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.totalSteps(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept rather
            // than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read that beginMessage opened, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SurveyStepRequest redact(SurveyStepRequest value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction only drops the unknown fields and keeps all
      // four known values.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
