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

public final class ModalDismissRequest extends Message<ModalDismissRequest, ModalDismissRequest.Builder> {
  public static final ProtoAdapter<ModalDismissRequest> ADAPTER = new ProtoAdapter_ModalDismissRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  public ModalDismissRequest(String id) {
    this(id, ByteString.EMPTY);
  }

  public ModalDismissRequest(String id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModalDismissRequest)) return false;
    ModalDismissRequest o = (ModalDismissRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    return builder.replace(0, 2, "ModalDismissRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_ModalDismissRequest extends ProtoAdapter<ModalDismissRequest> {
    ProtoAdapter_ModalDismissRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ModalDismissRequest.class);
    }

    @Override
    public int encodedSize(ModalDismissRequest value) {
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModalDismissRequest value) throws IOException {
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModalDismissRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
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
    public ModalDismissRequest redact(ModalDismissRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ModalDismissRequest, Builder> {
    public String id;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public ModalDismissRequest build() {
      return new ModalDismissRequest(id, super.buildUnknownFields());
    }
  }
}
