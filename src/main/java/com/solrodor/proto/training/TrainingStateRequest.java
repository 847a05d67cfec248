/*
 * Protobuf message with no declared fields, so its whole content is whatever unknown fields it
 * carries. The adapter's decode stores every tag it meets as an unknown field, and encode writes
 * those bytes back unchanged. Equality and hashing depend only on those bytes.
 */
package com.solrodor.proto.training;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class TrainingStateRequest extends Message<TrainingStateRequest, TrainingStateRequest.Builder> {
  public static final ProtoAdapter<TrainingStateRequest> ADAPTER = new ProtoAdapter_TrainingStateRequest();

  private static final long serialVersionUID = 0L;

  public TrainingStateRequest() {
    this(ByteString.EMPTY);
  }

  public TrainingStateRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TrainingStateRequest
        && unknownFields().equals(((TrainingStateRequest) other).unknownFields());
  }

  /**
   * No caching here: the hash is recomputed from the unknown bytes on every call.
   */
  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  /**
   * The builder is empty, so replace clamps its end to length 0 and the output is always
   * TrainingStateRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "TrainingStateRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_TrainingStateRequest extends ProtoAdapter<TrainingStateRequest> {
    ProtoAdapter_TrainingStateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TrainingStateRequest.class);
    }

    @Override
    public int encodedSize(TrainingStateRequest value) {
      // A request with no unknown fields encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TrainingStateRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TrainingStateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so every tag read here becomes an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
     * Clearing the unknown fields removes all content, so redact returns a request equal to new
     * TrainingStateRequest().
     */
    @Override
    public TrainingStateRequest redact(TrainingStateRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TrainingStateRequest, Builder> {
    public Builder() {
    }

    @Override
    public TrainingStateRequest build() {
      return new TrainingStateRequest(super.buildUnknownFields());
    }
  }
}
