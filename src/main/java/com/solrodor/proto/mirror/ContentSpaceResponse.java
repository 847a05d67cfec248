/*
 * Models a protobuf message carrying three optional unsigned 64-bit counters under tags 1 to 3,
 * plus retained unknown fields. Each field is a nullable Long: null means absent and is neither
 * written nor counted in the size, while an explicit 0 is still encoded. The nested adapter
 * encodes the known fields in tag order, followed by the raw unknown bytes. decode fills a Builder
 * field by field before building an immutable instance.
 */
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

public final class ContentSpaceResponse extends Message<ContentSpaceResponse, ContentSpaceResponse.Builder> {
  public static final ProtoAdapter<ContentSpaceResponse> ADAPTER = new ProtoAdapter_ContentSpaceResponse();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code does not apply these zero defaults; a field missing from the input decodes to
   * null, not 0.
   */
  public static final Long DEFAULT_USED_MIN = 0L;

  public static final Long DEFAULT_QUEUED_MIN = 0L;

  public static final Long DEFAULT_MAX_MIN = 0L;

  /**
   * UINT64 treats the Java long as unsigned, so values of 2^63 and above appear here as negative
   * numbers.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long used_min;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long queued_min;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long max_min;

  public ContentSpaceResponse(Long used_min, Long queued_min, Long max_min) {
    this(used_min, queued_min, max_min, ByteString.EMPTY);
  }

  public ContentSpaceResponse(Long used_min, Long queued_min, Long max_min, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.used_min = used_min;
    this.queued_min = queued_min;
    this.max_min = max_min;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.used_min = used_min;
    builder.queued_min = queued_min;
    builder.max_min = max_min;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContentSpaceResponse)) return false;
    ContentSpaceResponse o = (ContentSpaceResponse) other;
    // Internal.equals treats two nulls as equal, so two messages with the same absent fields
    // match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(used_min, o.used_min)
        && Internal.equals(queued_min, o.queued_min)
        && Internal.equals(max_min, o.max_min);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each null field contributes 0 before the multiply-by-37 step, so the result stays defined
      // when fields are absent.
      result = result * 37 + (used_min != null ? used_min.hashCode() : 0);
      result = result * 37 + (queued_min != null ? queued_min.hashCode() : 0);
      result = result * 37 + (max_min != null ? max_min.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (used_min != null) builder.append(", used_min=").append(used_min);
    if (queued_min != null) builder.append(", queued_min=").append(queued_min);
    if (max_min != null) builder.append(", max_min=").append(max_min);
    // With used_min=5 and max_min=9 the buffer is ", used_min=5, max_min=9", and replacing its
    // first two characters yields "ContentSpaceResponse{used_min=5, max_min=9}".
    return builder.replace(0, 2, "ContentSpaceResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_ContentSpaceResponse extends ProtoAdapter<ContentSpaceResponse> {
    ProtoAdapter_ContentSpaceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentSpaceResponse.class);
    }

    @Override
    public int encodedSize(ContentSpaceResponse value) {
      // Each present field costs one key byte plus its varint length. For example, used_min=300
      // needs two varint bytes and so adds 3, while a negative long always takes the 10-byte
      // maximum.
      return (value.used_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.used_min) : 0)
          + (value.queued_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(2, value.queued_min) : 0)
          + (value.max_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.max_min) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentSpaceResponse value) throws IOException {
      if (value.used_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.used_min);
      if (value.queued_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.queued_min);
      if (value.max_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.max_min);
      // Unknown bytes go after the known fields, so a round trip keeps their content but may
      // change their position relative to tags 1 to 3.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentSpaceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the setter lets the later value replace the earlier one.
          case 1: builder.used_min(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.queued_min(ProtoAdapter.UINT64.decode(reader)); break;
          case 3: builder.max_min(ProtoAdapter.UINT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentSpaceResponse redact(ContentSpaceResponse value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so redaction keeps all three counters and drops only the
      // unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContentSpaceResponse, Builder> {
    public Long used_min;

    public Long queued_min;

    public Long max_min;

    public Builder() {
    }

    public Builder used_min(Long used_min) {
      this.used_min = used_min;
      return this;
    }

    public Builder queued_min(Long queued_min) {
      this.queued_min = queued_min;
      return this;
    }

    public Builder max_min(Long max_min) {
      this.max_min = max_min;
      return this;
    }

    @Override
    public ContentSpaceResponse build() {
      return new ContentSpaceResponse(used_min, queued_min, max_min, super.buildUnknownFields());
    }
  }
}
