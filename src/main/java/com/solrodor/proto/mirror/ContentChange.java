/*
 * Describes one content change with four optional fields: an operation enum, a workout template id
 * string, and two unsigned 64-bit counts for a download file size and a class duration in
 * milliseconds. Instances are built through the constructors or Builder. ADAPTER writes each
 * non-null field under tags 1 to 4 followed by preserved unknown bytes, and decode reverses this
 * through Builder. Unknown fields, including operation numbers with no constant, are carried
 * through equals, hashCode and re-encoding, and redact strips only them.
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

public final class ContentChange extends Message<ContentChange, ContentChange.Builder> {
  public static final ProtoAdapter<ContentChange> ADAPTER = new ProtoAdapter_ContentChange();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by the constructors, Builder or decode in this class. An
   * absent field stays null.
   */
  public static final ContentOperation DEFAULT_OPERATION = ContentOperation.CONTENT_OPERATION_UNKNOWN;

  public static final String DEFAULT_WORKOUT_TEMPLATE_ID = "";

  public static final Long DEFAULT_DOWNLOAD_FILE_SIZE = 0L;

  public static final Long DEFAULT_CLASS_DURATION_MILLISECONDS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.mirror.ContentOperation#ADAPTER"
  )
  public final ContentOperation operation;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workout_template_id;

  /**
   * UINT64 values live in a signed Long, so wire values above 9223372036854775807 read back as
   * negative numbers.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long download_file_size;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long class_duration_milliseconds;

  public ContentChange(ContentOperation operation, String workout_template_id, Long download_file_size, Long class_duration_milliseconds) {
    this(operation, workout_template_id, download_file_size, class_duration_milliseconds, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, null included, with no defaulting or range check. A null field is
   * simply not written.
   */
  public ContentChange(ContentOperation operation, String workout_template_id, Long download_file_size, Long class_duration_milliseconds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operation = operation;
    this.workout_template_id = workout_template_id;
    this.download_file_size = download_file_size;
    this.class_duration_milliseconds = class_duration_milliseconds;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets the same field references plus the unknown bytes. Calling build() on an
    // unchanged builder therefore yields an equal message.
    builder.operation = operation;
    builder.workout_template_id = workout_template_id;
    builder.download_file_size = download_file_size;
    builder.class_duration_milliseconds = class_duration_milliseconds;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ContentChange)) return false;
    ContentChange o = (ContentChange) other;
    // Unknown fields are compared first. Internal.equals lets two null fields match, so a message
    // with an unset field only equals one where that field is also unset.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(operation, o.operation)
        && Internal.equals(workout_template_id, o.workout_template_id)
        && Internal.equals(download_file_size, o.download_file_size)
        && Internal.equals(class_duration_milliseconds, o.class_duration_milliseconds);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field after the first computation, and a
    // result of exactly 0 is recomputed on each call. Each of the four fields folds in as result *
    // 37 + its hash, with null giving 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operation != null ? operation.hashCode() : 0);
      result = result * 37 + (workout_template_id != null ? workout_template_id.hashCode() : 0);
      result = result * 37 + (download_file_size != null ? download_file_size.hashCode() : 0);
      result = result * 37 + (class_duration_milliseconds != null ? class_duration_milliseconds.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operation != null) builder.append(", operation=").append(operation);
    if (workout_template_id != null) builder.append(", workout_template_id=").append(workout_template_id);
    if (download_file_size != null) builder.append(", download_file_size=").append(download_file_size);
    if (class_duration_milliseconds != null) builder.append(", class_duration_milliseconds=").append(class_duration_milliseconds);
    // Each set field adds a leading ", ", and replace(0, 2, ...) turns the first one into
    // ContentChange{. For example, with operation and download_file_size set the output is
    // ContentChange{operation=..., download_file_size=...}.
    return builder.replace(0, 2, "ContentChange{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ContentChange, Builder> {
    public ContentOperation operation;

    public String workout_template_id;

    public Long download_file_size;

    public Long class_duration_milliseconds;

    public Builder() {
    }

    public Builder operation(ContentOperation operation) {
      this.operation = operation;
      return this;
    }

    public Builder workout_template_id(String workout_template_id) {
      this.workout_template_id = workout_template_id;
      return this;
    }

    public Builder download_file_size(Long download_file_size) {
      this.download_file_size = download_file_size;
      return this;
    }

    public Builder class_duration_milliseconds(Long class_duration_milliseconds) {
      this.class_duration_milliseconds = class_duration_milliseconds;
      return this;
    }

    @Override
    public ContentChange build() {
      return new ContentChange(operation, workout_template_id, download_file_size, class_duration_milliseconds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContentChange extends ProtoAdapter<ContentChange> {
    ProtoAdapter_ContentChange() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentChange.class);
    }

    @Override
    public int encodedSize(ContentChange value) {
      // This sums the same parts encode writes, under the same null checks. A mismatch would
      // corrupt the length prefix written when this message is nested in another.
      return (value.operation != null ? ContentOperation.ADAPTER.encodedSizeWithTag(1, value.operation) : 0)
          + (value.workout_template_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.workout_template_id) : 0)
          + (value.download_file_size != null ? ProtoAdapter.UINT64.encodedSizeWithTag(3, value.download_file_size) : 0)
          + (value.class_duration_milliseconds != null ? ProtoAdapter.UINT64.encodedSizeWithTag(4, value.class_duration_milliseconds) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentChange value) throws IOException {
      if (value.operation != null) ContentOperation.ADAPTER.encodeWithTag(writer, 1, value.operation);
      if (value.workout_template_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.workout_template_id);
      if (value.download_file_size != null) ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.download_file_size);
      if (value.class_duration_milliseconds != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.class_duration_milliseconds);
      // Unknown bytes are appended after tags 1 to 4, so fields this type does not declare are
      // written back as they arrived.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentChange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes between beginMessage and endMessage are used up. A
      // repeated tag overwrites the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        try {
          switch (tag) {
            case 1: builder.operation(ContentOperation.ADAPTER.decode(reader)); break;
            case 2: builder.workout_template_id(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.download_file_size(ProtoAdapter.UINT64.decode(reader)); break;
            case 4: builder.class_duration_milliseconds(ProtoAdapter.UINT64.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // This is reached when ContentOperation.ADAPTER meets an operation number with no
          // constant. The number is stored as an unknown varint under its tag, so it is re-encoded
          // rather than lost. operation keeps whatever value it had before, or stays null if it
          // had none.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentChange redact(ContentChange value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; the four declared fields pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
