package com.evribex.mailbox.utils

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.UserModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Utility class for date and time utilities
 */
object DateTimeFormatUtils {
    /*
     * SimpleDateFormat#
    SS    Milliseconds      Number       978
    ss    Seconds           Number       12
    mm    Minutes           Number       30
    HH    Hours             Number       0-23
    hh    Hours             Number       1-12
    a     AM/PM             Text         AM/PM
    dd    Day               Number       1-31
    EEE   Day name          Text         Mon,Tue,Wed...
    EEEE  Day name          Text         Monday
    MM    Month             Number       1-12
    MMM   Month             Text         Jan,Feb
    MMMM  Month Name        Text         January
    yyyy  Year              Number       2006
     * Valid formats: https://developer.android.com/reference/java/text/SimpleDateFormat
     */

    //Date Time Formatters
    const val BASE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val MONTH_DAY_YEAR_FORMAT = "MM/dd/yyyy"
    const val HOURS_MIN_AM_PM_FORMAT = "h:mm a"
    const val HOURS_MIN_SECONDS_FORMAT = "HH:mm:ss"
    const val GMT_OFFSET = "GMT%+03d:%02d"

    /**
     * Get formatted date with attached data and time info
     * @param date Date string is passed data
     * @return String is returned
     */
    fun getItemDate(date: String?): String {
        val userModel =
            SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel
        var zonedDate = ""
        zonedDate = toTimeZone(userModel.timeZoneAbbreviation, date)
        val dayCount = daysBetween(zonedDate)
        if (dayCount >= 7) { //More than 1 week
            //Simplified format of month day year
            val sdf =
                SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
            val monthDayYearFormat =
                SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, Locale.getDefault())
            return try {
                monthDayYearFormat.format(sdf.parse(zonedDate))
            } catch (e: ParseException) {
                ""
            }
        }
        return when (dayCount.toInt()) {
            0 -> "Today"
            1 -> "Yesterday"
            else -> getDayName(date) //Day
        }
    }

    /**
     * Get the final consolidation date
     * @param date String date param is passed
     * @return The date reformatted
     */
    fun getConsolidationDate(date: String?): String {
        val userModel =
            SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel
        val zonedDate = toTimeZone(userModel.timeZoneAbbreviation, date)

        //Simplified date month day year
        val sdf = SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
        val monthDayYearFormat = SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, Locale.getDefault())
        return try {
            monthDayYearFormat.format(sdf.parse(zonedDate))
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Convert a UTC date string to the given time zone (device default when none is given)
     * @param zone Time zone id, may be null
     * @param date Date is passed
     * @return The date in the target time zone
     */
    private fun toTimeZone(zone: String?, date: String?): String {
        var zonedDate = ""
        val timeZone = if (zone == null) {
            TimeZone.getDefault()
        } else {
            TimeZone.getTimeZone(zone)
        }
        val dateFormat = SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val input = try {
            dateFormat.parse(date)
        } catch (e: Exception) {
            return zonedDate
        }
        dateFormat.timeZone = timeZone
        zonedDate = dateFormat.format(input)
        return zonedDate
    }

    /**
     * Formatted date time for the updatedAt
     * @param date String is issued
     * @return Reformatted date in string
     */
    fun getUpdatedTime(date: String): String {
        var dateString = ""
        val dayCount = daysBetween(toTimeZone(null, date))
        //Date
        val dateFormat = SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
        val timeFormat = SimpleDateFormat(HOURS_MIN_SECONDS_FORMAT, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val d = dateFormat.parse(date)
            if (dayCount >= 7) { //More than 1 week
                dateString = DateFormat.getDateInstance(DateFormat.SHORT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d) +
                        " at " +
                        timeFormat.format(d)
            } else {
                //Day's time
                dateString = when (dayCount.toInt()) {
                    0 -> "Today"
                    1 -> "Yesterday"
                    else -> getDayName(date) //Day
                }
                dateString += " at " + timeFormat.format(d)
            }
        } catch (e: ParseException) {
        }
        dateString = "Updated $dateString"
        return dateString
    }

    /**
     * Get time requested date object
     * @param time Time input is passed
     * @return The reconstructed string
     */
    fun getTimeFormat(time: String?): String {
        var timeStamp: String
        //Date
        val dateFormat = SimpleDateFormat(HOURS_MIN_SECONDS_FORMAT, Locale.getDefault())
        val timeFormat = SimpleDateFormat(HOURS_MIN_SECONDS_FORMAT, Locale.getDefault())
        try {
            val d = dateFormat.parse(time)
            timeStamp = timeFormat.format(d)
        } catch (e: ParseException) {
            timeStamp = ""
        }
        return timeStamp
    }

    /**
     * Function to obtain the days difference
     * @param date String is passed
     * @return Long  value is returned
     */
    private fun daysBetween(date: String?): Long {
        var dayCount = -1L
        val dateFormat = SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getDefault()
        try {
            val localDate = dateFormat.parse(date)
            localDate.hours = 0
            localDate.minutes = 0
            localDate.seconds = 0
            val today = Date()
            today.hours = 0
            today.minutes = 0
            today.seconds = 0
            dayCount = (today.time - localDate.time) / (1000 * 60 * 60 * 24)
        } catch (e: ParseException) {
        }
        return dayCount
    }

    /**
     * Get day from requested timestamp name
     * @param date Date string is needed
     * @return The weekday name is returned
     */
    private fun getDayName(date: String?): String {
        val dateFormat =
            SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
        var dayOfWeek = ""
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val d = dateFormat.parse(date)
            val dayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
            dayOfWeek = dayFormat.format(d) //Thursday
        } catch (e: Exception) {
        }
        return dayOfWeek
    }

    /**
     * Create the title case string from params
     * @param str String is supplied
     * @return Title cased string, or null when the input is null
     */
    fun toTitleCase(str: String?): String? {
        if (str == null) {
            return null
        }
        var isCaps = true
        val builder = StringBuilder(str)
        val strLen = builder.length
        for (i in 0 until strLen) {
            val c = builder[i]
            if (isCaps) {
                if (!Character.isWhitespace(c)) {
                    // First character of a word becomes title case
                    builder.setCharAt(i, Character.toTitleCase(c))
                    isCaps = false
                }
            } else {
                if (Character.isWhitespace(c)) {
                    // Whitespace ends the current word
                    isCaps = true
                } else {
                    // All other characters of a word become lowercase
                    builder.setCharAt(i, Character.toLowerCase(c))
                }
            }
        }
        return builder.toString()
    }

    /**
     * Call to format date after fetching it from preferences
     * @param date String containing date
     * @return Formatted string
     */
    fun formatDate(date: String?): String {
        val userModel =
            SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel
        var formattedDate = ""
        try {
            val timezone: TimeZone
            timezone = if (userModel.timeZoneAbbreviation == null) {
                TimeZone.getDefault()
            } else {
                TimeZone.getTimeZone(userModel.timeZoneAbbreviation)
            }

            //Simplified date month / day / year
            val sdf = SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val format = SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, Locale.getDefault())
            format.timeZone = timezone
            formattedDate = format.format(sdf.parse(date))
        } catch (ignored: Exception) {
        }
        return formattedDate
    }

    /**
     * Convert a date string to the effective date convention
     * @param date Date string in the base format
     * @return "Effective Date: " followed by MM/dd/yyyy, or empty when the date can't be parsed
     */
    fun convertTimeToMonthDayYear(date: String): String {
        val inputFormat = SimpleDateFormat(BASE_DATE_FORMAT, Locale.getDefault())
        val outputFormat = SimpleDateFormat(MONTH_DAY_YEAR_FORMAT, Locale.getDefault())
        var formattedDate: Date? = null
        try {
            formattedDate = inputFormat.parse(date)
        } catch (ignored: Exception) {
        }
        return if (formattedDate != null) {
            "Effective Date: " + outputFormat.format(formattedDate)
        } else {
            ""
        }
    } //CONVERT TIME TO MONTH , DAY ,YEAR FORMAT

    /**
     * Convert time to 24 hour format
     * @param time String in 12 hour designation is given
     * @return String in military standard time is return in HH:mm:ss format
     * @throws ParseException Thrown if string is invalid
     */
    fun convertTimeTo24HourFormat(time: String): String {
        var twenty24Hrs = ""
        //Date
        val dateFormat = SimpleDateFormat(HOURS_MIN_AM_PM_FORMAT, Locale.US)
        val d = dateFormat.parse(time)
        val cal = Calendar.getInstance()
        if (d != null) {
            cal.time = d
        } else {
            return twenty24Hrs
        }
        val hrs24 = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]
        twenty24Hrs = String.format("%02d:%02d:00", hrs24, min)
        return twenty24Hrs
    }

    /**
     * Using the value given for the time zone and offset, output the current time in invariant format for that time zone
     * @param timeZoneText String is passed for the time zone to be reflecting on
     * @return String containing current time in HH:mm:ss format
     */
    fun getCurrentTimeInTimeZone(timeZoneText: String): String {
        var currentTime = ""

        //Resolve the zone, then use its offset to render the time
        val timeZone = TimeZone.getTimeZone(timeZoneText)
        //Get the offset
        val utc = TimeZone.getTimeZone(timeZone.id)
        val offset = timeZone.getOffset(System.currentTimeMillis())
        val hours = offset / 1000 / 60 / 60
        // The sign is carried by the hours, so the minutes stay positive
        val minutes = Math.abs(offset / 1000 / 60 % 60)
        val sdf = SimpleDateFormat(HOURS_MIN_SECONDS_FORMAT, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone(timeZone.id)
        val rightNow = Calendar.getInstance(TimeZone.getTimeZone(String.format(GMT_OFFSET, hours, minutes)))
        //Format
        currentTime = String.format("%02d:%02d:%02d", rightNow[Calendar.HOUR_OF_DAY], rightNow[Calendar.MINUTE], rightNow[Calendar.SECOND], rightNow[Calendar.MILLISECOND])
        return currentTime
    }

    /**
     * Format the date as short day of week, day of month and short month name
     * @param year 4 digit year
     * @param monthOfYear Enumerated month of year
     * @param dayOfMonth Plain old Day of month
     * @return Final string date after conversion
     */
    fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val date = Calendar.getInstance()
        date[year, monthOfYear] = dayOfMonth
        val dateOfWeek = date.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH)
        val month = date.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)
        return "$dateOfWeek, " + dayOfMonth + " " + month
    }

    /**
     * Get the time difference depending on sdk API version
     * @param time Date string is passed
     * @return Pre-formatted output string result
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun getTimeDifferenceForApiHigherThanO(context : Context, time: String): String {AndroidThreeTen.init(context)
        val currentTime: LocalDateTime
        val createdTime: LocalDateTime
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        createdTime = LocalDateTime.parse(time, format)
        currentTime = LocalDateTime.now(ZoneId.of("UTC"))
        return if (ChronoUnit.MONTHS.between(createdTime, currentTime) > 0) {
            ChronoUnit.MONTHS.between(createdTime, currentTime).toString() + "mo"
        } else if (ChronoUnit.WEEKS.between(createdTime, currentTime) > 0) {
            ChronoUnit.WEEKS.between(createdTime, currentTime).toString() + "w"
        } else if (ChronoUnit.DAYS.between(createdTime, currentTime) > 0) {
            ChronoUnit.DAYS.between(createdTime, currentTime).toString() + "d"
        } else if (ChronoUnit.HOURS.between(createdTime, currentTime) > 0) {
            ChronoUnit.HOURS.between(createdTime, currentTime).toString() + "h"
        } else if (ChronoUnit.MINUTES.between(createdTime, currentTime) > 0) {
            ChronoUnit.MINUTES.between(createdTime, currentTime).toString() + "m"
        } else if (ChronoUnit.SECONDS.between(createdTime, currentTime) > 0) {
            ChronoUnit.SECONDS.between(createdTime, currentTime).toString() + "s"
        } else {
            "0s"
        }
    }

    /**
     * Get time difference dependent upon API level
     * @param time Date string is given
     * @return Formatted string is returned
     * @throws ParseException Exception is possible on input
     */
    fun getTimeDifferenceForApiLessThanO(time: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        val address_activated_at = format.parse(time)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val currentLocalTime = calendar.time
        val diff: Long
        if (address_activated_at != null) {
            diff = address_activated_at.time
        } else {
            return ""
        }
        val different = currentLocalTime.time - address_activated_at.time

        // A month is counted as four weeks
        val elapsedMonths = TimeUnit.MILLISECONDS.toDays(different) / 7 / 4
        val elapsedDays = TimeUnit.MILLISECONDS.toDays(different)
        val elapsedWeeks = elapsedDays / 7
        val elapsedHours = TimeUnit.MILLISECONDS.toHours(different) % 24
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(different) % 60
        val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(different) % 60
        var timeDifference = ""
        if (elapsedMonths > 0) {
            timeDifference = elapsedMonths.toString() + "mo"
        } else if (elapsedWeeks > 0) {
            timeDifference = elapsedWeeks.toString() + "w"
        } else if (elapsedDays > 0) {
            timeDifference = elapsedDays.toString() + "d"
        } else if (elapsedHours > 0) {
            timeDifference = elapsedHours.toString() + "h"
        } else if (elapsedMinutes > 0) {
            timeDifference = elapsedMinutes.toString() + "m"
        } else if (elapsedSeconds > 0) {
            timeDifference = elapsedSeconds.toString() + "s"
        } else {
            timeDifference = "0s"
        }
        return timeDifference
    }

    /**
     * Get the current UTC date time in the base format
     * @return Formatted date time string in the UTC zone
     */
    val currentDateTimeInUTC: String
        get() {
            val currentDateTime = org.threeten.bp.LocalDateTime.now(ZoneOffset.UTC)
            val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            return currentDateTime.format(formatter)
        }
    /**
     * Get date time String
     * @return formatted date string
     */
    val dateTimeFormatted: String
        get() {
            val currentDateTime = OffsetDateTime.now(ZoneOffset.UTC)
            val formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            return currentDateTime.format(formatter)
        }
}
