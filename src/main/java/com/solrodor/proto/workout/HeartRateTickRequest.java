// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.workout;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class HeartRateTickRequest extends Message<HeartRateTickRequest, HeartRateTickRequest.Builder> {
  public static final ProtoAdapter<HeartRateTickRequest> ADAPTER = new ProtoAdapter_HeartRateTickRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_HEART_RATE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer heart_rate;

  public HeartRateTickRequest(Integer heart_rate) {
    this(heart_rate, ByteString.EMPTY);
  }

  public HeartRateTickRequest(Integer heart_rate, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.heart_rate = heart_rate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.heart_rate = heart_rate;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HeartRateTickRequest)) return false;
    HeartRateTickRequest o = (HeartRateTickRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(heart_rate, o.heart_rate);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (heart_rate != null ? heart_rate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (heart_rate != null) builder.append(", heart_rate=").append(heart_rate);
    return builder.replace(0, 2, "HeartRateTickRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_HeartRateTickRequest extends ProtoAdapter<HeartRateTickRequest> {
    ProtoAdapter_HeartRateTickRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, HeartRateTickRequest.class);
    }

    @Override
    public int encodedSize(HeartRateTickRequest value) {
      return (value.heart_rate != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.heart_rate) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HeartRateTickRequest value) throws IOException {
      if (value.heart_rate != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.heart_rate);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HeartRateTickRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.heart_rate(ProtoAdapter.INT32.decode(reader)); break;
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
    public HeartRateTickRequest redact(HeartRateTickRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<HeartRateTickRequest, Builder> {
    public Integer heart_rate;

    public Builder() {
    }

    public Builder heart_rate(Integer heart_rate) {
      this.heart_rate = heart_rate;
      return this;
    }

    @Override
    public HeartRateTickRequest build() {
      return new HeartRateTickRequest(heart_rate, super.buildUnknownFields());
    }
  }
}
