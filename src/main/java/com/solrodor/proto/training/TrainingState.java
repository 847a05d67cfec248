/*
 * Enumeration of training states with protobuf wire numbers 0 to 6 and a Wire enum adapter.
 */
package com.solrodor.proto.training;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TrainingState implements WireEnum {
  TRAINING_STATE_UNKNOWN(0),

  STARTED(1),

  TRAINER_EXITED(2),

  USER_EXITED(3),

  ON_TIME(4),

  DELAYED(5),

  ENDED(6);

  public static final ProtoAdapter<TrainingState> ADAPTER = ProtoAdapter.newEnumAdapter(TrainingState.class);

  private final int value;

  TrainingState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns the constant for a wire number, for example DELAYED for 5, or null for any number
   * outside 0 to 6.
   */
  public static TrainingState fromValue(int value) {
    switch (value) {
      case 0: return TRAINING_STATE_UNKNOWN;
      case 1: return STARTED;
      case 2: return TRAINER_EXITED;
      case 3: return USER_EXITED;
      case 4: return ON_TIME;
      case 5: return DELAYED;
      case 6: return ENDED;
      default: return null;
    }
  }
}
