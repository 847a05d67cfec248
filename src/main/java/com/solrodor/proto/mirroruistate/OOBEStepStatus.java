/*
 * Lists the OOBE step statuses DEFAULT, IN_PROGRESS and DONE with wire numbers 0, 1 and 2, and
 * supplies the Wire adapter that OOBEMirrorUIState uses for its status field.
 */
package com.solrodor.proto.mirroruistate;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OOBEStepStatus implements WireEnum {
  DEFAULT(0),

  IN_PROGRESS(1),

  DONE(2);

  /**
   * Decoding any other number through this adapter throws EnumConstantNotFoundException, which the
   * message decoder catches.
   */
  public static final ProtoAdapter<OOBEStepStatus> ADAPTER = ProtoAdapter.newEnumAdapter(OOBEStepStatus.class);

  private final int value;

  OOBEStepStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static OOBEStepStatus fromValue(int value) {
    switch (value) {
      case 0: return DEFAULT;
      case 1: return IN_PROGRESS;
      case 2: return DONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
