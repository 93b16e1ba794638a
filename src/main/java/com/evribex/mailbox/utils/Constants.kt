package com.evribex.mailbox.utils

import java.util.Locale

object Constants {

    /** The brand stores whose extra settings the login screen loads (298 for the Package Go brand). */
    const val STORE_ID_6 = 6
    const val STORE_ID_298 = 298

    /** Backend error codes (errors[0].code). */
    const val INVALID_CODE_ERROR = 19 // a wrong authenticator-app code
    const val STORE_NOT_FOUND = 89 // the chosen store (address) does not exist, as in sign-up
    const val TOKEN_NEEDS_VERIFICATION = 13 // a login token whose two-factor check is still open

    /**
     * A user's enabled two-factor types come as one character per type ("10": SMS on, app off).
     */
    const val OPTION_TWO_FA_ENABLED = '1'
    const val OPTION_TWO_FA_DISABLED = '0'

    /** Store business days use java.util.Calendar's day numbers (1 = Sunday). */
    @JvmField
    val DayIdToValue: Map<Int, String> = mapOf(
        1 to "Sunday",
        2 to "Monday",
        3 to "Tuesday",
        4 to "Wednesday",
        5 to "Thursday",
        6 to "Friday",
        7 to "Saturday"
    )

    /** User and recipient titles, in the order the title spinners offer them. */
    @JvmField
    val UserTitleValueToId: Map<String, Int> = mapOf(
        "Mr." to 1,
        "Mrs." to 2,
        "Ms." to 3,
        "Miss" to 4,
        "Dr." to 5
    )

    @JvmField
    val UserTitleIdToValue: Map<Int, String> = UserTitleValueToId.entries.associate { it.value to it.key }

    /**
     * Relationship of a user to the account owner on USPS Form 1583. Employees (3) and others (4)
     * file their own identity documents and addresses.
     */
    @JvmField
    val userRelationIdMapper: Map<String, Int> = mapOf(
        "Child under age 18" to 1,
        "Spouse" to 2,
        "Employee" to 3,
        "Other" to 4
    )

    @JvmField
    val userRelationValueMapper: Map<Int, String> = userRelationIdMapper.entries.associate { it.value to it.key }

    private const val SELECT_DOCUMENT_TYPE = "Select Document Type"

    /**
     * Identity documents USPS accepts for Form 1583. The first one must carry a photo; the second
     * may also prove the address. The same type has the same id in every list, and the first entry
     * is the spinner's "nothing chosen" item.
     */
    @JvmField
    val DocumentValueToId1: Map<String, Int> = mapOf(
        SELECT_DOCUMENT_TYPE to 0,
        "Driver's License" to 1,
        "State ID Card" to 2,
        "Passport" to 3,
        "Armed Forces ID" to 4,
        "Government ID" to 5,
        "University ID" to 6,
        "Corporate ID" to 7,
        "Alien Registration Card" to 8,
        "Certificate of Naturalization" to 9
    )

    @JvmField
    val DocumentValueToId2: Map<String, Int> = DocumentValueToId1 + mapOf(
        "Lease" to 10,
        "Mortgage or Deed of Trust" to 11,
        "Voter Registration Card" to 12,
        "Vehicle Registration Card" to 13,
        "Home or Vehicle Insurance Policy" to 14
    )

    /** The single list of the older USPS screen, where "Other" asks for the document's name. */
    @JvmField
    val DocumentValueToId: Map<String, Int> = DocumentValueToId2 + ("Other" to 15)

    @JvmField
    val DocumentIdToValue1: Map<Int, String> = DocumentValueToId1.entries.associate { it.value to it.key }

    @JvmField
    val DocumentIdToValue2: Map<Int, String> = DocumentValueToId2.entries.associate { it.value to it.key }

    @JvmField
    val DocumentIdToValue: Map<Int, String> = DocumentValueToId.entries.associate { it.value to it.key }

    /** ISO 3166 two-letter country codes to their English names. */
    @JvmField
    val countryCodeToName: Map<String, String> = Locale.getISOCountries().associateWith { code ->
        Locale("", code).getDisplayCountry(Locale.US)
    }
}
