/*
 * Empty class used as the data type of a workout rating response.
 */
package co.solrodor.android.postworkout.model

class FeedbackResponse
