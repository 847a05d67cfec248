// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.workout;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MirrorVideoSize implements WireEnum {
  MIRROR_VIDEO_SIZE_UNKNOWN(0),

  DEFAULT(1),

  LARGE(2),

  SMALL(3);

  public static final ProtoAdapter<MirrorVideoSize> ADAPTER = ProtoAdapter.newEnumAdapter(MirrorVideoSize.class);

  private final int value;

  MirrorVideoSize(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static MirrorVideoSize fromValue(int value) {
    switch (value) {
      case 0: return MIRROR_VIDEO_SIZE_UNKNOWN;
      case 1: return DEFAULT;
      case 2: return LARGE;
      case 3: return SMALL;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
