/*
 * Inputs the email verification screen sends to VerifyEmailViewModel.onEvent.
 */
package com.bravemex.android.revamp.viewmodel

sealed class VerifyEmailEvent {
    class CheckCodeInput(val code: String) : VerifyEmailEvent()
    class InitData(val email: String, val flag: Int) : VerifyEmailEvent()
    object Resend: VerifyEmailEvent()
    class Verify(val code: String) : VerifyEmailEvent()
}
