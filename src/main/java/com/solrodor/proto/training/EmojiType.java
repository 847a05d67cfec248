// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.training;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EmojiType implements WireEnum {
  EMOJI_TYPE_UNKNOWN(0),

  THUMBS_UP(1),

  THUMBS_DOWN(2),

  FIRE(3),

  FLEXED_BICEPS(4),

  HEART_EYES(5),

  HUNDRED_POINTS(6),

  SKULL(7),

  SMILEY_FACE(8),

  TEARS_OF_JOY(9),

  TIRED_FACE(10),

  TROPHY(11),

  EXCLAMATION_QUESTION_MARK(12);

  public static final ProtoAdapter<EmojiType> ADAPTER = ProtoAdapter.newEnumAdapter(EmojiType.class);

  private final int value;

  EmojiType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static EmojiType fromValue(int value) {
    switch (value) {
      case 0: return EMOJI_TYPE_UNKNOWN;
      case 1: return THUMBS_UP;
      case 2: return THUMBS_DOWN;
      case 3: return FIRE;
      case 4: return FLEXED_BICEPS;
      case 5: return HEART_EYES;
      case 6: return HUNDRED_POINTS;
      case 7: return SKULL;
      case 8: return SMILEY_FACE;
      case 9: return TEARS_OF_JOY;
      case 10: return TIRED_FACE;
      case 11: return TROPHY;
      case 12: return EXCLAMATION_QUESTION_MARK;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
