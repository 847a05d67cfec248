/*
 * Converts emoji reactions between identifiers: icon drawable to reaction drawable, EmojiType to
 * drawable, and numeric ids to shifted ids. Lookups by key return null on a miss.
 * getResourceForTypeValue reads emojiMap by position, so the order of its entries matters.
 */
package co.solrodor.android.util

import co.solrodor.android.R
import com.solrodor.proto.training.EmojiType

val emojiIconMap = mapOf(R.drawable.ic_icon_grinning to R.drawable.ic_grinning,
        R.drawable.ic_icon_smiley_face_w_heart to R.drawable.ic_smiley_face_w_heart,
        R.drawable.ic_icon_weary to R.drawable.ic_weary,
        R.drawable.ic_icon_tears_of_joy to R.drawable.ic_tears_of_joy,
        R.drawable.ic_icon_skull to R.drawable.ic_skull,
        R.drawable.ic_icon_like to R.drawable.ic_like,
        R.drawable.ic_icon_dislike to R.drawable.ic_dislike,
        R.drawable.ic_icon_flexed_biceps to R.drawable.ic_flexed_bicep,
        R.drawable.ic_icon_question_exclamation to R.drawable.ic_question_exclamation,
        R.drawable.ic_icon_100 to R.drawable.ic_100,
        R.drawable.ic_icon_fire to R.drawable.ic_fire,
        R.drawable.ic_icon_trophy to R.drawable.ic_trophy)

/**
 * mapOf keeps insertion order, and getResourceForTypeValue relies on it, so reordering these
 * entries changes what each index returns.
 */
val emojiMap = mapOf(EmojiType.SMILEY_FACE to R.drawable.ic_grinning,
        EmojiType.HEART_EYES to R.drawable.ic_smiley_face_w_heart,
        EmojiType.TIRED_FACE to R.drawable.ic_weary,
        EmojiType.TEARS_OF_JOY to R.drawable.ic_tears_of_joy,
        EmojiType.SKULL to R.drawable.ic_skull,
        EmojiType.THUMBS_UP to R.drawable.ic_like,
        EmojiType.THUMBS_DOWN to R.drawable.ic_dislike,
        EmojiType.FLEXED_BICEPS to R.drawable.ic_flexed_bicep,
        EmojiType.EXCLAMATION_QUESTION_MARK to R.drawable.ic_question_exclamation,
        EmojiType.HUNDRED_POINTS to R.drawable.ic_100,
        EmojiType.FIRE to R.drawable.ic_fire,
        EmojiType.TROPHY to R.drawable.ic_emoji_trophy)

/**
 * Returns null when reactionRes is not a key of emojiIconMap.
 */
fun getSlotReactionIcon(reactionRes: Int) = emojiIconMap[reactionRes]

/**
 * Id 0 gives the SMILEY_FACE drawable and 11 the TROPHY one; ids outside 0 to 11 throw
 * IndexOutOfBoundsException.
 */
fun getResourceForTypeValue(id: Int) = emojiMap.values.elementAt(id)

/**
 * Shifts ids down by one, with fixed results for 13, 14 and anything larger: 5 gives 4, 13 gives
 * 3, 20 gives 0.
 */
fun emojiTypeMatching(id: Int): Int {
    return when {
        id == 13 -> 3
        id == 14 -> 10
        id > 14 -> 0
        else -> id - 1
    }
}
