package app.base

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts for the send-time picker and the bill queries.
 */
object DateFormatUtils {

    /** Today as yyyy-MM-dd, the form the send-time days carry. */
    @JvmStatic
    fun getTodayTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())

    /** A "yyyy-MM-dd HH:mm(:ss)" time as HH:mm; null when the text is not such a time. */
    @JvmStatic
    fun formatTime(time: String?): String? {
        if (time.isNullOrEmpty()) return null
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            try {
                val date = SimpleDateFormat(pattern, Locale.CHINA).parse(time) ?: continue
                return SimpleDateFormat("HH:mm", Locale.CHINA).format(date)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** Milliseconds as yyyy-MM-dd, the form the bill queries take. */
    @JvmStatic
    fun formatYMDTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
}
