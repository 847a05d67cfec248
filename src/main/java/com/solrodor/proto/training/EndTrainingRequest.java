// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.training;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okio.ByteString;

public final class EndTrainingRequest extends Message<EndTrainingRequest, EndTrainingRequest.Builder> {
  public static final ProtoAdapter<EndTrainingRequest> ADAPTER = new ProtoAdapter_EndTrainingRequest();

  private static final long serialVersionUID = 0L;

  public EndTrainingRequest() {
    this(ByteString.EMPTY);
  }

  public EndTrainingRequest(ByteString unknownFields) {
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
    if (other == this) return true;
    if (!(other instanceof EndTrainingRequest)) return false;
    return unknownFields().equals(((EndTrainingRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "EndTrainingRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_EndTrainingRequest extends ProtoAdapter<EndTrainingRequest> {
    ProtoAdapter_EndTrainingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EndTrainingRequest.class);
    }

    @Override
    public int encodedSize(EndTrainingRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EndTrainingRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EndTrainingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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

    @Override
    public EndTrainingRequest redact(EndTrainingRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<EndTrainingRequest, Builder> {
    public Builder() {
    }

    @Override
    public EndTrainingRequest build() {
      return new EndTrainingRequest(super.buildUnknownFields());
    }
  }
}
