/*
 * Declares only an empty class with no members or behaviour.
 */
package com.evribex.mailbox.bases

class BaseRemoteUseCaseKt
