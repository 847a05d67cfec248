package co.solrodor.android.shared

import android.text.Layout

/**
 * Returns the explicit alignment of the layout. If the text has more than one alignment, returns
 * `MIXED`.
 */
fun Layout.getExplicitAlignment(): ExplicitLayoutAlignment {
    // An empty layout reports LEFT, not MIXED.
    if (lineCount == 0) {
        return ExplicitLayoutAlignment.LEFT
    }

    val explicitAlignments = mutableListOf<ExplicitLayoutAlignment>()
    repeat(lineCount) {
        getLineExplicitAlignment(it)?.let(explicitAlignments::add)
    }

    val distinctAlignments = explicitAlignments.distinct()

    return if (distinctAlignments.size > 1) {
        ExplicitLayoutAlignment.MIXED
    } else {
        // When every line shares one alignment, that alignment is returned. LEFT only covers an
        // empty list.
        distinctAlignments.firstOrNull() ?: ExplicitLayoutAlignment.LEFT
    }
}

private fun Layout.getLineExplicitAlignment(lineNumber: Int): ExplicitLayoutAlignment? {
    val count = lineCount
    if (!(lineNumber in 0 until count)) {
        return null
    }
    val isLTR = getParagraphDirection(lineNumber) == Layout.DIR_LEFT_TO_RIGHT
    val paragraphAlignment = getParagraphAlignment(lineNumber)

    return when {
        // ALIGN_RIGHT and ALIGN_LEFT are matched by name
        paragraphAlignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
        paragraphAlignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
        paragraphAlignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
        // ALIGN_NORMAL and ALIGN_OPPOSITE depend on paragraph direction. NORMAL is left in LTR
        // paragraphs and OPPOSITE is right.
        isLTR && paragraphAlignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.LEFT
        isLTR && paragraphAlignment == Layout.Alignment.ALIGN_OPPOSITE -> ExplicitLayoutAlignment.RIGHT
        // In non-LTR paragraphs NORMAL means right. OPPOSITE there falls through to LEFT.
        paragraphAlignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.RIGHT
        else -> ExplicitLayoutAlignment.LEFT
    }
}
