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

public final class GetBrightnessRequest extends Message<GetBrightnessRequest, GetBrightnessRequest.Builder> {
  public static final ProtoAdapter<GetBrightnessRequest> ADAPTER = new ProtoAdapter_GetBrightnessRequest();

  private static final long serialVersionUID = 0L;

  public GetBrightnessRequest() {
    this(ByteString.EMPTY);
  }

  public GetBrightnessRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetBrightnessRequest)) return false;
    return unknownFields().equals(((GetBrightnessRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "GetBrightnessRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_GetBrightnessRequest extends ProtoAdapter<GetBrightnessRequest> {
    ProtoAdapter_GetBrightnessRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetBrightnessRequest.class);
    }

    @Override
    public int encodedSize(GetBrightnessRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetBrightnessRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetBrightnessRequest decode(ProtoReader reader) throws IOException {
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
    public GetBrightnessRequest redact(GetBrightnessRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetBrightnessRequest, Builder> {
    public Builder() {
    }

    @Override
    public GetBrightnessRequest build() {
      return new GetBrightnessRequest(super.buildUnknownFields());
    }
  }
}
