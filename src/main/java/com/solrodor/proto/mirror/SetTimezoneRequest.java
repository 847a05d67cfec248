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

public final class SetTimezoneRequest extends Message<SetTimezoneRequest, SetTimezoneRequest.Builder> {
  public static final ProtoAdapter<SetTimezoneRequest> ADAPTER = new ProtoAdapter_SetTimezoneRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_COUNTRY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country;

  public SetTimezoneRequest(String id, String country) {
    this(id, country, ByteString.EMPTY);
  }

  public SetTimezoneRequest(String id, String country, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.country = country;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.country = country;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetTimezoneRequest)) return false;
    SetTimezoneRequest o = (SetTimezoneRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(country, o.country);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (country != null) builder.append(", country=").append(country);
    return builder.replace(0, 2, "SetTimezoneRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SetTimezoneRequest extends ProtoAdapter<SetTimezoneRequest> {
    ProtoAdapter_SetTimezoneRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetTimezoneRequest.class);
    }

    @Override
    public int encodedSize(SetTimezoneRequest value) {
      return (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0)
          + (value.country != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.country) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetTimezoneRequest value) throws IOException {
      if (value.id != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      if (value.country != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetTimezoneRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.country(ProtoAdapter.STRING.decode(reader)); break;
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
    public SetTimezoneRequest redact(SetTimezoneRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SetTimezoneRequest, Builder> {
    public String id;

    public String country;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    @Override
    public SetTimezoneRequest build() {
      return new SetTimezoneRequest(id, country, super.buildUnknownFields());
    }
  }
}
