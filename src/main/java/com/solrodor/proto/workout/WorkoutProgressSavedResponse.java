/*
 * Protobuf message that declares no fields, so everything it reads from the wire is kept as
 * unknown fields. A default instance encodes to zero bytes. Decoding it and encoding it again
 * reproduces any received fields byte for byte, through the shared ADAPTER and Builder.
 */
package com.solrodor.proto.workout;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class WorkoutProgressSavedResponse extends Message<WorkoutProgressSavedResponse, WorkoutProgressSavedResponse.Builder> {
  public static final ProtoAdapter<WorkoutProgressSavedResponse> ADAPTER = new ProtoAdapter_WorkoutProgressSavedResponse();

  private static final long serialVersionUID = 0L;

  /**
   * An empty instance with no unknown fields, which encodes to zero bytes.
   */
  public WorkoutProgressSavedResponse() {
    this(ByteString.EMPTY);
  }

  public WorkoutProgressSavedResponse(ByteString unknownFields) {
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
    // Equality depends only on the unknown bytes, so any two default instances are equal.
    return other instanceof WorkoutProgressSavedResponse
        && unknownFields().equals(((WorkoutProgressSavedResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here, so the result is always "WorkoutProgressSavedResponse{}",
    // even when unknown fields are present.
    return builder.replace(0, 2, "WorkoutProgressSavedResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_WorkoutProgressSavedResponse extends ProtoAdapter<WorkoutProgressSavedResponse> {
    ProtoAdapter_WorkoutProgressSavedResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, WorkoutProgressSavedResponse.class);
    }

    @Override
    public int encodedSize(WorkoutProgressSavedResponse value) {
      // The size is exactly the length of the unknown fields, which is 0 for a default instance.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WorkoutProgressSavedResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WorkoutProgressSavedResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // There are no declared tags, so every field goes to the default branch and is kept as
        // unknown.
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

    @Override
    public WorkoutProgressSavedResponse redact(WorkoutProgressSavedResponse value) {
      // Removing the unknown fields leaves a message equal to new WorkoutProgressSavedResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<WorkoutProgressSavedResponse, Builder> {
    public Builder() {
    }

    @Override
    public WorkoutProgressSavedResponse build() {
      return new WorkoutProgressSavedResponse(super.buildUnknownFields());
    }
  }
}
