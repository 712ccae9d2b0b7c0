// Placeholder until ACC brings app/location/view/ProfileEditPresenter.kt
package app.location.view

import app.service.MemberService

class ProfileEditPresenter(val memberService: MemberService)
