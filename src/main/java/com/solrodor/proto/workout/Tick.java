/*
 * Immutable protobuf message with three optional numeric fields: position (int32, tag 1), and
 * duration and sessionLength (int64, tags 2 and 3). A null field means the field is absent on the
 * wire. Instances are built through Builder, either directly or by the decoder. The shared ADAPTER
 * turns instances into protobuf bytes and back. Tags it does not recognise are kept as unknown
 * fields, so a decode followed by an encode passes them through unchanged.
 */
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

public final class Tick extends Message<Tick, Tick.Builder> {
  /**
   * This single adapter is handed to Message in the constructor, and Message uses it for
   * serialisation.
   */
  public static final ProtoAdapter<Tick> ADAPTER = new ProtoAdapter_Tick();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never filled in by the constructor or by decode, so a field left unset
   * stays null.
   */
  public static final Integer DEFAULT_POSITION = 0;

  public static final Long DEFAULT_DURATION = 0L;

  public static final Long DEFAULT_SESSIONLENGTH = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer position;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long duration;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long sessionLength;

  public Tick(Integer position, Long duration, Long sessionLength) {
    this(position, duration, sessionLength, ByteString.EMPTY);
  }

  /**
   * Any of the three values may be null. The unknownFields bytes are kept and written back after
   * the known fields on encode.
   */
  public Tick(Integer position, Long duration, Long sessionLength, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.position = position;
    this.duration = duration;
    this.sessionLength = sessionLength;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the known fields and the unknown fields, so calling build() on an untouched
    // builder gives a Tick equal to this one.
    Builder builder = new Builder();
    builder.position = position;
    builder.duration = duration;
    builder.sessionLength = sessionLength;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Tick)) return false;
    Tick o = (Tick) other;
    // Unknown fields take part in equality, so two Ticks with the same three values but different
    // unrecognised tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(position, o.position)
        && Internal.equals(duration, o.duration)
        && Internal.equals(sessionLength, o.sessionLength);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A value of 0 in the cached hash means it has not been computed yet, so after the first call
    // the result is reused.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (sessionLength != null ? sessionLength.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (position != null) builder.append(", position=").append(position);
    if (duration != null) builder.append(", duration=").append(duration);
    if (sessionLength != null) builder.append(", sessionLength=").append(sessionLength);
    // Each field that is present adds ", name=value", and the first two characters are then
    // swapped for "Tick{". For example, position=3 alone gives ", position=3", which becomes
    // "Tick{position=3}". When all fields are null the result is "Tick{}".
    return builder.replace(0, 2, "Tick{").append('}').toString();
  }

  private static final class ProtoAdapter_Tick extends ProtoAdapter<Tick> {
    ProtoAdapter_Tick() {
      super(FieldEncoding.LENGTH_DELIMITED, Tick.class);
    }

    @Override
    public int encodedSize(Tick value) {
      // This sum must match the bytes that encode writes: the tagged size of each non-null field
      // plus the raw length of the unknown fields.
      return (value.position != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.position) : 0)
          + (value.duration != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration) : 0)
          + (value.sessionLength != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.sessionLength) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tick value) throws IOException {
      // Null fields are skipped. The unknown bytes are appended last, exactly as they were stored.
      if (value.position != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.position);
      if (value.duration != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration);
      if (value.sessionLength != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sessionLength);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tick decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is closed by endMessage once nextTag signals the end of this
      // message by returning -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one, because the setters
          // overwrite.
          case 1: builder.position(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.duration(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.sessionLength(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // The field is read using its own wire encoding and kept, so re-encoding the message
            // keeps it.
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
    public Tick redact(Tick value) {
      // All three known fields are kept, because none is marked for removal. Only the unknown
      // fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable builder with public fields. build() can be called more than once, and each call
   * makes a new Tick.
   */
  public static final class Builder extends Message.Builder<Tick, Builder> {
    public Integer position;

    public Long duration;

    public Long sessionLength;

    public Builder() {
    }

    public Builder position(Integer position) {
      this.position = position;
      return this;
    }

    public Builder duration(Long duration) {
      this.duration = duration;
      return this;
    }

    public Builder sessionLength(Long sessionLength) {
      this.sessionLength = sessionLength;
      return this;
    }

    @Override
    public Tick build() {
      return new Tick(position, duration, sessionLength, super.buildUnknownFields());
    }
  }
}
