/*
 * Estimates calories for one exercise and adds the optional recap burn given at construction. A
 * positive average heart rate selects a formula that uses age, weight and sex; any other value
 * falls back to minutes times a burn rate.
 */
package co.solrodor.android.utils.workoututil

class WorkoutCaloriesCalculator(
  private val userAge: Int,
  private val userWeight: Int,
  private val isMale: Boolean,
  private val workoutRecapCaloricBurn: Float?
) {

  fun getWorkoutCalories(exerciseAvgHeartRate: Float?, completedMinInExercise: Float, caloricBurnRate: Float): Float {
    // A null, zero, negative or NaN average heart rate fails this check and uses the rate-based
    // estimate.
    val exerciseCal =
      if (exerciseAvgHeartRate != null && exerciseAvgHeartRate > 0) {
        calculateCaloriesWHRData(exerciseAvgHeartRate, completedMinInExercise)
      } else {
        calculateCaloriesWNoHRData(completedMinInExercise, caloricBurnRate)
      }
    // The recap burn is added to every exercise result when set. For example, 240 from the rate
    // branch plus a recap of 50 returns 290.
    return if (workoutRecapCaloricBurn != null) {
      exerciseCal + workoutRecapCaloricBurn
    } else {
      exerciseCal
    }
  }

  fun calculateCaloriesWHRData(exerciseAvgHeartRate: Float, completedMinInExercise: Float): Float {
    val calories: Float
    val kcalMinutesVal: Float
    if (isMale) {
      kcalMinutesVal = userAge * 0.2017f + userWeight * 0.09036f + exerciseAvgHeartRate * 0.6309f - 55.0969f
    } else {
      kcalMinutesVal = userAge * 0.074f - userWeight * 0.05741f + exerciseAvgHeartRate * 0.4472f - 20.4022f
    }
    // The per-minute value is scaled by minutes and divided by 4.184. Results below zero are
    // returned as they are.
    calories = kcalMinutesVal * completedMinInExercise / 4.184f
    return calories
  }

  fun calculateCaloriesWNoHRData(completedMinInExercise: Float, caloricBurnRate: Float): Float {
    // For example, 30 minutes at a rate of 8 gives 240.
    val calories: Float = completedMinInExercise * caloricBurnRate
    return calories
  }
}
