package com.evribex.mailbox

import com.evribex.mailbox.bases.BaseNetworkErrorHandler
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.data.repository.UserRepository
import com.evribex.mailbox.domain.user_usecases.AuthenticateUserUseCase
import com.evribex.mailbox.model.model.body.AuthenticateBody
import com.evribex.mailbox.model.response.LoginResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2, data layer: the login use case as the app builds it, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class J02LoginTest : AppTest() {

    private fun login(email: String, password: String): Pair<LoginResponse?, ErrorWrapper?> {
        var answer: LoginResponse? = null
        var error: ErrorWrapper? = null
        var loading = true
        val body = AuthenticateBody(email).apply { this.password = password }
        AuthenticateUserUseCase(UserRepository(), BaseNetworkErrorHandler()).sendRequest(body) {
            onComplete { answer = it }
            onError { error = it }
            isLoading { loading = it }
        }
        waitFor { !loading }
        return answer to error
    }

    @Test
    fun rightPasswordLogsInAndWrongOneShowsTheServersError() {
        val (answer, noError) = login("alice", "Alice#2024")
        assertNull(noError)
        assertEquals("alice", answer!!.newLoginResponse.user.username)
        assertEquals(3, answer.newLoginResponse.token.split('.').size)

        val (noAnswer, error) = login("alice", "wrong")
        assertNull(noAnswer)
        assertEquals(401, error!!.responseCode)
        assertEquals("The username or password you entered is incorrect.", error.errors!![0].msg)
    }
}
