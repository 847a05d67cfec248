// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.mirror;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class SleepTimeResponse extends Message<SleepTimeResponse, SleepTimeResponse.Builder> {
  public static final ProtoAdapter<SleepTimeResponse> ADAPTER = new ProtoAdapter_SleepTimeResponse();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TIMEOUT_SECONDS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer timeout_seconds;

  public SleepTimeResponse(Integer timeout_seconds) {
    this(timeout_seconds, ByteString.EMPTY);
  }

  public SleepTimeResponse(Integer timeout_seconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.timeout_seconds = timeout_seconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.timeout_seconds = timeout_seconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SleepTimeResponse)) return false;
    SleepTimeResponse o = (SleepTimeResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(timeout_seconds, o.timeout_seconds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (timeout_seconds != null ? timeout_seconds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (timeout_seconds != null) builder.append(", timeout_seconds=").append(timeout_seconds);
    return builder.replace(0, 2, "SleepTimeResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_SleepTimeResponse extends ProtoAdapter<SleepTimeResponse> {
    ProtoAdapter_SleepTimeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SleepTimeResponse.class);
    }

    @Override
    public int encodedSize(SleepTimeResponse value) {
      return (value.timeout_seconds != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.timeout_seconds) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SleepTimeResponse value) throws IOException {
      if (value.timeout_seconds != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.timeout_seconds);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SleepTimeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.timeout_seconds(ProtoAdapter.INT32.decode(reader)); break;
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
    public SleepTimeResponse redact(SleepTimeResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SleepTimeResponse, Builder> {
    public Integer timeout_seconds;

    public Builder() {
    }

    public Builder timeout_seconds(Integer timeout_seconds) {
      this.timeout_seconds = timeout_seconds;
      return this;
    }

    @Override
    public SleepTimeResponse build() {
      return new SleepTimeResponse(timeout_seconds, super.buildUnknownFields());
    }
  }
}
