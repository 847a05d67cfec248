// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.workout;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PlayerState implements WireEnum {
  PLAYER_STATE_UNKNOWN(0),

  PLAYING(1),

  PAUSED(2);

  public static final ProtoAdapter<PlayerState> ADAPTER = ProtoAdapter.newEnumAdapter(PlayerState.class);

  private final int value;

  PlayerState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PlayerState fromValue(int value) {
    switch (value) {
      case 0: return PLAYER_STATE_UNKNOWN;
      case 1: return PLAYING;
      case 2: return PAUSED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
