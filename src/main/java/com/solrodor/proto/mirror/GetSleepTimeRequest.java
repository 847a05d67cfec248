// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;
import okio.ByteString;

public final class GetSleepTimeRequest extends Message<GetSleepTimeRequest, GetSleepTimeRequest.Builder> {
  public static final ProtoAdapter<GetSleepTimeRequest> ADAPTER = new ProtoAdapter_GetSleepTimeRequest();

  private static final long serialVersionUID = 0L;

  public GetSleepTimeRequest() {
    this(ByteString.EMPTY);
  }

  public GetSleepTimeRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetSleepTimeRequest)) return false;
    return unknownFields().equals(((GetSleepTimeRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "GetSleepTimeRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_GetSleepTimeRequest extends ProtoAdapter<GetSleepTimeRequest> {
    ProtoAdapter_GetSleepTimeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSleepTimeRequest.class);
    }

    @Override
    public int encodedSize(GetSleepTimeRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSleepTimeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSleepTimeRequest decode(ProtoReader reader) throws IOException {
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
    public GetSleepTimeRequest redact(GetSleepTimeRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetSleepTimeRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetSleepTimeRequest build() {
      return new GetSleepTimeRequest(super.buildUnknownFields());
    }
  }
}
