/*
 * Carries a training identifier and a training response string from the mirror UI as an immutable
 * Wire protobuf message, under tags 1 and 2, both optional. Messages are built through the
 * constructors or through a Builder whose build() call produces the instance; newBuilder() copies
 * an instance back for changes. The nested adapter, published as ADAPTER, writes only the non-null
 * strings and then any retained unknown bytes. Decoding fills a Builder, keeping tags it does not
 * recognise as unknown fields so that re-encoding reproduces them.
 */
package com.solrodor.proto.mirroruistate;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PostTrainingMirrorUIState extends Message<PostTrainingMirrorUIState, PostTrainingMirrorUIState.Builder> {
  public static final ProtoAdapter<PostTrainingMirrorUIState> ADAPTER = new ProtoAdapter_PostTrainingMirrorUIState();

  private static final long serialVersionUID = 0L;

  /**
   * Both defaults are empty strings published for callers; build() and decode() leave a missing
   * field null instead of applying them.
   */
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

  /**
   * Use this constructor when there are no unknown fields to carry.
   */
  public PostTrainingMirrorUIState(String trainingId, String trainingResponse) {
    this(trainingId, trainingResponse, ByteString.EMPTY);
  }

  public PostTrainingMirrorUIState(String trainingId, String trainingResponse, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trainingId = trainingId;
    this.trainingResponse = trainingResponse;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trainingId = trainingId;
    builder.trainingResponse = trainingResponse;
    // Copying the unknown fields keeps tags this class does not model through an edit.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PostTrainingMirrorUIState)) return false;
    PostTrainingMirrorUIState o = (PostTrainingMirrorUIState) other;
    // Unknown fields count toward equality, so matching strings alone are not enough.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(trainingId, o.trainingId)
        && Internal.equals(trainingResponse, o.trainingResponse);
  }

  @Override
  public int hashCode() {
    // This uses the hash cache inherited from Message, where 0 means not yet computed; a real hash
    // of 0 is simply recomputed each time. Every field is final, so the cache cannot go stale.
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
    StringBuilder builder = new StringBuilder();
    if (trainingId != null) builder.append(", trainingId=").append(trainingId);
    if (trainingResponse != null) builder.append(", trainingResponse=").append(trainingResponse);
    // Every present field starts with ", " and replace(0, 2, ...) replaces the first one with the
    // class prefix. With only trainingId "t1" set, the result is
    // PostTrainingMirrorUIState{trainingId=t1}; with neither set, it is
    // PostTrainingMirrorUIState{}.
    return builder.replace(0, 2, "PostTrainingMirrorUIState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PostTrainingMirrorUIState, Builder> {
    public String trainingId;

    public String trainingResponse;

    public Builder trainingId(String trainingId) {
      this.trainingId = trainingId;
      return this;
    }

    public Builder trainingResponse(String trainingResponse) {
      this.trainingResponse = trainingResponse;
      return this;
    }

    @Override
    public PostTrainingMirrorUIState build() {
      return new PostTrainingMirrorUIState(trainingId, trainingResponse, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PostTrainingMirrorUIState extends ProtoAdapter<PostTrainingMirrorUIState> {
    ProtoAdapter_PostTrainingMirrorUIState() {
      super(FieldEncoding.LENGTH_DELIMITED, PostTrainingMirrorUIState.class);
    }

    @Override
    public int encodedSize(PostTrainingMirrorUIState value) {
      // This must match encode exactly: a null string adds nothing, and unknown fields add their
      // raw byte size.
      return (value.trainingId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.trainingId) : 0)
          + (value.trainingResponse != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.trainingResponse) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PostTrainingMirrorUIState value) throws IOException {
      if (value.trainingId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trainingId);
      if (value.trainingResponse != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trainingResponse);
      // Unknown fields are written after both strings, as bytes that are already encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PostTrainingMirrorUIState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token must reach endMessage once nextTag reports -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one read is kept.
          case 1: builder.trainingId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.trainingResponse(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read by the raw adapter for its wire type and stored rather than
            // skipped.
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
    public PostTrainingMirrorUIState redact(PostTrainingMirrorUIState value) {
      Builder builder = value.newBuilder();
      // Redaction clears only the unknown fields; both strings are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
