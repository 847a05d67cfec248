/*
 * Holds the mirror UI's player state for a workout as an immutable Wire protobuf message, with
 * workoutId under tag 1, state under tag 2 and id under tag 3, all optional. Instances come from
 * the constructors or from a Builder filled field by field and finished with build(); newBuilder()
 * turns an instance back into an editable Builder. The nested adapter, published as ADAPTER,
 * serialises only the non-null fields and then the retained unknown bytes. It decodes by filling a
 * Builder, so unrecognised tags and unknown PlayerState numbers are preserved across a decode and
 * re-encode.
 */
package com.solrodor.proto.mirroruistate;

import com.solrodor.proto.workout.PlayerState;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PlayerMirrorUIState extends Message<PlayerMirrorUIState, PlayerMirrorUIState.Builder> {
  public static final ProtoAdapter<PlayerMirrorUIState> ADAPTER = new ProtoAdapter_PlayerMirrorUIState();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are only published for callers; neither build() nor decode() applies them, so
   * an absent field stays null.
   */
  public static final String DEFAULT_WORKOUTID = "";

  public static final PlayerState DEFAULT_STATE = PlayerState.PLAYER_STATE_UNKNOWN;

  public static final Integer DEFAULT_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String workoutId;

  @WireField(
      tag = 2,
      adapter = "com.solrodor.proto.workout.PlayerState#ADAPTER"
  )
  public final PlayerState state;

  /**
   * A uint32 held in a signed Java Integer: values above Integer.MAX_VALUE appear as negative
   * numbers.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer id;

  public PlayerMirrorUIState(String workoutId, PlayerState state, Integer id) {
    this(workoutId, state, id, ByteString.EMPTY);
  }

  public PlayerMirrorUIState(String workoutId, PlayerState state, Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.workoutId = workoutId;
    this.state = state;
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.workoutId = workoutId;
    builder.state = state;
    builder.id = id;
    // Carrying the unknown fields into the builder keeps data that this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PlayerMirrorUIState)) return false;
    PlayerMirrorUIState o = (PlayerMirrorUIState) other;
    // Unknown fields are compared too, so equal known fields alone do not make two messages equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(workoutId, o.workoutId)
        && Internal.equals(state, o.state)
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    // This reads the hash cache inherited from Message, where 0 means not yet computed; a genuine
    // hash of 0 is recomputed on every call. Because every field is final, the cached value never
    // goes stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (workoutId != null ? workoutId.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (workoutId != null) builder.append(", workoutId=").append(workoutId);
    if (state != null) builder.append(", state=").append(state);
    if (id != null) builder.append(", id=").append(id);
    // Each present field is prefixed with ", " and replace(0, 2, ...) turns the first prefix into
    // the class name. With state and id set, the result is PlayerMirrorUIState{state=S, id=7};
    // with nothing set, it is PlayerMirrorUIState{}.
    return builder.replace(0, 2, "PlayerMirrorUIState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PlayerMirrorUIState, Builder> {
    public String workoutId;

    public PlayerState state;

    public Integer id;

    public Builder workoutId(String workoutId) {
      this.workoutId = workoutId;
      return this;
    }

    public Builder state(PlayerState state) {
      this.state = state;
      return this;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    @Override
    public PlayerMirrorUIState build() {
      return new PlayerMirrorUIState(workoutId, state, id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PlayerMirrorUIState extends ProtoAdapter<PlayerMirrorUIState> {
    ProtoAdapter_PlayerMirrorUIState() {
      super(FieldEncoding.LENGTH_DELIMITED, PlayerMirrorUIState.class);
    }

    @Override
    public int encodedSize(PlayerMirrorUIState value) {
      // This has to agree byte for byte with encode: null fields count 0, and unknown fields add
      // their stored length.
      return (value.workoutId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.workoutId) : 0)
          + (value.state != null ? PlayerState.ADAPTER.encodedSizeWithTag(2, value.state) : 0)
          + (value.id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PlayerMirrorUIState value) throws IOException {
      if (value.workoutId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workoutId);
      if (value.state != null) PlayerState.ADAPTER.encodeWithTag(writer, 2, value.state);
      if (value.id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.id);
      // The retained unknown fields are appended last, as already-encoded bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PlayerMirrorUIState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This token must be passed to endMessage after nextTag returns -1, which closes this
      // message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Setters overwrite, so when a tag repeats the last occurrence wins.
          case 1: builder.workoutId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.state(PlayerState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A PlayerState number with no constant leaves state null and is stored as a varint
              // unknown field under tag 2, so it is written back on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.id(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded with the raw adapter for their wire type and kept as
            // unknown fields.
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
    public PlayerMirrorUIState redact(PlayerMirrorUIState value) {
      Builder builder = value.newBuilder();
      // Redaction removes only the unknown fields; workoutId, state and id pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
