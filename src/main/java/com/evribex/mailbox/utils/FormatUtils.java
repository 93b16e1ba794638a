/*
 * Static helpers that turn timestamps of the form yyyy-MM-dd HH:mm:ss, read as UTC, into display
 * text: relative labels (Today, Yesterday, a weekday, or a calendar date from seven days on),
 * short dates and 12-hour times. The class also title-cases text and formats a fixed phone number.
 * getItemDate and formatDate read the user's zone from the user object stored in Preferences.
 * getItemDate shifts both the item time and the current time through getTimeDifference before
 * counting days. getUpdatedTime counts days with daysBetween and names weekdays with getDayName.
 */
package com.evribex.mailbox.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;

import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class FormatUtils {
    /**
     * Counts whole calendar days between the item and now, both shifted into the user's zone, then
     * picks a label: one day back gives Yesterday, three gives the weekday name, seven or more
     * gives MM/dd/yyyy. The user object is used without a null check, and unparsable text throws
     * ParseException.
     */
    public static String getItemDate(Context context, String date) throws ParseException {
        Preferences preferences = new Preferences(context);
        UserModel user = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);

        String itemTimeZoneDate = getTimeDifference(user.getTimeZoneAbbreviation(), date);

        // Only the yyyy-MM-dd prefix is parsed, as UTC midnight, so the subtraction below is an
        // exact multiple of a day with no daylight-saving offset.
        SimpleDateFormat dayParser = new SimpleDateFormat("yyyy-MM-dd");
        dayParser.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Now is first written as UTC text because getTimeDifference expects UTC input before it
        // shifts the time.
        String nowTimeZoneDate = getTimeDifference(user.getTimeZoneAbbreviation(), utcFormat.format(new Date()));
        // There are 86,400,000 ms in a day, so two midnights three days apart give 259,200,000 /
        // 86,400,000 = 3.
        long days = (dayParser.parse(nowTimeZoneDate).getTime() - dayParser.parse(itemTimeZoneDate).getTime())
                / (24 * 60 * 60 * 1000);

        if (days >= 7) {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            try {
                return formatter.format(parser.parse(itemTimeZoneDate));
            } catch (ParseException e) {
                return "";
            }
        } else {
            // Day counts 2 to 6 fall to the weekday name, and so do negative counts from an item
            // dated after today.
            switch ((int) days) {
                case 0:
                    return "Today";
                case 1:
                    return "Yesterday";
                default:
                    SimpleDateFormat dayName = new SimpleDateFormat("EEEE");
                    dayName.setTimeZone(TimeZone.getTimeZone("UTC"));
                    return dayName.format(dayParser.parse(itemTimeZoneDate));
            }
        }
    }

    // Converts a UTC timestamp into the given time zone (device default when null)
    public static String getTimeDifference(String userTimezone, String itemTime) throws ParseException {

        // A null zone means the device zone; TimeZone.getTimeZone falls back to GMT for an ID it
        // does not recognise.
        TimeZone userTZ;
        if (userTimezone == null)
            userTZ = TimeZone.getDefault();
        else
            userTZ = TimeZone.getTimeZone(userTimezone);

        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = parser.parse(itemTime);

        // Switching the zone after parsing makes format render the same instant in the target
        // zone: 12:00:00 UTC becomes 07:00:00 in a zone at UTC-5.
        parser.setTimeZone(userTZ);

        return parser.format(date);
    }

    /**
     * Under seven days, the result is Today, Yesterday or a weekday, followed by "at" and the
     * time. From seven days on, it is a locale short date followed by "at" and the time. If the
     * text cannot be parsed, only "Updated " is returned.
     */
    public static String getUpdatedTime(String format) {
        String date = "";

        long days = daysBetween(format);

        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date sinceDate = parser.parse(format);
            if (days >= 7)
                date = DateFormat.getDateInstance(DateFormat.SHORT).format(sinceDate) + " at " + timeFormat.format(sinceDate);
            else {
                switch ((int) days) {
                    case 0:
                        date = "Today";
                        break;
                    case 1:
                        date = "Yesterday";
                        break;
                    default:
                        date = getDayName(format);
                        break;
                }
                date += " at " + timeFormat.format(sinceDate);
            }
        } catch (ParseException e) {
        }

        return "Updated " + date;
    }

    /**
     * Converts 24-hour text such as 14:05:00 to 2:05 PM in an English locale. Both formats use the
     * device zone, so no shift happens, and unparsable text gives an empty string.
     */
    public static String getTimeFormat(String time) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format = new SimpleDateFormat("h:mm a");
        String timeFormatted = "";
        try {
            timeFormatted = format.format(timeFormat.parse(time));
        } catch (ParseException e) {
        }

        return timeFormatted;
    }

    // Whole days between the given UTC timestamp and today, or -1 if it can't be parsed
    private static long daysBetween(String format) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date fromDate = parser.parse(format);
            // The deprecated setters work in the device zone, so both dates move to local
            // midnight. The milliseconds left on nowDate are dropped by the integer division.
            fromDate.setHours(0);
            fromDate.setMinutes(0);
            fromDate.setSeconds(0);
            Date nowDate = new Date();
            nowDate.setHours(0);
            nowDate.setMinutes(0);
            nowDate.setSeconds(0);
            long diff = nowDate.getTime() - fromDate.getTime();
            long diffDays = diff / (24 * 60 * 60 * 1000);
            return diffDays;
        } catch (ParseException e) {
        }
        return -1;
    }

    /**
     * The EEEE formatter keeps the device zone, so a UTC time near midnight can name the
     * neighbouring day. A parse failure gives an empty string.
     */
    private static String getDayName(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date dateFormat = parser.parse(date);
            SimpleDateFormat format = new SimpleDateFormat("EEEE");

            return format.format(dateFormat);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Uppercases the first non-whitespace character after whitespace and lowercases the rest, so
     * hELLO wORLD becomes Hello World. Punctuation does not start a word, so o'NEIL becomes
     * O'neil. Null returns null.
     */
    public static String toTitleCase(String givenString) {
        if (givenString == null) {
            return null;
        }

        StringBuilder stringBuffer = new StringBuilder(givenString);
        int stringLength = stringBuffer.length();
        boolean wasWhiteSpace = true;
        for (int i = 0; i < stringLength; i++) {
            char ch = stringBuffer.charAt(i);
            if (wasWhiteSpace) {
                if (!Character.isWhitespace(ch)) {

                    stringBuffer.setCharAt(i, Character.toTitleCase(ch));
                    wasWhiteSpace = false;
                }
            } else {
                if (Character.isWhitespace(ch)) {
                    wasWhiteSpace = true;
                } else {

                    stringBuffer.setCharAt(i, Character.toLowerCase(ch));
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Any exception, including a missing user object or unparsable text, yields an empty string
     * instead of MM/dd/yyyy in the user's zone.
     */
    public static String formatDate(Context context, String dateString) {
        Preferences preferences = new Preferences(context);
        UserModel user = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        try {
            TimeZone userTZ;
            if (user.getTimeZoneAbbreviation() == null)
                userTZ = TimeZone.getDefault();
            else
                userTZ = TimeZone.getTimeZone(user.getTimeZoneAbbreviation());
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
            formatter.setTimeZone(userTZ);

            return formatter.format(parser.parse(dateString));
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Formats a fixed number with US rules on API 21 and later, where the two-argument
     * formatNumber exists; older devices get the raw digits.
     */
    public static String formatPhoneNumber() {
        String phone = "8005550100";
        PhoneNumberUtils phoneNumberUtil = new PhoneNumberUtils();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            phone = PhoneNumberUtils.formatNumber(phone, "US");
        }

        return phone;
    }
}
