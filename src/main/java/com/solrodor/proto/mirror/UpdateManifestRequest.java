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

/**
 * Carries ContentChange entries under tag 1, and their order on the wire follows their order in
 * the list.
 */
public final class UpdateManifestRequest extends Message<UpdateManifestRequest, UpdateManifestRequest.Builder> {
  public static final ProtoAdapter<UpdateManifestRequest> ADAPTER = new ProtoAdapter_UpdateManifestRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.mirror.ContentChange#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContentChange> changes;

  public UpdateManifestRequest(List<ContentChange> changes) {
    this(changes, ByteString.EMPTY);
  }

  public UpdateManifestRequest(List<ContentChange> changes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.changes = Internal.immutableCopyOf("changes", changes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.changes = Internal.copyOf("changes", changes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateManifestRequest)) return false;
    UpdateManifestRequest o = (UpdateManifestRequest) other;
    return unknownFields().equals(o.unknownFields())
        && changes.equals(o.changes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + changes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints as "UpdateManifestRequest{}".
    if (!changes.isEmpty()) builder.append(", changes=").append(changes);
    return builder.replace(0, 2, "UpdateManifestRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateManifestRequest, Builder> {
    public List<ContentChange> changes;

    public Builder() {
      changes = Internal.newMutableList();
    }

    /**
     * Rejects null elements and keeps the caller's list itself, so edits to that list before
     * build() reach the message.
     */
    public Builder changes(List<ContentChange> changes) {
      Internal.checkElementsNotNull(changes);
      this.changes = changes;
      return this;
    }

    @Override
    public UpdateManifestRequest build() {
      return new UpdateManifestRequest(changes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateManifestRequest extends ProtoAdapter<UpdateManifestRequest> {
    ProtoAdapter_UpdateManifestRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateManifestRequest.class);
    }

    @Override
    public int encodedSize(UpdateManifestRequest value) {
      // This must mirror encode(). Each change costs its tag, its length prefix and its own
      // encoded size, and an empty list adds 0.
      return ContentChange.ADAPTER.asRepeated().encodedSizeWithTag(1, value.changes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateManifestRequest value) throws IOException {
      ContentChange.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.changes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateManifestRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record becomes one ContentChange appended in arrival order; no tag-1
          // records leaves the list empty.
          case 1: builder.changes.add(ContentChange.ADAPTER.decode(reader)); break;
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
    public UpdateManifestRequest redact(UpdateManifestRequest value) {
      Builder builder = value.newBuilder();
      // Each change is redacted through ContentChange's own adapter before unknown fields are
      // dropped, so redaction reaches the nested messages.
      Internal.redactElements(builder.changes, ContentChange.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
