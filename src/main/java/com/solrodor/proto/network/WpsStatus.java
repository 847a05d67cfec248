/*
 * Maps the four WPS status numbers 0 to 3 to constants for the status field of WpsStatusResponse;
 * getValue gives the wire number back and fromValue returns null for any other number.
 */
package com.solrodor.proto.network;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum WpsStatus implements WireEnum {
  WPS_STATUS_UNKNOWN(0),

  WPS_STARTED(1),

  WPS_CONNECTED(2),

  WPS_ERROR(3);

  public static final ProtoAdapter<WpsStatus> ADAPTER = ProtoAdapter.newEnumAdapter(WpsStatus.class);

  private final int value;

  private WpsStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static WpsStatus fromValue(int value) {
    switch (value) {
      case 0: return WPS_STATUS_UNKNOWN;
      case 1: return WPS_STARTED;
      case 2: return WPS_CONNECTED;
      case 3: return WPS_ERROR;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
