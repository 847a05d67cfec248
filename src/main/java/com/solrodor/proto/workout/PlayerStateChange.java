// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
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

public final class PlayerStateChange extends Message<PlayerStateChange, PlayerStateChange.Builder> {
  public static final ProtoAdapter<PlayerStateChange> ADAPTER = new ProtoAdapter_PlayerStateChange();

  private static final long serialVersionUID = 0L;

  public static final PlayerState DEFAULT_STATE = PlayerState.PLAYER_STATE_UNKNOWN;

  @WireField(
      tag = 1,
      adapter = "com.solrodor.proto.workout.PlayerState#ADAPTER"
  )
  public final PlayerState state;

  public PlayerStateChange(PlayerState state) {
    this(state, ByteString.EMPTY);
  }

  public PlayerStateChange(PlayerState state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.state = state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.state = state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PlayerStateChange)) return false;
    PlayerStateChange o = (PlayerStateChange) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(state, o.state);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (state != null ? state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (state != null) builder.append(", state=").append(state);
    return builder.replace(0, 2, "PlayerStateChange{").append('}').toString();
  }

  private static final class ProtoAdapter_PlayerStateChange extends ProtoAdapter<PlayerStateChange> {
    ProtoAdapter_PlayerStateChange() {
      super(FieldEncoding.LENGTH_DELIMITED, PlayerStateChange.class);
    }

    @Override
    public int encodedSize(PlayerStateChange value) {
      return (value.state != null ? PlayerState.ADAPTER.encodedSizeWithTag(1, value.state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PlayerStateChange value) throws IOException {
      if (value.state != null) PlayerState.ADAPTER.encodeWithTag(writer, 1, value.state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PlayerStateChange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.state(PlayerState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public PlayerStateChange redact(PlayerStateChange value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PlayerStateChange, Builder> {
    public PlayerState state;

    public Builder() {
    }

    public Builder state(PlayerState state) {
      this.state = state;
      return this;
    }

    @Override
    public PlayerStateChange build() {
      return new PlayerStateChange(state, super.buildUnknownFields());
    }
  }
}
