/*
 * Lists the camera-on device states carried in the status field of preview responses, each mapped
 * to a fixed wire number.
 */
package com.solrodor.proto.cameraon;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Camera-on device status
 */
public enum CameraOnStatus implements WireEnum {
  UNDEFINED_STATUS(0),

  ACTIVE(1),

  INACTIVE(2),

  ERROR(3);

  public static final ProtoAdapter<CameraOnStatus> ADAPTER = ProtoAdapter.newEnumAdapter(CameraOnStatus.class);

  private final int value;

  private CameraOnStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CameraOnStatus fromValue(int value) {
    // Only 0 through 3 map to constants, so any other number, such as 4, yields null.
    switch (value) {
      case 0: return UNDEFINED_STATUS;
      case 1: return ACTIVE;
      case 2: return INACTIVE;
      case 3: return ERROR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
