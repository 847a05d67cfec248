/*
 * Lists the content states with their wire numbers, which must stay fixed because encoded data
 * refers to the states by number. fromValue maps a number to its constant through an explicit
 * switch and returns null for anything outside 0 to 10. A caller that receives a number from a
 * sender with more states therefore gets null rather than an error.
 */
package com.solrodor.proto.mirror;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ContentStatus implements WireEnum {
  CONTENT_STATUS_UNKNOWN(0),

  QUEUED(1),

  DOWNLOADING(2),

  DOWNLOADED(3),

  REMOVING(4),

  REMOVED(5),

  DOWNLOAD_FAIL(6),

  REMOVE_FAIL(7),

  NOT_AVAIL(8),

  NO_SPACE(9),

  NOT_DOWNLOADED(10);

  public static final ProtoAdapter<ContentStatus> ADAPTER = ProtoAdapter.newEnumAdapter(ContentStatus.class);

  private final int value;

  ContentStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static ContentStatus fromValue(int value) {
    switch (value) {
      case 0: return CONTENT_STATUS_UNKNOWN;
      case 1: return QUEUED;
      case 2: return DOWNLOADING;
      case 3: return DOWNLOADED;
      case 4: return REMOVING;
      case 5: return REMOVED;
      case 6: return DOWNLOAD_FAIL;
      case 7: return REMOVE_FAIL;
      case 8: return NOT_AVAIL;
      case 9: return NO_SPACE;
      case 10: return NOT_DOWNLOADED;
      default: return null;
    }
  }
}
