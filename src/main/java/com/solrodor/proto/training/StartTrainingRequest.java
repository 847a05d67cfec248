/*
 * Protobuf message that carries a training id and training data as string fields 1 and 2, with a
 * nested Wire adapter and a Builder. decode loops over tags into a Builder, and build turns that
 * into an immutable message. encode writes each non-null field and then the preserved unknown
 * bytes, and encodedSize adds up the same pieces. The same two strings sit at tags 2 and 3 in
 * PreTrainingRequest, so the two messages are not wire-compatible.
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

public final class StartTrainingRequest extends Message<StartTrainingRequest, StartTrainingRequest.Builder> {
  public static final ProtoAdapter<StartTrainingRequest> ADAPTER = new ProtoAdapter_StartTrainingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Declared default only; a decoded message that lacks the field keeps it null.
   */
  public static final String DEFAULT_TRAININGID = "";

  public static final String DEFAULT_TRAINING_DATA = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trainingId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String training_data;

  public StartTrainingRequest(String trainingId, String training_data) {
    this(trainingId, training_data, ByteString.EMPTY);
  }

  public StartTrainingRequest(String trainingId, String training_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trainingId = trainingId;
    this.training_data = training_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trainingId = trainingId;
    builder.training_data = training_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equality and hashCode both include unknown fields, so messages that differ only in preserved
   * unknown bytes are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartTrainingRequest)) return false;
    StartTrainingRequest o = (StartTrainingRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(trainingId, o.trainingId)
        && Internal.equals(training_data, o.training_data);
  }

  /**
   * Folds trainingId and then training_data onto the unknown-field hash with a multiplier of 37
   * and caches the result in the inherited hashCode field; a computed value of 0 is recomputed on
   * the next call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trainingId != null ? trainingId.hashCode() : 0);
      result = result * 37 + (training_data != null ? training_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Produces, for example, StartTrainingRequest{trainingId=a, training_data=b}; the prefix
   * overwrites the leading comma and space of the first present field.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (trainingId != null) builder.append(", trainingId=").append(trainingId);
    if (training_data != null) builder.append(", training_data=").append(training_data);
    return builder.replace(0, 2, "StartTrainingRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_StartTrainingRequest extends ProtoAdapter<StartTrainingRequest> {
    ProtoAdapter_StartTrainingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StartTrainingRequest.class);
    }

    /**
     * Must equal what encode emits: trainingId "ab" alone takes one tag byte, one length byte and
     * two UTF-8 bytes, 4 in total.
     */
    @Override
    public int encodedSize(StartTrainingRequest value) {
      return (value.trainingId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.trainingId) : 0)
          + (value.training_data != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.training_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StartTrainingRequest value) throws IOException {
      if (value.trainingId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trainingId);
      if (value.training_data != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.training_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StartTrainingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once the message opened by beginMessage is exhausted; endMessage then
      // closes it with the same token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.trainingId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.training_data(ProtoAdapter.STRING.decode(reader)); break;
          // Tags other than 1 and 2 are decoded raw by their wire encoding and stored as unknown
          // fields, which encode writes back.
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
     * Keeps both strings and drops only the unknown fields, since neither field is marked
     * redacted.
     */
    @Override
    public StartTrainingRequest redact(StartTrainingRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<StartTrainingRequest, Builder> {
    public String trainingId;

    public String training_data;

    public Builder() {
    }

    public Builder trainingId(String trainingId) {
      this.trainingId = trainingId;
      return this;
    }

    public Builder training_data(String training_data) {
      this.training_data = training_data;
      return this;
    }

    @Override
    public StartTrainingRequest build() {
      return new StartTrainingRequest(trainingId, training_data, super.buildUnknownFields());
    }
  }
}
