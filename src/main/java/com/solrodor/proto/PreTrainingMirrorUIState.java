/*
 * Immutable protobuf message with two optional strings, trainingId at tag 1 and trainingResponse
 * at tag 2, plus a Wire adapter and a Builder. Decode walks the tags into a Builder, stores
 * anything other than 1 or 2 as unknown bytes, and builds once the reader reports the end. Encode
 * writes each non-null field in tag order and then the unknown bytes, and encodedSize adds up the
 * same pieces. A null field means absent and is skipped everywhere, including equals, hashCode and
 * toString.
 */
package com.solrodor.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PreTrainingMirrorUIState extends Message<PreTrainingMirrorUIState, PreTrainingMirrorUIState.Builder> {
  /**
   * Shared adapter that each constructor passes to Message.
   */
  public static final ProtoAdapter<PreTrainingMirrorUIState> ADAPTER = new ProtoAdapter_PreTrainingMirrorUIState();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TRAININGID = "";

  public static final String DEFAULT_TRAININGRESPONSE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trainingId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trainingResponse;

  public PreTrainingMirrorUIState(String trainingId, String trainingResponse) {
    this(trainingId, trainingResponse, ByteString.EMPTY);
  }

  public PreTrainingMirrorUIState(String trainingId, String trainingResponse,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trainingId = trainingId;
    this.trainingResponse = trainingResponse;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trainingId = trainingId;
    builder.trainingResponse = trainingResponse;
    // Copying the unknown fields makes build() on this builder return a message equal to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PreTrainingMirrorUIState)) return false;
    PreTrainingMirrorUIState o = (PreTrainingMirrorUIState) other;
    // Unknown bytes and both nullable strings must match, and two nulls compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(trainingId, o.trainingId)
        && Internal.equals(trainingResponse, o.trainingResponse);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
    // unknown-field hash is multiplied by 37 before each string's hash is added, and a null string
    // adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trainingId != null ? trainingId.hashCode() : 0);
      result = result * 37 + (trainingResponse != null ? trainingResponse.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Present fields are each prefixed with ", ", and the first separator is replaced by the class
    // name. For example, trainingId "t1" with a null trainingResponse prints
    // "PreTrainingMirrorUIState{trainingId=t1}", and both null gives "PreTrainingMirrorUIState{}".
    StringBuilder builder = new StringBuilder();
    if (trainingId != null) builder.append(", trainingId=").append(trainingId);
    if (trainingResponse != null) builder.append(", trainingResponse=").append(trainingResponse);
    return builder.replace(0, 2, "PreTrainingMirrorUIState{").append('}').toString();
  }

  private static final class ProtoAdapter_PreTrainingMirrorUIState extends ProtoAdapter<PreTrainingMirrorUIState> {
    ProtoAdapter_PreTrainingMirrorUIState() {
      super(FieldEncoding.LENGTH_DELIMITED, PreTrainingMirrorUIState.class);
    }

    @Override
    public int encodedSize(PreTrainingMirrorUIState value) {
      // Must agree with encode: only non-null fields count, plus the unknown bytes. An empty
      // trainingId still costs 2 bytes, one for the tag and one for length 0.
      return (value.trainingId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.trainingId) : 0)
          + (value.trainingResponse != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.trainingResponse) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreTrainingMirrorUIState value) throws IOException {
      if (value.trainingId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trainingId);
      if (value.trainingResponse != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trainingResponse);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreTrainingMirrorUIState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be returned to endMessage after the loop. A tag that
      // repeats overwrites the earlier value in the builder.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.trainingId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.trainingResponse(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 and 2 are read with the raw adapter for their wire encoding and
            // kept as unknown fields.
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
    public PreTrainingMirrorUIState redact(PreTrainingMirrorUIState value) {
      // Keeps trainingId and trainingResponse and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable form filled by decode and newBuilder; setters return this for chaining, and build()
   * accepts either field still null.
   */
  public static final class Builder extends Message.Builder<PreTrainingMirrorUIState, Builder> {
    public String trainingId;

    public String trainingResponse;

    public Builder() {
    }

    public Builder trainingId(String trainingId) {
      this.trainingId = trainingId;
      return this;
    }

    public Builder trainingResponse(String trainingResponse) {
      this.trainingResponse = trainingResponse;
      return this;
    }

    @Override
    public PreTrainingMirrorUIState build() {
      return new PreTrainingMirrorUIState(trainingId, trainingResponse, super.buildUnknownFields());
    }
  }
}
