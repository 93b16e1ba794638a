/*
 * Keeps only the session attributes whose name is not blank and at most 200 characters and whose
 * value is at most 10,000 characters, and returns them in a new map. Each dropped key is logged at
 * debug level through Timber.
 */
package app.session

import timber.log.Timber

internal class SessionAttributeFilter {

    fun filterSessionAttributes(sessionAttributes: Map<String, String>): Map<String, String> {
        return sessionAttributes.filter { sessionAttribute ->
            isValidEntry(sessionAttribute)
        }
    }

    private fun isValidAttributeName(attributeName: String): Boolean {
        if (attributeName.isBlank()) return false
        if (attributeName.length > permittedAttributeNameLength) return false
        return true
    }

    private fun isValidEntry(sessionAttribute: Map.Entry<String, String>): Boolean {
        // && short-circuits, so the value is not checked once the name fails; for example, a blank
        // key with any value is removed.
        val validValue = isValidAttributeName(sessionAttribute.key) &&
                isValidAttributeValue(sessionAttribute.value)

        if (!validValue) {
            Timber.d("Session Attribute {${sessionAttribute.key}} removed as it failed validation")
        }

        return validValue
    }

    private fun isValidAttributeValue(value: String): Boolean {
        if (value.length > permittedAttributeValueLength) return false
        return true
    }

    @Suppress("MagicNumber")
    companion object {
        private const val permittedAttributeNameLength = 200
        private const val permittedAttributeValueLength = 10_000
    }
}
