package app.lib.common.util

import java.util.Formatter
import java.util.Locale

/**
 * Shared buffers for formatting media durations; callers clear formatBuilder before each use.
 * The five time arguments are hours, minutes, minutes within the hour, seconds, seconds within
 * the minute.
 */
object FormatHelper {
    @JvmField
    val formatBuilder = StringBuilder()

    @JvmField
    val timeArgs = arrayOfNulls<Any>(5)

    @JvmField
    val formatter = Formatter(formatBuilder, Locale.getDefault())
}
