/*
 * Turns one stored integer, kind, into one object built from target each time invoke runs. Most
 * kinds inflate a layout with the target activity's layoutInflater and look up every required
 * child id in a fixed order. They build a binding only if every id is found, and otherwise throw
 * NullPointerException naming the first absent id. The other kinds build adapters or helper
 * objects from target, decode, run or invalidate it, return it unchanged, or iterate over it as an
 * array. target and kind never change and nothing is cached, so target's runtime class must match
 * the cast its kind applies.
 */
package app.ui.binding

import app.binding.ActivityVoucherBinding
import coil.decode.BitmapFactoryDecoder
import kotlinx.coroutines.runBlocking
import app.binding.BookListScreenBinding
import app.binding.BookYearArticleBinding
import app.binding.FabBinding
import app.binding.ListScreenBinding
import app.binding.NewReleaseBinding
import app.binding.NewspaperBinding
import app.binding.NotificationDetailBinding
import app.binding.AlvinorMemberStatusBinding
import app.binding.AlvinorSettingStatusBinding
import app.binding.AlvinorSettingSubmitBinding
import app.binding.ProfileEditBinding
import app.binding.VerifyEmailBinding
import app.binding.VoucherYearbookDetailBinding
import app.binding.WelcomeWhiteLabelBinding
import app.binding.ZineBinding
import app.book.listing.BookPublisherActionHandler
import app.book.ui2.BookActivityObserver
import app.bookpublisher.ui.BookBannerAdapter
import app.bookpublisher.ui.ItemState
import app.adapter3.ClickListenerHolder
import app.adapter3.PublisherAdapter
import app.library.lastread.LastReadAdapter
import kotlin.Function0 as ZeroArgFunction
import booklist.BookAdapter
import downloads.DownloadAdapter
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity
import com.bravemex.android.revamp.ui.article.BookYearArticleActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorFragment
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity
import com.bravemex.android.revamp.ui.notification.NotificationDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorSettingStatusMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberActivity
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity
import com.bravemex.android.revamp.ui.setting.voucher.VoucherActivity
import com.bravemex.android.revamp.ui.setting.voucher.VoucherYearbookDetailActivity
import com.bravemex.android.revamp.ui.welcome.WelcomeWhiteLabelActivity
import com.bravemex.android.revamp.viewmodel.ActionRunnable
import com.bravemex.android.zine.ZineDetailActivity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.bravemex.android.R
import androidx.viewbinding.ViewBindings as ViewLookup
import kotlin.jvm.internal.iterator

/**
 * Builds the view binding, adapter or value selected by [kind] for [target] when invoked.
 */
class ScreenFactory(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : ZeroArgFunction<Any?> {
  /**
   * Returns Any? because the branches produce unrelated types: a binding, an adapter, a helper
   * object, Unit, the target itself or an Iterator. The caller has to know which type its kind
   * yields and cast the result itself. No branch catches anything. A target of the wrong class
   * (ClassCastException), an absent view (NullPointerException) or an exception from a constructor
   * or a decode call all leave invoke unchanged. Every call repeats the whole build, so two calls
   * on the same instance inflate two separate view trees and create two separate adapters.
   */
  public override fun invoke(): Any? {
    // kind is matched only against 0 through 27. Any other value, negative ones included, reaches
    // the else branch, which casts target to Array<Any?> and returns an Iterator over it. The
    // numbers are not grouped by result type: binding kinds are interleaved with adapter, action
    // and pass-through kinds. Adding a kind therefore means taking an unused number and adding a
    // branch, and the existing numbers must stay as they are for callers that already pass them.
    return when (kind) {
      0 -> {
          val flag = AlvinorMemberStatusActivity.STABLE_FLAG
          // The activity's own layoutInflater is used, so the views are inflated with the
          // activity's context and theme. Passing a null parent with attachToRoot false returns
          // the layout's root unattached, and the root's layout_ attributes are not resolved
          // against any parent. The root's class is checked only at the very end, when it is cast
          // for the binding constructor. A layout whose root is a different class is therefore
          // inflated and searched in full before it fails.
          val view = (target as AlvinorMemberStatusActivity).layoutInflater.inflate(R.layout.activity_alvinor_member_status, null, false)
          // lastId always holds the id whose lookup is running when the chain gives up, so the
          // exception names the first view that is missing. It starts at the first id because that
          // lookup runs before any reassignment. Each later step sets lastId before its own
          // findById, and that order has to stay. If an assignment were moved after its lookup, a
          // failure would report the previous view's id. For example, if buttonAjukanKeanggotaan
          // and buttonLogout are found but buttonStatusPengajuan is not, lastId is
          // R.id.buttonStatusPengajuan when the chain yields null. getResourceName then turns it
          // into a "package:id/name" string, so the message reads "Missing required view with ID:
          // com.bravemex.android:id/buttonStatusPengajuan".
          var lastId = R.id.buttonAjukanKeanggotaan

          // run makes the nested lookups one expression. It yields the binding when every id
          // resolves and null as soon as one does not, and the elvis after the closing brace turns
          // that null into the exception. Lookups stop at the first miss, so each call reports at
          // most one absent id even when several are gone. Only after that one is restored does
          // the next call report the next one.
          run {
            // findChildViewById returns null when no view with this id is found, and that null
            // drives the else branches. The cast to MaterialButton? is a separate check. If a view
            // with this id exists but has another class, the cast throws ClassCastException
            // instead of producing the Missing required view message, and lastId plays no part in
            // that failure.
            val buttonAjukanKeanggotaan = ViewLookup.findChildViewById<View>(view, R.id.buttonAjukanKeanggotaan) as MaterialButton?
            if (buttonAjukanKeanggotaan != null) {
              lastId = R.id.buttonLogout
              val buttonLogout = ViewLookup.findChildViewById<View>(view, R.id.buttonLogout) as MaterialButton?
              if (buttonLogout != null) {
                lastId = R.id.buttonStatusPengajuan
                val buttonStatusPengajuan = ViewLookup.findChildViewById<View>(view, R.id.buttonStatusPengajuan) as MaterialButton?
                if (buttonStatusPengajuan != null) {
                  lastId = R.id.center_vertical_spacer
                  // center_vertical_spacer is required as a Space but is not among the arguments
                  // given to AlvinorMemberStatusBinding below. Deleting it from the layout still
                  // makes this kind throw, even though the binding never receives it.
                  val centerVerticalSpacer = ViewLookup.findChildViewById<View>(view, R.id.center_vertical_spacer) as Space?
                  if (centerVerticalSpacer != null) {
                    lastId = R.id.homeButton
                    val homeButton = ViewLookup.findChildViewById<View>(view, R.id.homeButton) as MaterialButton?
                    if (homeButton != null) {
                      lastId = R.id.imageViewAppLogo
                      val imageViewAppLogo = ViewLookup.findChildViewById<View>(view, R.id.imageViewAppLogo) as ImageView?
                      if (imageViewAppLogo != null) {
                        lastId = R.id.textViewGreeting
                        val textViewGreeting = ViewLookup.findChildViewById<View>(view, R.id.textViewGreeting) as TextView?
                        if (textViewGreeting != null) {
                          lastId = R.id.textViewInfoMessage
                          val textViewInfoMessage = ViewLookup.findChildViewById<View>(view, R.id.textViewInfoMessage) as TextView?
                          if (textViewInfoMessage != null) {
                            lastId = R.id.textViewUserEmailBottom
                            val textViewUserEmailBottom = ViewLookup.findChildViewById<View>(view, R.id.textViewUserEmailBottom) as TextView?
                            if (textViewUserEmailBottom != null) {
                              lastId = R.id.textViewUserNameBottom
                              val textViewUserNameBottom = ViewLookup.findChildViewById<View>(view, R.id.textViewUserNameBottom) as TextView?
                              if (textViewUserNameBottom != null) {
                                // The children follow lookup order after the root, with
                                // centerVerticalSpacer left out. The root cast to ConstraintLayout
                                // runs only after all ten lookups succeed. A layout whose root is,
                                // for example, a LinearLayout is searched completely and then
                                // fails with ClassCastException, not with the missing-view
                                // message.
                                AlvinorMemberStatusBinding(
                                  view as ConstraintLayout,
                                  buttonAjukanKeanggotaan,
                                  buttonLogout,
                                  buttonStatusPengajuan,
                                  homeButton,
                                  imageViewAppLogo,
                                  textViewGreeting,
                                  textViewInfoMessage,
                                  textViewUserEmailBottom,
                                  textViewUserNameBottom
                                )
                              } else {
                                // Each else branch yields null without throwing. The throw happens
                                // once, after run returns, so every missing-view failure in this
                                // kind leaves through the same elvis and reports whatever id
                                // lastId holds at that moment.
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      1 -> {
          val flag = AlvinorSettingStatusMemberActivity.STABLE_FLAG
          // Kind 1 checks only three ids (list, text_no_data, toolbar), but the lastId rule is the
          // same. For example, a layout that has list but lacks text_no_data reports text_no_data,
          // because lastId was moved to it just before its lookup returned null.
          val view = (target as AlvinorSettingStatusMemberActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_status_member, null, false)
          var lastId = R.id.list

          run {
            val list = ViewLookup.findChildViewById<View>(view, R.id.list) as RecyclerView?
            if (list != null) {
              lastId = R.id.text_no_data
              val textNoData = ViewLookup.findChildViewById<View>(view, R.id.text_no_data) as TextView?
              if (textNoData != null) {
                lastId = R.id.toolbar
                val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                if (toolbar != null) {
                  // AlvinorSettingStatusBinding takes textNoData first and the ConstraintLayout
                  // root second, unlike the other bindings here, which start with the root.
                  // Arguments are positional, so they must follow that constructor's parameter
                  // order, not the order of the lookups above. Neighbouring parameters have
                  // different view types, so a swapped pair fails to compile instead of binding
                  // the wrong view.
                  AlvinorSettingStatusBinding(
                    textNoData,
                    view as ConstraintLayout,
                    list,
                    toolbar
                  )
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      2 -> {
          val flag = AlvinorSettingSubmitMemberActivity.STABLE_FLAG
          val view = (target as AlvinorSettingSubmitMemberActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_submit_member, null, false)
          var lastId = R.id.btn_claim

          run {
            // btn_claim and button_cancel must both be MaterialButton. A plain Button carrying
            // either id passes the null check and then fails this cast with ClassCastException.
            val btnClaim = ViewLookup.findChildViewById<View>(view, R.id.btn_claim) as MaterialButton?
            if (btnClaim != null) {
              lastId = R.id.button_cancel
              val buttonCancel = ViewLookup.findChildViewById<View>(view, R.id.button_cancel) as MaterialButton?
              if (buttonCancel != null) {
                lastId = R.id.image_logo_alvinor
                val imageLogoAlvinor = ViewLookup.findChildViewById<View>(view, R.id.image_logo_alvinor) as ImageView?
                if (imageLogoAlvinor != null) {
                  // text_code_invite_label, text_info_claim and text_title are looked up but not
                  // passed to AlvinorSettingSubmitBinding. They are still required: removing any of
                  // them from the layout makes this branch throw with that id.
                  lastId = R.id.text_code_invite_label
                  val textCodeInviteLabel = ViewLookup.findChildViewById<View>(view, R.id.text_code_invite_label) as TextView?
                  if (textCodeInviteLabel != null) {
                    lastId = R.id.text_email
                    val textEmail = ViewLookup.findChildViewById<View>(view, R.id.text_email) as TextView?
                    if (textEmail != null) {
                      lastId = R.id.text_info_claim
                      val textInfoClaim = ViewLookup.findChildViewById<View>(view, R.id.text_info_claim) as TextView?
                      if (textInfoClaim != null) {
                        lastId = R.id.text_input_code
                        // text_input_code is cast to TextInputLayout, the outer wrapper, not to an
                        // EditText. The id must therefore sit on the TextInputLayout element in
                        // the layout. Moving it to the inner field would make this cast fail at
                        // runtime.
                        val textInputCode = ViewLookup.findChildViewById<View>(view, R.id.text_input_code) as TextInputLayout?
                        if (textInputCode != null) {
                          lastId = R.id.text_name
                          val textName = ViewLookup.findChildViewById<View>(view, R.id.text_name) as TextView?
                          if (textName != null) {
                            lastId = R.id.text_title
                            val textTitle = ViewLookup.findChildViewById<View>(view, R.id.text_title) as TextView?
                            if (textTitle != null) {
                              // Nine children are looked up but only six reach
                              // AlvinorSettingSubmitBinding after the root. They keep their lookup
                              // order, with the three views named in the earlier comment skipped.
                              AlvinorSettingSubmitBinding(
                                view as ConstraintLayout,
                                btnClaim,
                                buttonCancel,
                                imageLogoAlvinor,
                                textEmail,
                                textInputCode,
                                textName
                              )
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      3 -> {
          val flag = VerifyEmailActivity.STABLE_FLAG
          // Kind 3 walks nineteen ids, the second longest chain after kind 19, yet
          // VerifyEmailBinding receives only six children. constraintLayout, the three hint_
          // texts, input_1 to input_6, input_code_holder, login_form_holder and text_sign_up are
          // required and never passed on. Removing or renaming any of them in the layout still
          // makes this kind throw with that id.
          val view = (target as VerifyEmailActivity).layoutInflater.inflate(R.layout.activity_verify_email, null, false)
          var lastId = R.id.btn_resend_code

          run {
            // btn_resend_code is cast to TextView, not Button. A Button also satisfies the cast
            // because Button extends TextView, so the layout may use either class for this id.
            val btnResendCode = ViewLookup.findChildViewById<View>(view, R.id.btn_resend_code) as TextView?
            if (btnResendCode != null) {
              lastId = R.id.constraintLayout
              val constraintLayout = ViewLookup.findChildViewById<View>(view, R.id.constraintLayout) as ConstraintLayout?
              if (constraintLayout != null) {
                lastId = R.id.edit_code
                val editCode = ViewLookup.findChildViewById<View>(view, R.id.edit_code) as EditText?
                if (editCode != null) {
                  lastId = R.id.email_button
                  val emailButton = ViewLookup.findChildViewById<View>(view, R.id.email_button) as Button?
                  if (emailButton != null) {
                    lastId = R.id.hint_code_verify
                    val hintCodeVerify = ViewLookup.findChildViewById<View>(view, R.id.hint_code_verify) as TextView?
                    if (hintCodeVerify != null) {
                      lastId = R.id.hint_email
                      val hintEmail = ViewLookup.findChildViewById<View>(view, R.id.hint_email) as TextView?
                      if (hintEmail != null) {
                        lastId = R.id.hint_not_received
                        val hintNotReceived = ViewLookup.findChildViewById<View>(view, R.id.hint_not_received) as TextView?
                        if (hintNotReceived != null) {
                          lastId = R.id.input_1
                          // input_1 to input_6 are checked in numeric order, so when several are
                          // absent the lowest-numbered one is reported. For example, with input_3
                          // and input_5 both gone, lastId is R.id.input_3 when the chain yields
                          // null, and input_5 is reported only after input_3 is restored.
                          val input1 = ViewLookup.findChildViewById<View>(view, R.id.input_1) as EditText?
                          if (input1 != null) {
                            lastId = R.id.input_2
                            val input2 = ViewLookup.findChildViewById<View>(view, R.id.input_2) as EditText?
                            if (input2 != null) {
                              lastId = R.id.input_3
                              val input3 = ViewLookup.findChildViewById<View>(view, R.id.input_3) as EditText?
                              if (input3 != null) {
                                lastId = R.id.input_4
                                val input4 = ViewLookup.findChildViewById<View>(view, R.id.input_4) as EditText?
                                if (input4 != null) {
                                  lastId = R.id.input_5
                                  val input5 = ViewLookup.findChildViewById<View>(view, R.id.input_5) as EditText?
                                  if (input5 != null) {
                                    lastId = R.id.input_6
                                    val input6 = ViewLookup.findChildViewById<View>(view, R.id.input_6) as EditText?
                                    if (input6 != null) {
                                      lastId = R.id.input_code_holder
                                      val inputCodeHolder = ViewLookup.findChildViewById<View>(view, R.id.input_code_holder) as ConstraintLayout?
                                      if (inputCodeHolder != null) {
                                        lastId = R.id.login_form_holder
                                        val loginFormHolder = ViewLookup.findChildViewById<View>(view, R.id.login_form_holder) as ConstraintLayout?
                                        if (loginFormHolder != null) {
                                          lastId = R.id.progress_loading
                                          // progress_loading is cast to ConstraintLayout, not
                                          // ProgressBar, and it is one of the six views handed to
                                          // VerifyEmailBinding. Its element in the layout must be
                                          // a ConstraintLayout or a subclass of it for this branch
                                          // to succeed.
                                          val progressLoading = ViewLookup.findChildViewById<View>(view, R.id.progress_loading) as ConstraintLayout?
                                          if (progressLoading != null) {
                                            lastId = R.id.register_button
                                            val registerButton = ViewLookup.findChildViewById<View>(view, R.id.register_button) as Button?
                                            if (registerButton != null) {
                                              lastId = R.id.text_sign_up
                                              val textSignUp = ViewLookup.findChildViewById<View>(view, R.id.text_sign_up) as TextView?
                                              if (textSignUp != null) {
                                                lastId = R.id.toolbar
                                                val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                                                if (toolbar != null) {
                                                  // The six children kept are, in order,
                                                  // btnResendCode, editCode, emailButton,
                                                  // progressLoading, registerButton and toolbar. They
                                                  // follow the root and keep their lookup order.
                                                  VerifyEmailBinding(
                                                    view as ConstraintLayout,
                                                    btnResendCode,
                                                    editCode,
                                                    emailButton,
                                                    progressLoading,
                                                    registerButton,
                                                    toolbar
                                                  )
                                                } else {
                                                  null
                                                }
                                              } else {
                                                null
                                              }
                                            } else {
                                              null
                                            }
                                          } else {
                                            null
                                          }
                                        } else {
                                          null
                                        }
                                      } else {
                                        null
                                      }
                                    } else {
                                      null
                                    }
                                  } else {
                                    null
                                  }
                                } else {
                                  null
                                }
                              } else {
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      4 -> {
          val flag = BookYearArticleActivity.STABLE_FLAG
          val view = (target as BookYearArticleActivity).layoutInflater.inflate(R.layout.book_year_article_activity, null, false)
          // Kind 4 requires ten children, and BookYearArticleBinding receives all ten in the order
          // they are looked up. Adding a view means adding a lookup step and an argument at
          // matching positions.
          var lastId = R.id.iv_photo_one

          run {
            // The four photo ids are looked up in alphabetical order (one, profile, three, two),
            // not in numeric order. With iv_photo_two and iv_photo_three both absent, the message
            // names iv_photo_three first.
            val ivPhotoOne = ViewLookup.findChildViewById<View>(view, R.id.iv_photo_one) as ShapeableImageView?
            if (ivPhotoOne != null) {
              lastId = R.id.iv_photo_profile
              val ivPhotoProfile = ViewLookup.findChildViewById<View>(view, R.id.iv_photo_profile) as ShapeableImageView?
              if (ivPhotoProfile != null) {
                lastId = R.id.iv_photo_three
                val ivPhotoThree = ViewLookup.findChildViewById<View>(view, R.id.iv_photo_three) as ShapeableImageView?
                if (ivPhotoThree != null) {
                  lastId = R.id.iv_photo_two
                  val ivPhotoTwo = ViewLookup.findChildViewById<View>(view, R.id.iv_photo_two) as ShapeableImageView?
                  if (ivPhotoTwo != null) {
                    lastId = R.id.layout_main
                    // layout_main must be a NestedScrollView and layout_no_internet a FrameLayout.
                    // Both are passed on, so changing either element's class in the layout means
                    // changing the cast here and the matching parameter of BookYearArticleBinding
                    // together.
                    val layoutMain = ViewLookup.findChildViewById<View>(view, R.id.layout_main) as NestedScrollView?
                    if (layoutMain != null) {
                      lastId = R.id.layout_no_internet
                      val layoutNoInternet = ViewLookup.findChildViewById<View>(view, R.id.layout_no_internet) as FrameLayout?
                      if (layoutNoInternet != null) {
                        lastId = R.id.list_event_photos
                        val listEventPhotos = ViewLookup.findChildViewById<View>(view, R.id.list_event_photos) as RecyclerView?
                        if (listEventPhotos != null) {
                          lastId = R.id.toolbar
                          val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                          if (toolbar != null) {
                            lastId = R.id.tv_impression
                            val tvImpression = ViewLookup.findChildViewById<View>(view, R.id.tv_impression) as TextView?
                            if (tvImpression != null) {
                              lastId = R.id.tv_release_date
                              val tvReleaseDate = ViewLookup.findChildViewById<View>(view, R.id.tv_release_date) as TextView?
                              if (tvReleaseDate != null) {
                                BookYearArticleBinding(
                                  view as ConstraintLayout,
                                  ivPhotoOne,
                                  ivPhotoProfile,
                                  ivPhotoThree,
                                  ivPhotoTwo,
                                  layoutMain,
                                  layoutNoInternet,
                                  listEventPhotos,
                                  toolbar,
                                  tvImpression,
                                  tvReleaseDate
                                )
                              } else {
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      5 -> {
          val defaultCode = ProfileSettingActivity.defaultCode
          // Kind 5 does not walk ids here. It hands the activity's layoutInflater to
          // ProfileEditBinding.inflate and returns whatever that call returns. Any check for
          // absent views happens inside that call, not through a lastId chain in this class.
          ProfileEditBinding.inflate((target as ProfileSettingActivity).layoutInflater)
        }
      6 -> {
          val activity = target as BookActivity
          // items.size is read once, when invoke runs, and passed as an Int. Later additions to or
          // removals from activity.items do not change the count this BookAdapter received. An
          // empty list passes 0.
          val size = activity.items.size
          // A new BookActivityObserver, built from the same activity and 0, is created on every
          // invoke. Two adapters built by repeated calls therefore never share a listener object.
          val listener = BookActivityObserver(activity, 0)
            BookAdapter(activity, size, listener)
        }
      7 -> {
          val flag = VoucherActivity.DEFAULT_VALUE
          // Kind 7 inflates activity_new_voucher, whose root must be a LinearLayout rather than
          // the ConstraintLayout most other kinds expect. The cast at the end checks this only
          // after tab, toolbar and voc_view_page are all found.
          val view = (target as VoucherActivity).layoutInflater.inflate(R.layout.activity_new_voucher, null, false)
          var lastId = R.id.tab

          run {
            val tab = ViewLookup.findChildViewById<View>(view, R.id.tab) as TabLayout?
            if (tab != null) {
              lastId = R.id.toolbar
              val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
              if (toolbar != null) {
                lastId = R.id.voc_view_page
                // voc_view_page is cast to the older ViewPager class, not ViewPager2. A layout
                // that switched this id to ViewPager2 would pass the null check and then fail this
                // cast.
                val vocViewPage = ViewLookup.findChildViewById<View>(view, R.id.voc_view_page) as ViewPager?
                if (vocViewPage != null) {
                  ActivityVoucherBinding(
                    view as LinearLayout,
                    tab,
                    toolbar,
                    vocViewPage
                  )
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      8 -> {
          val flag = VoucherYearbookDetailActivity.STABLE_FLAG
          // Kind 8 checks eight children, from image_qr through toolbar, and passes all eight on
          // in that order. For example, with text_copy present but text_copy_with_message absent,
          // lastId is R.id.text_copy_with_message and the message names that id.
          val view = (target as VoucherYearbookDetailActivity).layoutInflater.inflate(R.layout.activity_detail_voucher_yearbook, null, false)
          var lastId = R.id.image_qr

          run {
            // The cast is to plain ImageView, so any ImageView subclass in the layout,
            // ShapeableImageView included, satisfies it.
            val imageQr = ViewLookup.findChildViewById<View>(view, R.id.image_qr) as ImageView?
            if (imageQr != null) {
              lastId = R.id.text_code
              val textCode = ViewLookup.findChildViewById<View>(view, R.id.text_code) as TextView?
              if (textCode != null) {
                lastId = R.id.text_code_info
                val textCodeInfo = ViewLookup.findChildViewById<View>(view, R.id.text_code_info) as TextView?
                if (textCodeInfo != null) {
                  lastId = R.id.text_copy
                  val textCopy = ViewLookup.findChildViewById<View>(view, R.id.text_copy) as TextView?
                  if (textCopy != null) {
                    lastId = R.id.text_copy_with_message
                    val textCopyWithMessage = ViewLookup.findChildViewById<View>(view, R.id.text_copy_with_message) as TextView?
                    if (textCopyWithMessage != null) {
                      lastId = R.id.text_name
                      val textName = ViewLookup.findChildViewById<View>(view, R.id.text_name) as TextView?
                      if (textName != null) {
                        lastId = R.id.text_school
                        val textSchool = ViewLookup.findChildViewById<View>(view, R.id.text_school) as TextView?
                        if (textSchool != null) {
                          lastId = R.id.toolbar
                          val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                          if (toolbar != null) {
                            VoucherYearbookDetailBinding(
                              view as ConstraintLayout,
                              imageQr,
                              textCode,
                              textCodeInfo,
                              textCopy,
                              textCopyWithMessage,
                              textName,
                              textSchool,
                              toolbar
                            )
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      9 -> {
          // The fragment is wrapped in a BookPublisherActionHandler with 1 as its second argument.
          // That handler is wrapped in a ClickListenerHolder, and the holder is given to
          // PublisherAdapter. All three objects are created anew on each invoke.
          val listener = BookPublisherActionHandler(target as BookPublisherFragment, 1)
            PublisherAdapter(ClickListenerHolder(listener))
        }
      10 -> {
          val flag = WelcomeWhiteLabelActivity.STABLE_FLAG
          val view = (target as WelcomeWhiteLabelActivity).layoutInflater.inflate(R.layout.activity_welcome_whitelabel, null, false)
          var lastId = R.id.button_next

          run {
            val buttonNext = ViewLookup.findChildViewById<View>(view, R.id.button_next) as MaterialButton?
            if (buttonNext != null) {
              lastId = R.id.icon_devices
              // icon_devices must exist as an ImageView but is not passed to
              // WelcomeWhiteLabelBinding, which receives five children: buttonNext, logoHeader,
              // textContent, textFooter and textSubtitle. Removing icon_devices from the layout
              // still makes this kind throw.
              val iconDevices = ViewLookup.findChildViewById<View>(view, R.id.icon_devices) as ImageView?
              if (iconDevices != null) {
                lastId = R.id.logo_header
                val logoHeader = ViewLookup.findChildViewById<View>(view, R.id.logo_header) as ImageView?
                if (logoHeader != null) {
                  lastId = R.id.text_content
                  val textContent = ViewLookup.findChildViewById<View>(view, R.id.text_content) as TextView?
                  if (textContent != null) {
                    lastId = R.id.text_footer
                    val textFooter = ViewLookup.findChildViewById<View>(view, R.id.text_footer) as TextView?
                    if (textFooter != null) {
                      lastId = R.id.text_subtitle
                      val textSubtitle = ViewLookup.findChildViewById<View>(view, R.id.text_subtitle) as TextView?
                      if (textSubtitle != null) {
                        WelcomeWhiteLabelBinding(
                          view as ConstraintLayout,
                          buttonNext,
                          logoHeader,
                          textContent,
                          textFooter,
                          textSubtitle
                        )
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      // Kind 11 returns target with no cast. It is the only kind that accepts a target of any
      // class, and the only one that returns null when target is null. Every other branch, the
      // else branch included, casts target to a non-null type first.
      11 -> target
      12 -> {
          val listener = target as BookBannerAdapter
            // isCarousel and clickListener are read from the adapter once, at invoke time, and
            // passed to ItemState. A later reassignment of either property on the adapter does not
            // reach an ItemState already built by an earlier call.
            ItemState(listener.isCarousel, listener.clickListener)
        }
      13 -> {
          val flag = PelteVanActivity.defaultIndex
          // Kind 13 builds ListScreenBinding for PelteVanActivity from activity_book_similar.
          // Besides the screen's own views, it nests a FabBinding built from the included
          // bottom-right menu.
          val view = (target as PelteVanActivity).layoutInflater.inflate(R.layout.activity_book_similar, null, false)
          var lastId = R.id.list

          run {
            val list = ViewLookup.findChildViewById<View>(view, R.id.list) as RecyclerView?
            if (list != null) {
              lastId = R.id.loader
              val loader = ViewLookup.findChildViewById<View>(view, R.id.loader) as ProgressBar?
              if (loader != null) {
                lastId = R.id.menu_right_bottom
                // menu_right_bottom is fetched as a plain View with no cast. Its class is checked
                // only later, when it is cast to ConstraintLayout for FabBinding, and a different
                // root class in the included layout fails there with ClassCastException.
                val menuRightBottom = ViewLookup.findChildViewById<View>(view, R.id.menu_right_bottom)
                if (menuRightBottom != null) {
                  // The included menu reports its own missing children
                  val btnToTop = run {
                      // These lookups search inside menuRightBottom, not the screen root, so
                      // book_fab and btn_to_top must be children of the included menu. book_fab is
                      // required here even though only btnToTop is given to FabBinding.
                      val bookFab = ViewLookup.findChildViewById<View>(menuRightBottom, R.id.book_fab) as FloatingActionButton?
                      if (bookFab != null) {
                        // Failures in this block throw at once with their own id and never read
                        // lastId, which still holds R.id.menu_right_bottom throughout. Removing
                        // btn_to_top therefore reports btn_to_top itself.
                        ViewLookup.findChildViewById<View>(menuRightBottom, R.id.btn_to_top) as FloatingActionButton?
                          ?: throw NullPointerException("Missing required view with ID: ".plus(menuRightBottom.resources.getResourceName(R.id.btn_to_top)))
                      } else {
                        throw NullPointerException("Missing required view with ID: ".plus(menuRightBottom.resources.getResourceName(R.id.book_fab)))
                      }
                    }
                  // FabBinding is built before refresh and toolbar are looked up, so the included
                  // menu is fully checked first. For example, with btn_to_top and refresh both
                  // absent, the message names btn_to_top. refresh is reported only on a later
                  // call, after the menu is complete.
                  val fab = FabBinding(
                    menuRightBottom as ConstraintLayout,
                    btnToTop
                  )
                  // lastId resumes here at refresh. It has to be set again because the inner block
                  // never changed it, and the outer elvis needs it for the last two ids of the
                  // chain.
                  lastId = R.id.refresh
                  val refresh = ViewLookup.findChildViewById<View>(view, R.id.refresh) as SwipeRefreshLayout?
                  if (refresh != null) {
                    lastId = R.id.toolbar
                    val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                    if (toolbar != null) {
                      ListScreenBinding(
                        view as ConstraintLayout,
                        list,
                        loader,
                        fab,
                        refresh,
                        toolbar
                      )
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      14 -> {
          val flag = NewspaperActivity.DEFAULT_POSITION
          val view = (target as NewspaperActivity).layoutInflater.inflate(R.layout.ns_activity, null, false)
          var lastId = R.id.btn_to_top

          run {
            // btn_to_top is looked up directly in ns_activity here. In kind 13 the same id is
            // searched inside the included menu instead. The two layouts place it differently, and
            // each branch searches where its own layout puts it.
            val btnToTop = ViewLookup.findChildViewById<View>(view, R.id.btn_to_top) as FloatingActionButton?
            if (btnToTop != null) {
              lastId = R.id.ns_cat_recycler_view
              val nsCatRecyclerView = ViewLookup.findChildViewById<View>(view, R.id.ns_cat_recycler_view) as RecyclerView?
              if (nsCatRecyclerView != null) {
                // The root is cast to DrawerLayout partway through the chain, after btn_to_top and
                // ns_cat_recycler_view are found and before ns_drawer_left is looked up. A root of
                // another class fails here with ClassCastException, and the remaining ids are
                // never checked.
                val nsDrawer = view as DrawerLayout
                lastId = R.id.ns_drawer_left
                val nsDrawerLeft = ViewLookup.findChildViewById<View>(view, R.id.ns_drawer_left) as LinearLayout?
                if (nsDrawerLeft != null) {
                  lastId = R.id.ns_fab
                  val nsFab = ViewLookup.findChildViewById<View>(view, R.id.ns_fab) as FloatingActionButton?
                  if (nsFab != null) {
                    lastId = R.id.ns_flying_menu
                    val nsFlyingMenu = ViewLookup.findChildViewById<View>(view, R.id.ns_flying_menu) as LinearLayout?
                    if (nsFlyingMenu != null) {
                      lastId = R.id.ns_view_pager
                      val nsViewPager = ViewLookup.findChildViewById<View>(view, R.id.ns_view_pager) as ViewPager2?
                      if (nsViewPager != null) {
                        lastId = R.id.tab
                        val tab = ViewLookup.findChildViewById<View>(view, R.id.tab) as TabLayout?
                        if (tab != null) {
                          lastId = R.id.toolbar
                          val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                          if (toolbar != null) {
                            lastId = R.id.zine_category_layout
                            val zineCategoryLayout = ViewLookup.findChildViewById<View>(view, R.id.zine_category_layout) as RelativeLayout?
                            if (zineCategoryLayout != null) {
                              lastId = R.id.zine_category_path
                              val zineCategoryPath = ViewLookup.findChildViewById<View>(view, R.id.zine_category_path) as TextView?
                              if (zineCategoryPath != null) {
                                // nsDrawer is passed twice: as the binding's root and again in the
                                // slot after nsCatRecyclerView. Both binding fields refer to the
                                // same DrawerLayout object.
                                NewspaperBinding(
                                  nsDrawer,
                                  btnToTop,
                                  nsCatRecyclerView,
                                  nsDrawer,
                                  nsDrawerLeft,
                                  nsFab,
                                  nsFlyingMenu,
                                  nsViewPager,
                                  tab,
                                  toolbar,
                                  zineCategoryLayout,
                                  zineCategoryPath
                                )
                              } else {
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      // These three kinds decode with, run or invalidate target and return the result. The cast is the
      // only requirement checked here: BitmapFactoryDecoder, Runnable and View respectively.
      15 -> runBlocking { (target as BitmapFactoryDecoder).decode() }
      // run returns Unit, so kind 16 yields Unit rather than any value from the task. The Runnable
      // executes synchronously on whatever thread calls invoke, before invoke returns.
      16 -> (target as Runnable).run()
      // invalidate only marks the view as needing a redraw and returns Unit. The drawing itself
      // happens in a later frame, not inside invoke.
      17 -> (target as View).invalidate()
      18 -> {
          val flag = ZineActivity.DEFAULT_INDEX
          // Kind 18 builds ZineBinding from zine_activity, whose root must be a DrawerLayout.
          // Thirteen children are required, and twelve of them are passed on.
          val view = (target as ZineActivity).layoutInflater.inflate(R.layout.zine_activity, null, false)
          var lastId = R.id.btn_to_top

          run {
            val btnToTop = ViewLookup.findChildViewById<View>(view, R.id.btn_to_top) as FloatingActionButton?
            if (btnToTop != null) {
              lastId = R.id.button_right_bottom_holder
              // button_right_bottom_holder must be a ConstraintLayout but is not among
              // ZineBinding's arguments. It is checked for presence and class only, yet its
              // absence still makes this kind throw with its id.
              val buttonRightBottomHolder = ViewLookup.findChildViewById<View>(view, R.id.button_right_bottom_holder) as ConstraintLayout?
              if (buttonRightBottomHolder != null) {
                lastId = R.id.progressSmall
                val progressSmall = ViewLookup.findChildViewById<View>(view, R.id.progressSmall) as ProgressBar?
                if (progressSmall != null) {
                  lastId = R.id.tab
                  val tab = ViewLookup.findChildViewById<View>(view, R.id.tab) as TabLayout?
                  if (tab != null) {
                    lastId = R.id.tab_bottom
                    val tabBottom = ViewLookup.findChildViewById<View>(view, R.id.tab_bottom) as BottomNavigationView?
                    if (tabBottom != null) {
                      lastId = R.id.toolbar
                      val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                      if (toolbar != null) {
                        lastId = R.id.zine_category_layout
                        val zineCategoryLayout = ViewLookup.findChildViewById<View>(view, R.id.zine_category_layout) as RelativeLayout?
                        if (zineCategoryLayout != null) {
                          lastId = R.id.zine_category_path
                          val zineCategoryPath = ViewLookup.findChildViewById<View>(view, R.id.zine_category_path) as TextView?
                          if (zineCategoryPath != null) {
                            lastId = R.id.zine_drawer
                            val zineDrawer = ViewLookup.findChildViewById<View>(view, R.id.zine_drawer) as LinearLayout?
                            if (zineDrawer != null) {
                              lastId = R.id.zine_drawer_category
                              val zineDrawerCategory = ViewLookup.findChildViewById<View>(view, R.id.zine_drawer_category) as RecyclerView?
                              if (zineDrawerCategory != null) {
                                // The root cast to DrawerLayout comes after zine_drawer_category,
                                // the tenth id in the chain. A root that is not a DrawerLayout is
                                // detected only once the first ten ids are found, and it fails
                                // with ClassCastException rather than the missing-view message.
                                val drawerLayout = view as DrawerLayout
                                lastId = R.id.zine_fab
                                val zineFab = ViewLookup.findChildViewById<View>(view, R.id.zine_fab) as FloatingActionButton?
                                if (zineFab != null) {
                                  lastId = R.id.zine_flying_menu
                                  val zineFlyingMenu = ViewLookup.findChildViewById<View>(view, R.id.zine_flying_menu) as LinearLayout?
                                  if (zineFlyingMenu != null) {
                                    lastId = R.id.zine_view_pager
                                    val zineViewPager = ViewLookup.findChildViewById<View>(view, R.id.zine_view_pager) as ViewPager2?
                                    if (zineViewPager != null) {
                                      // drawerLayout fills two slots, the first and the eleventh,
                                      // so both refer to the same root object. The other arguments
                                      // follow lookup order, except that buttonRightBottomHolder
                                      // is left out.
                                      ZineBinding(
                                        drawerLayout,
                                        btnToTop,
                                        progressSmall,
                                        tab,
                                        tabBottom,
                                        toolbar,
                                        zineCategoryLayout,
                                        zineCategoryPath,
                                        zineDrawer,
                                        zineDrawerCategory,
                                        drawerLayout,
                                        zineFab,
                                        zineFlyingMenu,
                                        zineViewPager
                                      )
                                    } else {
                                      null
                                    }
                                  } else {
                                    null
                                  }
                                } else {
                                  null
                                }
                              } else {
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      19 -> {
          val flag = ZineDetailActivity.defaultValue
          // Kind 19 inflates zine_activity_detail and checks thirty-seven ids, the longest chain
          // here, before building BookListScreenBinding. The root must be a CoordinatorLayout, and
          // that cast runs only after every lookup has succeeded.
          val view = (target as ZineDetailActivity).layoutInflater.inflate(R.layout.zine_activity_detail, null, false)
          var lastId = R.id.btn_preview

          run {
            // btn_preview, nsd_price_only and the three zd_btn_ ids are cast to Button, while
            // btn_question_buy is an ImageView and button_learn a TextView. The names do not show
            // which class each id needs, so check these casts when changing an element in the
            // layout.
            val btnPreview = ViewLookup.findChildViewById<View>(view, R.id.btn_preview) as Button?
            if (btnPreview != null) {
              lastId = R.id.btn_question_buy
              val btnQuestionBuy = ViewLookup.findChildViewById<View>(view, R.id.btn_question_buy) as ImageView?
              if (btnQuestionBuy != null) {
                lastId = R.id.button_learn
                val buttonLearn = ViewLookup.findChildViewById<View>(view, R.id.button_learn) as TextView?
                if (buttonLearn != null) {
                  lastId = R.id.frame_cover
                  // frame_cover, subscribe_holder, zd_blurry_image, zd_hand_preview and
                  // zd_scroll_view are required by this chain but not passed to
                  // BookListScreenBinding. They count only as presence and class checks. Deleting
                  // any one of them still ends this kind with that id in the message.
                  val frameCover = ViewLookup.findChildViewById<View>(view, R.id.frame_cover) as CardView?
                  if (frameCover != null) {
                    lastId = R.id.holder_replica_description
                    val holderReplicaDescription = ViewLookup.findChildViewById<View>(view, R.id.holder_replica_description) as ConstraintLayout?
                    if (holderReplicaDescription != null) {
                      lastId = R.id.image_view_ribbon
                      val imageViewRibbon = ViewLookup.findChildViewById<View>(view, R.id.image_view_ribbon) as ImageView?
                      if (imageViewRibbon != null) {
                        lastId = R.id.loader_payment
                        val loaderPayment = ViewLookup.findChildViewById<View>(view, R.id.loader_payment) as FrameLayout?
                        if (loaderPayment != null) {
                          lastId = R.id.newspaper_layout
                          val newspaperLayout = ViewLookup.findChildViewById<View>(view, R.id.newspaper_layout)
                          if (newspaperLayout != null) {
                            // newspaper_layout is an included layout. It is fetched without a cast
                            // and handed to NewReleaseBinding.bind, and bind's result takes its
                            // place among the binding's arguments. An exception thrown by bind
                            // leaves invoke directly and bypasses the outer elvis, so the message
                            // built from lastId is not produced for it.
                            val binding = NewReleaseBinding.bind(newspaperLayout)
                            lastId = R.id.nsd_price_only
                            val nsdPriceOnly = ViewLookup.findChildViewById<View>(view, R.id.nsd_price_only) as Button?
                            if (nsdPriceOnly != null) {
                              lastId = R.id.subscribe_holder
                              val subscribeHolder = ViewLookup.findChildViewById<View>(view, R.id.subscribe_holder) as LinearLayout?
                              if (subscribeHolder != null) {
                                lastId = R.id.text_replica
                                val textReplica = ViewLookup.findChildViewById<View>(view, R.id.text_replica) as TextView?
                                if (textReplica != null) {
                                  lastId = R.id.text_view_interactive
                                  val textViewInteractive = ViewLookup.findChildViewById<View>(view, R.id.text_view_interactive) as TextView?
                                  if (textViewInteractive != null) {
                                    lastId = R.id.toolbar
                                    val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                                    if (toolbar != null) {
                                      lastId = R.id.zd_articles_holder
                                      val zdArticlesHolder = ViewLookup.findChildViewById<View>(view, R.id.zd_articles_holder) as LinearLayout?
                                      if (zdArticlesHolder != null) {
                                        lastId = R.id.zd_blurry_image
                                        val zdBlurryImage = ViewLookup.findChildViewById<View>(view, R.id.zd_blurry_image) as ImageView?
                                        if (zdBlurryImage != null) {
                                          lastId = R.id.zd_btn_price
                                          val zdBtnPrice = ViewLookup.findChildViewById<View>(view, R.id.zd_btn_price) as Button?
                                          if (zdBtnPrice != null) {
                                            lastId = R.id.zd_btn_subscribe
                                            val zdBtnSubscribe = ViewLookup.findChildViewById<View>(view, R.id.zd_btn_subscribe) as Button?
                                            if (zdBtnSubscribe != null) {
                                              lastId = R.id.zd_btn_subscribed
                                              val zdBtnSubscribed = ViewLookup.findChildViewById<View>(view, R.id.zd_btn_subscribed) as Button?
                                              if (zdBtnSubscribed != null) {
                                                lastId = R.id.zd_cover_image
                                                val zdCoverImage = ViewLookup.findChildViewById<View>(view, R.id.zd_cover_image) as ImageView?
                                                if (zdCoverImage != null) {
                                                  lastId = R.id.zd_cover_story
                                                  val zdCoverStory = ViewLookup.findChildViewById<View>(view, R.id.zd_cover_story) as TextView?
                                                  if (zdCoverStory != null) {
                                                    lastId = R.id.zd_description
                                                    val zdDescription = ViewLookup.findChildViewById<View>(view, R.id.zd_description) as TextView?
                                                    if (zdDescription != null) {
                                                      lastId = R.id.zd_empty_stock_description
                                                      val zdEmptyStockDescription = ViewLookup.findChildViewById<View>(view, R.id.zd_empty_stock_description) as TextView?
                                                      if (zdEmptyStockDescription != null) {
                                                        lastId = R.id.zd_fab
                                                        val zdFab = ViewLookup.findChildViewById<View>(view, R.id.zd_fab) as FloatingActionButton?
                                                        if (zdFab != null) {
                                                          lastId = R.id.zd_hand_preview
                                                          val zdHandPreview = ViewLookup.findChildViewById<View>(view, R.id.zd_hand_preview) as ImageView?
                                                          if (zdHandPreview != null) {
                                                            lastId = R.id.zd_progress
                                                            // zd_progress and zd_progress_circle must both be
                                                            // ProgressBar and are checked in that order. For
                                                            // example, with only zd_progress_circle absent,
                                                            // lastId is R.id.zd_progress_circle when the chain
                                                            // yields null, and the message names it.
                                                            val zdProgress = ViewLookup.findChildViewById<View>(view, R.id.zd_progress) as ProgressBar?
                                                            if (zdProgress != null) {
                                                              lastId = R.id.zd_progress_circle
                                                              val zdProgressCircle = ViewLookup.findChildViewById<View>(view, R.id.zd_progress_circle) as ProgressBar?
                                                              if (zdProgressCircle != null) {
                                                                lastId = R.id.zd_progress_holder
                                                                val zdProgressHolder = ViewLookup.findChildViewById<View>(view, R.id.zd_progress_holder) as RelativeLayout?
                                                                if (zdProgressHolder != null) {
                                                                  lastId = R.id.zd_progress_text
                                                                  val zdProgressText = ViewLookup.findChildViewById<View>(view, R.id.zd_progress_text) as TextView?
                                                                  if (zdProgressText != null) {
                                                                    lastId = R.id.zd_publisher_profile
                                                                    val zdPublisherProfile = ViewLookup.findChildViewById<View>(view, R.id.zd_publisher_profile) as TextView?
                                                                    if (zdPublisherProfile != null) {
                                                                      lastId = R.id.zd_scroll_view
                                                                      val zdScrollView = ViewLookup.findChildViewById<View>(view, R.id.zd_scroll_view) as NestedScrollView?
                                                                      if (zdScrollView != null) {
                                                                        lastId = R.id.zd_similar
                                                                        val zdSimilar = ViewLookup.findChildViewById<View>(view, R.id.zd_similar) as RecyclerView?
                                                                        if (zdSimilar != null) {
                                                                          lastId = R.id.zd_swipe_refresh
                                                                          val zdSwipeRefresh = ViewLookup.findChildViewById<View>(view, R.id.zd_swipe_refresh) as SwipeRefreshLayout?
                                                                          if (zdSwipeRefresh != null) {
                                                                            lastId = R.id.zd_title
                                                                            val zdTitle = ViewLookup.findChildViewById<View>(view, R.id.zd_title) as TextView?
                                                                            if (zdTitle != null) {
                                                                              lastId = R.id.zine_detail_expand
                                                                              val zineDetailExpand = ViewLookup.findChildViewById<View>(view, R.id.zine_detail_expand) as ImageView?
                                                                              if (zineDetailExpand != null) {
                                                                                lastId = R.id.zine_detail_expand_holder
                                                                                val zineDetailExpandHolder = ViewLookup.findChildViewById<View>(view, R.id.zine_detail_expand_holder) as FrameLayout?
                                                                                if (zineDetailExpandHolder != null) {
                                                                                  lastId = R.id.zine_detail_progress_similar
                                                                                  val zineDetailProgressSimilar = ViewLookup.findChildViewById<View>(view, R.id.zine_detail_progress_similar) as RelativeLayout?
                                                                                  if (zineDetailProgressSimilar != null) {
                                                                                    lastId = R.id.zine_detail_similar_title
                                                                                    val zineDetailSimilarTitle = ViewLookup.findChildViewById<View>(view, R.id.zine_detail_similar_title) as TextView?
                                                                                    if (zineDetailSimilarTitle != null) {
                                                                                      // The arguments follow lookup order, minus the five
                                                                                      // views checked only for presence, with binding
                                                                                      // standing where newspaperLayout was found.
                                                                                      BookListScreenBinding(
                                                                                        view as CoordinatorLayout,
                                                                                        btnPreview,
                                                                                        btnQuestionBuy,
                                                                                        buttonLearn,
                                                                                        holderReplicaDescription,
                                                                                        imageViewRibbon,
                                                                                        loaderPayment,
                                                                                        binding,
                                                                                        nsdPriceOnly,
                                                                                        textReplica,
                                                                                        textViewInteractive,
                                                                                        toolbar,
                                                                                        zdArticlesHolder,
                                                                                        zdBtnPrice,
                                                                                        zdBtnSubscribe,
                                                                                        zdBtnSubscribed,
                                                                                        zdCoverImage,
                                                                                        zdCoverStory,
                                                                                        zdDescription,
                                                                                        zdEmptyStockDescription,
                                                                                        zdFab,
                                                                                        zdProgress,
                                                                                        zdProgressCircle,
                                                                                        zdProgressHolder,
                                                                                        zdProgressText,
                                                                                        zdPublisherProfile,
                                                                                        zdSimilar,
                                                                                        zdSwipeRefresh,
                                                                                        zdTitle,
                                                                                        zineDetailExpand,
                                                                                        zineDetailExpandHolder,
                                                                                        zineDetailProgressSimilar,
                                                                                        zineDetailSimilarTitle
                                                                                      )
                                                                                    } else {
                                                                                      null
                                                                                    }
                                                                                  } else {
                                                                                    null
                                                                                  }
                                                                                } else {
                                                                                  null
                                                                                }
                                                                              } else {
                                                                                null
                                                                              }
                                                                            } else {
                                                                              null
                                                                            }
                                                                          } else {
                                                                            null
                                                                          }
                                                                        } else {
                                                                          null
                                                                        }
                                                                      } else {
                                                                        null
                                                                      }
                                                                    } else {
                                                                      null
                                                                    }
                                                                  } else {
                                                                    null
                                                                  }
                                                                } else {
                                                                  null
                                                                }
                                                              } else {
                                                                null
                                                              }
                                                            } else {
                                                              null
                                                            }
                                                          } else {
                                                            null
                                                          }
                                                        } else {
                                                          null
                                                        }
                                                      } else {
                                                        null
                                                      }
                                                    } else {
                                                      null
                                                    }
                                                  } else {
                                                    null
                                                  }
                                                } else {
                                                  null
                                                }
                                              } else {
                                                null
                                              }
                                            } else {
                                              null
                                            }
                                          } else {
                                            null
                                          }
                                        } else {
                                          null
                                        }
                                      } else {
                                        null
                                      }
                                    } else {
                                      null
                                    }
                                  } else {
                                    null
                                  }
                                } else {
                                  null
                                }
                              } else {
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      20 -> {
          val flag = LibraryBookDownloadActivity.FIRST_PAGE
          val activity = target as LibraryBookDownloadActivity
          // ActionRunnable receives the activity and 20, and the branch returns it without calling
          // anything on it. Any work it performs starts only when the caller uses the returned
          // object.
          ActionRunnable(activity, 20)
        }
      21 -> {
          val flag = LibraryBookPublisherDownloadActivity.STABLE_FLAG
          val activity = target as LibraryBookPublisherDownloadActivity
          // The same construction as kind 20, with this activity class and 21 as the second
          // argument.
          ActionRunnable(activity, 21)
        }
      22 -> {
          val flag = LibraryNewspaperDownloadActivity.DEFAULT_INDEX
          val activity = target as LibraryNewspaperDownloadActivity
          // The second argument here is 26, which differs from this branch's kind of 22. It is a
          // value passed to ActionRunnable, not derived from kind, so renumbering kinds in this
          // when does not change it.
          ActionRunnable(activity, 26)
        }
      23 -> {
          val flag = LibraryNewspaperPublisherDownloadActivity.DEFAULT_STATE
          val activity = target as LibraryNewspaperPublisherDownloadActivity
          // Same construction with 27 for kind 23. Kinds 20 to 23 each cast target to a different
          // activity class, so a target built for one of these library screens fails the cast
          // under another's kind.
          ActionRunnable(activity, 27)
        }
      24 -> {
          val fragment = target as LibraryAlvinorFragment
          // requireContext throws IllegalStateException when the fragment is not attached to a
          // context. This kind may only be invoked while LibraryAlvinorFragment is attached.
          val context = fragment.requireContext()
          // The same fragment fills both the second and the third parameter of LastReadAdapter.
          // The context comes from requireContext at invoke time, so an adapter built on a later
          // call uses the context the fragment has then.
          LastReadAdapter(context, fragment, fragment)
        }
      25 -> {
          val flag = LibraryZineDownloadActivity.DEFAULT_INDEX
          val activity = target as LibraryZineDownloadActivity
          // DownloadAdapter is shared by kinds 25 and 26. Only the activity and this second
          // argument differ: 1 here for LibraryZineDownloadActivity, 2 in kind 26 for
          // LibraryZinePublisherDownloadActivity.
          DownloadAdapter(activity, 1)
        }
      26 -> {
          val flag = LibraryZinePublisherDownloadActivity.DEFAULT_STATE
          val activity = target as LibraryZinePublisherDownloadActivity
          DownloadAdapter(activity, 2)
        }
      27 -> {
          val flag = NotificationDetailActivity.DEFAULT_VALUE
          // Kind 27 requires ten children from activity_notification_detail, and nine of them go
          // to NotificationDetailBinding. text_notif_end_label is checked but not passed.
          val view = (target as NotificationDetailActivity).layoutInflater.inflate(R.layout.activity_notification_detail, null, false)
          var lastId = R.id.button_expand

          run {
            val buttonExpand = ViewLookup.findChildViewById<View>(view, R.id.button_expand) as Button?
            if (buttonExpand != null) {
              lastId = R.id.holder_end_date
              val holderEndDate = ViewLookup.findChildViewById<View>(view, R.id.holder_end_date) as LinearLayout?
              if (holderEndDate != null) {
                lastId = R.id.image_notif
                // image_notif must be a ShapeableImageView and is passed on. Its element in the
                // layout cannot be relaxed to a plain ImageView without changing this cast.
                val imageNotif = ViewLookup.findChildViewById<View>(view, R.id.image_notif) as ShapeableImageView?
                if (imageNotif != null) {
                  lastId = R.id.image_qr_voucher_code
                  // image_qr_voucher_code is cast to ImageFilterView from the constraintlayout
                  // utils package. A plain ImageView with this id passes the lookup and then fails
                  // this cast with ClassCastException.
                  val imageQrVoucherCode = ViewLookup.findChildViewById<View>(view, R.id.image_qr_voucher_code) as ImageFilterView?
                  if (imageQrVoucherCode != null) {
                    lastId = R.id.text_description
                    val textDescription = ViewLookup.findChildViewById<View>(view, R.id.text_description) as TextView?
                    if (textDescription != null) {
                      lastId = R.id.text_notif_date
                      val textNotifDate = ViewLookup.findChildViewById<View>(view, R.id.text_notif_date) as TextView?
                      if (textNotifDate != null) {
                        lastId = R.id.text_notif_end
                        val textNotifEnd = ViewLookup.findChildViewById<View>(view, R.id.text_notif_end) as TextView?
                        if (textNotifEnd != null) {
                          lastId = R.id.text_notif_end_label
                          // text_notif_end_label is the one view in this chain that
                          // NotificationDetailBinding does not receive. It is still required, so
                          // removing it from the layout makes this kind throw with that id.
                          val textNotifEndLabel = ViewLookup.findChildViewById<View>(view, R.id.text_notif_end_label) as TextView?
                          if (textNotifEndLabel != null) {
                            lastId = R.id.text_notif_title
                            val textNotifTitle = ViewLookup.findChildViewById<View>(view, R.id.text_notif_title) as TextView?
                            if (textNotifTitle != null) {
                              lastId = R.id.toolbar
                              val toolbar = ViewLookup.findChildViewById<View>(view, R.id.toolbar) as MaterialToolbar?
                              if (toolbar != null) {
                                NotificationDetailBinding(
                                  view as ConstraintLayout,
                                  buttonExpand,
                                  holderEndDate,
                                  imageNotif,
                                  imageQrVoucherCode,
                                  textDescription,
                                  textNotifDate,
                                  textNotifEnd,
                                  textNotifTitle,
                                  toolbar
                                )
                              } else {
                                null
                              }
                            } else {
                              null
                            }
                          } else {
                            null
                          }
                        } else {
                          null
                        }
                      } else {
                        null
                      }
                    } else {
                      null
                    }
                  } else {
                    null
                  }
                } else {
                  null
                }
              } else {
                null
              }
            } else {
              null
            }
          } ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(lastId)))
        }
      else -> iterator(target as Array<Any?>)
    }
  }
}
