/*
 * Protobuf enum whose constants carry wire numbers 0 to 3; ADAPTER writes getValue, and
 * Music.decode catches the error it raises for other numbers.
 */
package com.solrodor.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MusicType implements WireEnum {
  MUSIC_TYPE_UNKNOWN(0),

  FEED_FM(1),

  SPOTIFY(2),

  APPLE_MUSIC(3);

  public static final ProtoAdapter<MusicType> ADAPTER = ProtoAdapter.newEnumAdapter(MusicType.class);

  private final int value;

  MusicType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Gives null rather than throwing for numbers other than 0 to 3.
   */
  public static MusicType fromValue(int value) {
    switch (value) {
      case 0: return MUSIC_TYPE_UNKNOWN;
      case 1: return FEED_FM;
      case 2: return SPOTIFY;
      case 3: return APPLE_MUSIC;
      default: return null;
    }
  }
}
