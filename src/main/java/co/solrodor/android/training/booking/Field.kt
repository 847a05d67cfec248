/*
 * One id and value pair sent in a TrainingRequest's fields list.
 */
package co.solrodor.android.training.booking

data class Field(var id: Int, var value: String)
