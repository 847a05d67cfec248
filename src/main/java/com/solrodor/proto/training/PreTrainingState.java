/*
 * Enumeration of pre-training states with their protobuf wire numbers 0 to 6, used by field 1 of
 * PreTrainingRequest through ADAPTER.
 */
package com.solrodor.proto.training;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PreTrainingState implements WireEnum {
  PRE_TRAINING_STATE_UNKNOWN(0),

  WAITING_FOR_TRAINER(1),

  TRAINER_RUNNING_LATE(2),

  USER_RUNNING_LATE(3),

  READY(4),

  USER_CANCELED(5),

  TRAINER_CANCELED(6);

  public static final ProtoAdapter<PreTrainingState> ADAPTER = ProtoAdapter.newEnumAdapter(PreTrainingState.class);

  /**
   * The wire number returned by getValue and written when encoding.
   */
  private final int value;

  PreTrainingState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Maps a wire number back to its constant; a number outside 0 to 6 gives null rather than an
   * exception.
   */
  public static PreTrainingState fromValue(int value) {
    switch (value) {
      case 0: return PRE_TRAINING_STATE_UNKNOWN;
      case 1: return WAITING_FOR_TRAINER;
      case 2: return TRAINER_RUNNING_LATE;
      case 3: return USER_RUNNING_LATE;
      case 4: return READY;
      case 5: return USER_CANCELED;
      case 6: return TRAINER_CANCELED;
      default: return null;
    }
  }
}
