/*
 * Models a protobuf message whose only known field is a repeated list of ContentStatusDetail
 * entries under tag 1, plus any unrecognised fields kept as raw bytes. The nested adapter writes
 * each list element as its own tag-1 record, followed by the retained unknown bytes. Decoding
 * rebuilds the list one element per tag-1 record through the Builder. Instances hold an immutable
 * copy of the list, while newBuilder hands out a mutable copy, so edits and redaction never touch
 * the original.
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
import java.util.List;

import okio.ByteString;

public final class ContentManifestResponse extends Message<ContentManifestResponse, ContentManifestResponse.Builder> {
  public static final ProtoAdapter<ContentManifestResponse> ADAPTER = new ProtoAdapter_ContentManifestResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.mirror.ContentStatusDetail#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContentStatusDetail> details;

  public ContentManifestResponse(List<ContentStatusDetail> details) {
    this(details, ByteString.EMPTY);
  }

  public ContentManifestResponse(List<ContentStatusDetail> details, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list is an immutable copy, so later changes to the caller's list or to a
    // builder's list do not reach this message.
    this.details = Internal.immutableCopyOf("details", details);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.details = Internal.copyOf("details", details);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContentManifestResponse)) return false;
    ContentManifestResponse o = (ContentManifestResponse) other;
    return unknownFields().equals(o.unknownFields())
        && details.equals(o.details);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + details.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and the replace below swaps those first two characters for the
    // class name; an empty list gives "ContentManifestResponse{}".
    if (!details.isEmpty()) builder.append(", details=").append(details);
    return builder.replace(0, 2, "ContentManifestResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_ContentManifestResponse extends ProtoAdapter<ContentManifestResponse> {
    ProtoAdapter_ContentManifestResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentManifestResponse.class);
    }

    @Override
    public int encodedSize(ContentManifestResponse value) {
      // This counts the tag and length prefix for every element, and an empty list contributes
      // zero bytes.
      return ContentStatusDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.details)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentManifestResponse value) throws IOException {
      ContentStatusDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.details);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentManifestResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated records accumulate in wire order, so three tag-1 records decode to a
          // three-element list.
          case 1: builder.details.add(ContentStatusDetail.ADAPTER.decode(reader)); break;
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
    public ContentManifestResponse redact(ContentManifestResponse value) {
      Builder builder = value.newBuilder();
      // Each element is redacted in place in the builder's copied list, leaving the list held by
      // value untouched.
      Internal.redactElements(builder.details, ContentStatusDetail.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContentManifestResponse, Builder> {
    public List<ContentStatusDetail> details;

    public Builder() {
      details = Internal.newMutableList();
    }

    public Builder details(List<ContentStatusDetail> details) {
      Internal.checkElementsNotNull(details);
      // The caller's list is kept by reference until build copies it, so changes made to it before
      // build are included.
      this.details = details;
      return this;
    }

    @Override
    public ContentManifestResponse build() {
      return new ContentManifestResponse(details, super.buildUnknownFields());
    }
  }
}
