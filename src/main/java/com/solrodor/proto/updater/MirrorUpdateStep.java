/*
 * Lists the update stages reported for a mirror, each tied to a fixed protobuf number from 0 to
 * 11. ADAPTER encodes them as varints.
 */
package com.solrodor.proto.updater;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MirrorUpdateStep implements WireEnum {
  MIRROR_UPDATE_STEP_UNKNOWN(0),

  CHECKING(1),

  AVAILABLE(2),

  NOT_AVAILABLE(3),

  DOWNLOADING(4),

  INSTALLING(5),

  INSTALL_COMPLETE(6),

  INSTALL_FAILED(7),

  REBOOTING(8),

  DOWNLOAD_ERROR(9),

  VERSION_ERROR(10),

  NO_INTERNET_ERROR(11);

  public static final ProtoAdapter<MirrorUpdateStep> ADAPTER = ProtoAdapter.newEnumAdapter(MirrorUpdateStep.class);

  private final int value;

  MirrorUpdateStep(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Maps a wire number back to its constant and must list the same pairs as the constructor
   * arguments. Any number outside 0..11 returns null.
   */
  public static MirrorUpdateStep fromValue(int value) {
    switch (value) {
      case 0: return MIRROR_UPDATE_STEP_UNKNOWN;
      case 1: return CHECKING;
      case 2: return AVAILABLE;
      case 3: return NOT_AVAILABLE;
      case 4: return DOWNLOADING;
      case 5: return INSTALLING;
      case 6: return INSTALL_COMPLETE;
      case 7: return INSTALL_FAILED;
      case 8: return REBOOTING;
      case 9: return DOWNLOAD_ERROR;
      case 10: return VERSION_ERROR;
      case 11: return NO_INTERNET_ERROR;
      default: return null;
    }
  }
}
