/*
 * Defines the error codes carried in camera-on messages, each constant tied to a fixed wire number
 * that getValue returns and fromValue maps back.
 */
package com.solrodor.proto.cameraon;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CameraOnError implements WireEnum {
  UNDEFINED_ERROR(0),

  CAMERA_HARDWARE_ERROR(1),

  CAMERA_RECORDING_ERROR(2),

  WORKOUT_NO_CAMERA_ON_ERROR(3),

  INVALID_STATE_ERROR(4),

  NO_SPACE(5);

  /**
   * Wire's enum adapter encodes a constant as its getValue number, and decoding a number with no
   * constant throws EnumConstantNotFoundException, which the response decoder catches.
   */
  public static final ProtoAdapter<CameraOnError> ADAPTER = ProtoAdapter.newEnumAdapter(CameraOnError.class);

  private final int value;

  private CameraOnError(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static CameraOnError fromValue(int value) {
    switch (value) {
      case 0: return UNDEFINED_ERROR;
      case 1: return CAMERA_HARDWARE_ERROR;
      case 2: return CAMERA_RECORDING_ERROR;
      case 3: return WORKOUT_NO_CAMERA_ON_ERROR;
      case 4: return INVALID_STATE_ERROR;
      case 5: return NO_SPACE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
