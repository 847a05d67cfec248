// Code generated in the Wire 2.2 Java style; do not edit.
// Source file: com/solrodor/proto/protocol.proto
package com.solrodor.proto.survey;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SurveyReviewStep implements WireEnum {
  SURVEY_REVIEW_STEP_UNKNOWN(0),

  DONE(1);

  public static final ProtoAdapter<SurveyReviewStep> ADAPTER = ProtoAdapter.newEnumAdapter(SurveyReviewStep.class);

  private final int value;

  SurveyReviewStep(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static SurveyReviewStep fromValue(int value) {
    switch (value) {
      case 0: return SURVEY_REVIEW_STEP_UNKNOWN;
      case 1: return DONE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
