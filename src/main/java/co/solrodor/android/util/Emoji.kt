/*
 * Pairs each emoji drawable with the EmojiType that it stands for. Lookups go by type, not by
 * constant name, and some names differ from their type: GRINNING maps to SMILEY_FACE, and
 * SMILEY_FACE maps to HEART_EYES.
 */
package co.solrodor.android.util

import co.solrodor.android.R
import com.solrodor.proto.training.EmojiType

enum class Emoji(val icon: Int, val type: EmojiType) {
    GRINNING(R.drawable.ic_icon_grinning, EmojiType.SMILEY_FACE),
    SMILEY_FACE(R.drawable.ic_icon_smiley_face_w_heart, EmojiType.HEART_EYES),
    WEARY(R.drawable.ic_icon_weary, EmojiType.TIRED_FACE),
    TEARS_OF_JOY(R.drawable.ic_icon_tears_of_joy, EmojiType.TEARS_OF_JOY),
    SKULL(R.drawable.ic_icon_skull, EmojiType.SKULL),
    LIKE(R.drawable.ic_icon_like, EmojiType.THUMBS_UP),
    DISLIKE(R.drawable.ic_icon_dislike, EmojiType.THUMBS_DOWN),
    FLEXED_BICEPS(R.drawable.ic_icon_flexed_biceps, EmojiType.FLEXED_BICEPS),
    QUESTION_EXCLAMATION(R.drawable.ic_icon_question_exclamation, EmojiType.EXCLAMATION_QUESTION_MARK),
    ICON_100(R.drawable.ic_icon_100, EmojiType.HUNDRED_POINTS),
    FIRE(R.drawable.ic_icon_fire, EmojiType.FIRE),
    TROPHY(R.drawable.ic_icon_trophy, EmojiType.TROPHY);

    companion object {
        /**
         * Scans the entries in declaration order and returns the first with this type, or null if
         * none has it.
         */
        private fun forType(type: EmojiType): Emoji? = Emoji.values().firstOrNull { it.type == type }

        /**
         * Converts the numeric id to an EmojiType with fromValue, then looks up the entry for that
         * type.
         */
        fun forEmojiId(id: Int): Emoji? {
            val type: EmojiType = EmojiType.fromValue(id)
            return Emoji.forType(type)
        }
    }
}
