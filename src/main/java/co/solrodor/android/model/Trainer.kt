package co.solrodor.android.model

/**
 * List members are null when the backend leaves them out; callers read them with orEmpty().
 */
interface Trainer {
  val id: String?
  val name: String?
  val bio: String?
  val mantra: String?
  val thumb: Image?
  val trainerImage: Image?
  val trainerImages: List<TrainerImage>?
  val facebook: String?
  val twitter: String?
  val instagram: String?
  var gearItems: List<Thing>?
  var questions: List<Question>?
  val likes: List<Thing>?
  val jams: List<Thing>?
}
