/*
 * Turns an integer selector into one object for an owner, most often a screen's view binding, so
 * that an instance can be called as a no-argument function. invoke hands off to build, which
 * branches on the selector and casts owner to the type that branch expects. Most branches inflate
 * a layout through the owner's layoutInflater without a parent and look up each required child id
 * in a fixed order. If every lookup succeeds, the branch builds a binding from the found views;
 * otherwise it throws NullPointerException naming the first missing id. Three branches instead run
 * a listener, create a banner adapter or create a repository, and two hand the work to a binding's
 * own inflate.
 */
package app.pdf

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment
import com.bravemex.android.revamp.ui.alvinor.AlvinorInfoBannerActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorLoanActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity
import com.bravemex.android.revamp.ui.alvinor.join.ConfirmJoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorAddMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBlockedMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBorrowingTimeActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingCollectionByGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingHistoryActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationEditActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingQueueAndLendActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import bookapi.BookService
import app.binding.ActivityAlvinorAddMemberBinding
import app.binding.AlvinorCollectionBinding
import app.binding.AlvinorInfoBannerBinding
import app.binding.AlvinorMemberSettingBinding
import app.binding.AlvinorPrimeLibraryBinding
import app.binding.SettingApprovalMemberBinding
import app.binding.BorrowingTimeBinding
import app.binding.SettingCollectionBinding
import app.binding.CollectionByGroupBinding
import app.binding.ConfirmationApprovalMemberBinding
import app.binding.HistoryBinding
import app.binding.SettingListBinding
import app.binding.MemberDetailBinding
import app.binding.AlvinorSettingMemberListBinding
import app.binding.MemberUpdateProfileBinding
import app.binding.PublicationAllocationBinding
import app.binding.PublicationAllocationEditBinding
import app.binding.TransactionDetailBinding
import app.binding.TransactionInvoiceBinding
import app.binding.AlvinorBinding
import app.binding.AlvinorDetailBinding
import app.binding.AlvinorLoanBinding
import app.binding.ActivityAlvinorLoanQueueBinding
import app.binding.SettingQueueAndLendBinding
import app.binding.ConfirmJoinAlvinorBinding
import app.binding.JoinAlvinorInputBinding
import app.bookpublisher.ui.BookBannerAdapter
import app.core.Utils2
import book.BookRepository
import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Creates the view bindings and other lazily built objects of the library (alvinor) screens;
 * [id] selects what is built for [owner].
 */
class AlvinorBindingFactory<T>(@JvmField val owner: Any, @JvmField val id: Int) : () -> T {

  /** Each caller's lazy property gets the object of its own type; [build] picks it by [id]. */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): T = build() as T

  /**
   * Builds the binding for selector 26. The owner must be a
   * AlvinorSettingPublicationAllocationEditActivity, or the cast throws ClassCastException before
   * anything is inflated. Thirteen ids are checked in a fixed order. Only nine views are passed to
   * the binding. card_group, card_loan_setting, text_group, text_group_description,
   * text_loan_description and text_loan_title are not passed on, but each must still be non-null
   * or the binding is never built.
   */
  private fun createPublicationAllocationEditBinding(): Any {
    // With a null parent and attachToRoot false, inflate returns the layout's top element without
    // attaching it anywhere. Every lookup below searches this same object, and it is later cast to
    // ConstraintLayout as the binding root, so attaching it to a window is left to whoever
    // receives the binding.
    val view = (owner as AlvinorSettingPublicationAllocationEditActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_publication_allocation_edit, null, false)
    // id is a var because it serves as a cursor: each step overwrites it just before its lookup,
    // so when a check fails it still holds the id that failed. If, say, copies is present but
    // groups is not, the chain stops at groups and the throw below reports groups rather than any
    // later id.
    var id = R.id.button_setting_queue
    // findChildViewById yields null when the id is not in the tree, and the cast to a nullable
    // type lets that null reach the check below. A view that is found but is not an ImageView
    // makes the cast throw ClassCastException on this line instead, so a type change in the layout
    // fails differently from a missing view.
    val buttonSettingQueue = ViewBindings.findChildViewById<View>(view, id) as ImageView?
    if (buttonSettingQueue != null) {
      id = R.id.card_group
      val cardGroup = ViewBindings.findChildViewById<View>(view, id) as CardView?
      if (cardGroup != null) {
        id = R.id.card_loan_setting
        val cardLoanSetting = ViewBindings.findChildViewById<View>(view, id) as CardView?
        if (cardLoanSetting != null) {
          id = R.id.copies
          val copies = ViewBindings.findChildViewById<View>(view, id) as TextView?
          if (copies != null) {
            id = R.id.groups
            // In this layout groups must be a RecyclerView, while selector 7 requires a view under
            // the same id name to be a LinearLayout. Each lookup searches only the tree inflated
            // in its own branch, so the two layouts can disagree without conflict.
            val groups = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (groups != null) {
              id = R.id.image_edition
              val imageEdition = ViewBindings.findChildViewById<View>(view, id) as ImageView?
              if (imageEdition != null) {
                id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (subtitle != null) {
                  id = R.id.text_group
                  val textGroup = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (textGroup != null) {
                    id = R.id.text_group_description
                    val textGroupDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textGroupDescription != null) {
                      id = R.id.text_loan_description
                      val textLoanDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                      if (textLoanDescription != null) {
                        id = R.id.text_loan_title
                        val textLoanTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (textLoanTitle != null) {
                          id = R.id.text_loan_value
                          val textLoanValue = ViewBindings.findChildViewById<View>(view, id) as TextView?
                          if (textLoanValue != null) {
                            id = R.id.title
                            val title = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (title != null) {
                              // toolbar is the last id checked here, as in every branch of this
                              // class that looks one up, so a layout missing only its toolbar
                              // passes all earlier checks and still fails at this point.
                              id = R.id.toolbar
                              val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                              if (toolbar != null) {
                                // Runs only after all thirteen lookups succeed. The root cast
                                // happens here, after the children, so a wrong root type surfaces
                                // only when no child is missing. Several arguments share the
                                // TextView type, so reordering copies, subtitle, textLoanValue or
                                // title would still compile but bind the wrong views.
                                return PublicationAllocationEditBinding(view as ConstraintLayout, buttonSettingQueue, copies, groups, imageEdition, subtitle, textLoanValue, title, toolbar)
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed check falls out of the nested ifs to this line. getResourceName turns the
    // numeric id into its package:type/name form for the message. The inflated tree is dropped,
    // and the exception leaves through build and invoke to the caller.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  /**
   * Builds the binding for selector 27. The owner must be a AlvinorSettingQueueAndLendActivity.
   * card_loan_time is checked but not passed to the binding, so it is required only as a presence
   * check.
   */
  private fun createSettingQueueAndLendBinding(): Any {
    // Follows the same pattern as selector 26 with this owner's inflater and layout: twelve ids
    // are checked in order, eleven views are passed, and the first missing id ends the chain.
    val view = (owner as AlvinorSettingQueueAndLendActivity).layoutInflater.inflate(R.layout.activity_setting_queue_and_lend, null, false)
    var id = R.id.button_setting_borrow
    val buttonSettingBorrow = ViewBindings.findChildViewById<View>(view, id) as ImageView?
    if (buttonSettingBorrow != null) {
      // button_setting_queue is also required by selector 26's layout. Both layouts need it to be
      // an ImageView, and each branch finds the instance in its own freshly inflated tree.
      id = R.id.button_setting_queue
      val buttonSettingQueue = ViewBindings.findChildViewById<View>(view, id) as ImageView?
      if (buttonSettingQueue != null) {
        id = R.id.card_loan_time
        val cardLoanTime = ViewBindings.findChildViewById<View>(view, id) as CardView?
        if (cardLoanTime != null) {
          id = R.id.card_queue_setting
          val cardQueueSetting = ViewBindings.findChildViewById<View>(view, id) as CardView?
          if (cardQueueSetting != null) {
            // holder_main must be a LinearLayout. A different container type in the layout would
            // throw ClassCastException here rather than the missing-view NullPointerException.
            id = R.id.holder_main
            val holderMain = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
            if (holderMain != null) {
              id = R.id.text_borrow_title
              val textBorrowTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (textBorrowTitle != null) {
                id = R.id.text_loan_time_description
                val textLoanTimeDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (textLoanTimeDescription != null) {
                  id = R.id.text_loan_time_value
                  val textLoanTimeValue = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (textLoanTimeValue != null) {
                    id = R.id.text_queue_description
                    val textQueueDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textQueueDescription != null) {
                      id = R.id.text_queue_title
                      val textQueueTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                      if (textQueueTitle != null) {
                        id = R.id.text_queue_value
                        val textQueueValue = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (textQueueValue != null) {
                          id = R.id.toolbar
                          val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                          if (toolbar != null) {
                            // The eleven views go in lookup order with card_loan_time left out.
                            // Keep that order in step with the binding's constructor, since most
                            // of these arguments share the TextView or ImageView type and a swap
                            // would still compile.
                            return SettingQueueAndLendBinding(view as ConstraintLayout, buttonSettingBorrow, buttonSettingQueue, cardQueueSetting, holderMain, textBorrowTitle, textLoanTimeDescription, textLoanTimeValue, textQueueDescription, textQueueTitle, textQueueValue, toolbar)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from any failed check in this method. id holds the last id assigned, which is the
    // one whose lookup returned null.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  /**
   * Nothing is cached: each call re-runs the chosen branch. For layout selectors every invoke
   * inflates a fresh tree and builds a new binding, and for selector 0 every invoke fires the
   * listener again. Every branch ends in a return or a throw.
   */
  private fun build(): Any {
    // this.id is the selector from the constructor. Most branches declare a local var id for the
    // view lookups, which shadows the property inside that branch, so within a branch id means the
    // current view id, not the selector.
    when (this.id) {
      // Selector 0 builds nothing. It casts the owner to PdfPageAdapter, calls its onTapListener
      // with no arguments and returns Unit, so a caller using this selector gets Unit back as T.
      0 -> {
        (owner as PdfPageAdapter).onTapListener.invoke()
        return Unit
      }
      1 -> {
        // Selector 1. Five ids are checked and four views are passed. btn_to_top must exist even
        // though AlvinorBinding does not take it.
        val view = (owner as AlvinorActivity).layoutInflater.inflate(R.layout.activity_perpustakaan, null, false)
        // Unlike most branches, the root is cast before any child lookup. A layout whose top
        // element is not a CoordinatorLayout therefore fails with ClassCastException even when
        // every child is present.
        val root = view as CoordinatorLayout
        var id = R.id.book_view_pager
        val bookViewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
        if (bookViewPager != null) {
          id = R.id.bottomBar
          // bottomBar and tab are both TabLayout and are told apart only by id. Swapping them in
          // the constructor call would compile and bind each one to the other's view.
          val bottomBar = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
          if (bottomBar != null) {
            id = R.id.btn_to_top
            val btnToTop = ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?
            if (btnToTop != null) {
              id = R.id.tab
              val tab = ViewBindings.findChildViewById<View>(view, id) as TabLayout?
              if (tab != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                if (toolbar != null) {
                  return AlvinorBinding(root, bookViewPager, bottomBar, tab, toolbar)
                }
              }
            }
          }
        }
        // id names the first of book_view_pager, bottomBar, btn_to_top, tab and toolbar that was
        // missing, in that order.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // Selector 2. Ten ids are checked. emptyText and ns_fab are required to be present but are
      // not passed to AlvinorCollectionBinding.
      2 -> {
        val view = (owner as AlvinorCollectionActivity).layoutInflater.inflate(R.layout.activity_alvinor_collection, null, false)
        var id = R.id.btn_to_top
        val btnToTop = ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?
        if (btnToTop != null) {
          // emptyHolder must be a RelativeLayout here. Selectors 20 and 25 require a differently
          // spelled id, empty_holder, to be a FrameLayout in their own layouts.
          id = R.id.emptyHolder
          val emptyHolder = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?
          if (emptyHolder != null) {
            id = R.id.emptyText
            val emptyText = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (emptyText != null) {
              id = R.id.list
              val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
              if (list != null) {
                // loading_big is a RelativeLayout in this layout and is passed on. Selector 11
                // checks an id of the same name but does not pass it.
                id = R.id.loading_big
                val loadingBig = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?
                if (loadingBig != null) {
                  id = R.id.ns_fab
                  val nsFab = ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?
                  if (nsFab != null) {
                    id = R.id.ns_flying_menu
                    val nsFlyingMenu = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                    if (nsFlyingMenu != null) {
                      id = R.id.refresh_layout
                      val refreshLayout = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                      if (refreshLayout != null) {
                        id = R.id.right_drawer
                        // right_drawer and list are both RecyclerView, and the binding receives
                        // list before rightDrawer. The two would swap silently if reordered.
                        val rightDrawer = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                        if (rightDrawer != null) {
                          id = R.id.toolbar
                          val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                          if (toolbar != null) {
                            // The root cast to DrawerLayout comes only after all ten child checks.
                            // A missing child is therefore reported as NullPointerException before
                            // a wrong root type could surface.
                            val drawerLayout = view as DrawerLayout
                            return AlvinorCollectionBinding(drawerLayout, btnToTop, emptyHolder, list, loadingBig, nsFlyingMenu, refreshLayout, rightDrawer, toolbar)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      3 -> {
        // Thirty-three ids are checked and twenty-two views are passed along with the LinearLayout
        // root. The eleven checked but not passed are bd_hand_preview, frame_cover, layout_author,
        // layout_ikhtisar, layout_list_of_contents, layout_publisher and the five text_label ids.
        // Each must still be present, or the binding is not built.
        val view = (owner as AlvinorCollectionDetailActivity).layoutInflater.inflate(R.layout.alvinor_detail, null, false)
        var id = R.id.bd_cover_image
        val bdCoverImage = ViewBindings.findChildViewById<View>(view, id) as ImageView?
        if (bdCoverImage != null) {
          id = R.id.bd_hand_preview
          val bdHandPreview = ViewBindings.findChildViewById<View>(view, id) as ImageView?
          if (bdHandPreview != null) {
            id = R.id.bd_progress
            // bd_progress and bd_progress_circle are both ProgressBar and reach the binding as
            // adjacent arguments, so their order matters even though the types match.
            val bdProgress = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
            if (bdProgress != null) {
              id = R.id.bd_progress_circle
              val bdProgressCircle = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
              if (bdProgressCircle != null) {
                id = R.id.bd_progress_holder
                val bdProgressHolder = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                if (bdProgressHolder != null) {
                  id = R.id.bd_progress_text
                  val bdProgressText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (bdProgressText != null) {
                    id = R.id.btn_loan
                    val btnLoan = ViewBindings.findChildViewById<View>(view, id) as Button?
                    if (btnLoan != null) {
                      id = R.id.btn_preview
                      val btnPreview = ViewBindings.findChildViewById<View>(view, id) as Button?
                      if (btnPreview != null) {
                        // card_stock must be a FrameLayout, while frame_cover further down must be
                        // a CardView. The names alone do not tell which container type each id
                        // requires.
                        id = R.id.card_stock
                        val cardStock = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
                        if (cardStock != null) {
                          // From here the local names do not follow the ids. iv_arrow_summary
                          // becomes dropdownDescription, iv_arrow_toc becomes
                          // dropdownListOfContents, tv_summary becomes textDescription and tv_toc
                          // becomes textListOfContents, so trace a view by its id rather than by
                          // its variable name.
                          id = R.id.iv_arrow_summary
                          val dropdownDescription = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                          if (dropdownDescription != null) {
                            id = R.id.iv_arrow_toc
                            val dropdownListOfContents = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                            if (dropdownListOfContents != null) {
                              id = R.id.iv_arrow_prolog
                              val dropdownProlog = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                              if (dropdownProlog != null) {
                                id = R.id.frame_cover
                                val frameCover = ViewBindings.findChildViewById<View>(view, id) as CardView?
                                if (frameCover != null) {
                                  id = R.id.image_view_ribbon
                                  val imageViewRibbon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                  if (imageViewRibbon != null) {
                                    id = R.id.layout_author
                                    val layoutAuthor = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                    if (layoutAuthor != null) {
                                      id = R.id.layout_ikhtisar
                                      val layoutIkhtisar = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                      if (layoutIkhtisar != null) {
                                        id = R.id.layout_list_of_contents
                                        val layoutListOfContents = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                        if (layoutListOfContents != null) {
                                          id = R.id.layout_prolog
                                          // layout_prolog is a LinearLayout, unlike the
                                          // neighbouring layout_ ids that must be
                                          // ConstraintLayout. It is also the only layout_ view
                                          // passed to the binding.
                                          val layoutProlog = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                          if (layoutProlog != null) {
                                            id = R.id.layout_publisher
                                            val layoutPublisher = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
                                            if (layoutPublisher != null) {
                                              id = R.id.tv_authors
                                              val textAuthor = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                              if (textAuthor != null) {
                                                id = R.id.tv_summary
                                                val textDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                if (textDescription != null) {
                                                  id = R.id.text_label_author
                                                  val textLabelAuthor = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                  if (textLabelAuthor != null) {
                                                    id = R.id.text_label_description
                                                    val textLabelDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                    if (textLabelDescription != null) {
                                                      id = R.id.text_label_list_of_contents
                                                      val textLabelListOfContents = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                      if (textLabelListOfContents != null) {
                                                        id = R.id.text_label_prolog
                                                        val textLabelProlog = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                        if (textLabelProlog != null) {
                                                          id = R.id.text_label_publisher
                                                          val textLabelPublisher = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                          if (textLabelPublisher != null) {
                                                            id = R.id.tv_toc
                                                            val textListOfContents = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                            if (textListOfContents != null) {
                                                              id = R.id.tv_prolog
                                                              val textPrologDescription = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                              if (textPrologDescription != null) {
                                                                id = R.id.tv_publish_info
                                                                val textPublisherDetail = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                if (textPublisherDetail != null) {
                                                                  id = R.id.tv_publisher
                                                                  val textPublisherName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                  if (textPublisherName != null) {
                                                                    id = R.id.tv_stock
                                                                    val textStock = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                    if (textStock != null) {
                                                                      id = R.id.tv_title
                                                                      val textTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                                                      if (textTitle != null) {
                                                                        id = R.id.toolbar
                                                                        val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                                                                        if (toolbar != null) {
                                                                          // The root is cast to LinearLayout only after all
                                                                          // thirty-three checks pass.
                                                                          val rootView = view as LinearLayout
                                                                          // Twenty-two views are passed after the root, with a
                                                                          // long run of TextViews from textAuthor to
                                                                          // textTitle. Because their types match, the compiler
                                                                          // would not catch a reordering, so keep the sequence
                                                                          // aligned with AlvinorDetailBinding's constructor.
                                                                          return AlvinorDetailBinding(rootView, bdCoverImage, bdProgress, bdProgressCircle, bdProgressHolder, bdProgressText, btnLoan, btnPreview, cardStock, dropdownDescription, dropdownListOfContents, dropdownProlog, imageViewRibbon, layoutProlog, textAuthor, textDescription, textListOfContents, textPrologDescription, textPublisherDetail, textPublisherName, textStock, textTitle, toolbar)
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // A layout missing several of these ids reports only the first in check order. For
        // example, with both bd_progress and tv_title absent, the message names bd_progress.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      4 -> {
        // Selector 4 returns an adapter, not a binding. requireActivity throws
        // IllegalStateException when the fragment is not attached, so this selector works only
        // after attachment. The host activity must also be an AppCompatActivity, or the cast
        // fails.
        val fragment = owner as AlvinorFragment
        // The adapter receives the host activity, the literal true and the fragment itself. A new
        // adapter is created on every invoke.
        return BookBannerAdapter(fragment.requireActivity() as AppCompatActivity, true, fragment)
      }
      5 -> {
        // Three ids are checked and all are passed. If desc is missing, the chain stops at the
        // first check and info is never looked up.
        val view = (owner as AlvinorInfoBannerActivity).layoutInflater.inflate(R.layout.activity_alvinor_info_banner, null, false)
        var id = R.id.desc
        val desc = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (desc != null) {
          id = R.id.info
          val info = ViewBindings.findChildViewById<View>(view, id) as TextView?
          if (info != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
            if (toolbar != null) {
              // The root cast comes after the three children, so the NullPointerException for a
              // missing child wins over a wrong root type.
              val rootView = view as ConstraintLayout
              return AlvinorInfoBannerBinding(rootView, desc, info, toolbar)
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // Selector 6. Eight ids are checked. icon_header_starter must be present but is not passed
      // to AlvinorLoanBinding.
      6 -> {
        // Eight ids are checked and seven views are passed. card_starter and card_template_demo
        // must be MaterialCardView, so a plain CardView in the layout would fail the cast.
        val view = (owner as AlvinorLoanActivity).layoutInflater.inflate(R.layout.activity_perpustakaan_loan, null, false)
        var id = R.id.card_starter
        val cardStarter = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
        if (cardStarter != null) {
          id = R.id.card_template_demo
          val cardTemplateDemo = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
          if (cardTemplateDemo != null) {
            id = R.id.description_starter
            val descriptionStarter = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (descriptionStarter != null) {
              id = R.id.duration_starter
              val durationStarter = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (durationStarter != null) {
                id = R.id.icon_header_starter
                val iconHeaderStarter = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (iconHeaderStarter != null) {
                  id = R.id.recyclerview
                  val recyclerview = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                  if (recyclerview != null) {
                    id = R.id.title_starter
                    val titleStarter = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (titleStarter != null) {
                      id = R.id.toolbar
                      val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                      if (toolbar != null) {
                        val rootView = view as ConstraintLayout
                        // The views go in lookup order minus icon_header_starter.
                        // descriptionStarter, durationStarter and titleStarter are all TextView,
                        // so their positions must track the constructor.
                        return AlvinorLoanBinding(rootView, cardStarter, cardTemplateDemo, descriptionStarter, durationStarter, recyclerview, titleStarter, toolbar)
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      7 -> {
        // Ten ids are checked and all are passed. The local named activity is the LinearLayout
        // with id activity, not an Android Activity.
        val view = (owner as AlvinorMemberSettingActivity).layoutInflater.inflate(R.layout.activity_alvinor_member_setting, null, false)
        var id = R.id.activity
        val activity = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
        if (activity != null) {
          id = R.id.groups
          val groups = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
          if (groups != null) {
            id = R.id.info_1
            // info_1, info_2 and info_3 are three TextViews passed side by side. Their order in
            // the call is the only thing that keeps each bound to its own id.
            val info1 = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (info1 != null) {
              id = R.id.info_2
              val info2 = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (info2 != null) {
                id = R.id.info_3
                val info3 = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (info3 != null) {
                  id = R.id.library_name
                  val libraryName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (libraryName != null) {
                    id = R.id.option_message
                    val optionMessage = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (optionMessage != null) {
                      id = R.id.text_activity
                      val textActivity = ViewBindings.findChildViewById<View>(view, id) as TextView?
                      if (textActivity != null) {
                        id = R.id.text_groups
                        val textGroups = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (textGroups != null) {
                          id = R.id.toolbar
                          val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                          if (toolbar != null) {
                            val rootView = view as ConstraintLayout
                            return AlvinorMemberSettingBinding(rootView, activity, groups, info1, info2, info3, libraryName, optionMessage, textActivity, textGroups, toolbar)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // Selector 8. Eight ids are checked. label_name is required but not passed to
      // ConfirmJoinAlvinorBinding.
      8 -> {
        val view = (owner as ConfirmJoinAlvinorInputActivity).layoutInflater.inflate(R.layout.activity_confirm_join_alvinor, null, false)
        // button_cancel and button_continue must be Button. Selector 9 checks ids of the same
        // names in its own layout.
        var id = R.id.button_cancel
        val buttonCancel = ViewBindings.findChildViewById<View>(view, id) as Button?
        if (buttonCancel != null) {
          id = R.id.button_continue
          val buttonContinue = ViewBindings.findChildViewById<View>(view, id) as Button?
          if (buttonContinue != null) {
            id = R.id.label_department
            val labelDepartment = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (labelDepartment != null) {
              id = R.id.label_name
              val labelName = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (labelName != null) {
                id = R.id.label_nip
                val labelNip = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (labelNip != null) {
                  id = R.id.text_department
                  val textDepartment = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (textDepartment != null) {
                    id = R.id.text_name
                    val textName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textName != null) {
                      id = R.id.text_nip
                      val textNip = ViewBindings.findChildViewById<View>(view, id) as TextView?
                      if (textNip != null) {
                        val rootView = view as ConstraintLayout
                        // No toolbar is looked up for this layout, so text_nip is the last check.
                        // Seven views are passed along with the root, in lookup order minus
                        // label_name.
                        return ConfirmJoinAlvinorBinding(rootView, buttonCancel, buttonContinue, labelDepartment, labelNip, textDepartment, textName, textNip)
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      9 -> {
        // Seven ids are checked, all are passed, and there is no toolbar. Three of them are
        // TextInputLayout stored under text names: department_input_layout as textDepartment,
        // name_input_layout as textName and nip_input_layout as textNip. example_text is kept as
        // placeholder.
        val view = (owner as JoinAlvinorInputActivity).layoutInflater.inflate(R.layout.join_alvinor_input, null, false)
        var id = R.id.button_cancel
        val buttonCancel = ViewBindings.findChildViewById<View>(view, id) as Button?
        if (buttonCancel != null) {
          id = R.id.button_continue
          val buttonContinue = ViewBindings.findChildViewById<View>(view, id) as Button?
          if (buttonContinue != null) {
            id = R.id.example_text
            val placeholder = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (placeholder != null) {
              id = R.id.department_input_layout
              val textDepartment = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
              if (textDepartment != null) {
                id = R.id.header_text
                val textHeader = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (textHeader != null) {
                  id = R.id.name_input_layout
                  val textName = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                  if (textName != null) {
                    id = R.id.nip_input_layout
                    val textNip = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                    if (textNip != null) {
                      // The root here is a LinearLayout, while selector 8's layout has a
                      // ConstraintLayout root. The cast runs after all seven checks.
                      val rootView = view as LinearLayout
                      return JoinAlvinorInputBinding(rootView, buttonCancel, buttonContinue, placeholder, textDepartment, textHeader, textName, textNip)
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      10 -> {
        // Selector 10 touches no views. The service is created first and the owner is cast to
        // MyApplication afterwards, so with a wrong owner the service is still created before the
        // ClassCastException. Both objects are new on every invoke.
        val service = Utils2.createServiceInstance(BookService::class.java, "create(...)") as BookService
        val resources = (owner as MyApplication).resources
        // BookRepository gets the service and the application's Resources. The resources come from
        // the owner, so only a MyApplication owner works here.
        return BookRepository(service, resources)
      }
      // Selector 11. Eight ids are checked. loading_big and ns_cat_recycler_view are required but
      // not passed to AlvinorPrimeLibraryBinding.
      11 -> {
        // Eight ids are checked, and six views are passed along with the root.
        val view = (owner as AlvinorPrimeLibraryActivity).layoutInflater.inflate(R.layout.activity_alvinor_prime_library, null, false)
        var id = R.id.btn_to_top
        val btnToTop = ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?
        if (btnToTop != null) {
          // The root cast sits between the first and second checks. A missing btn_to_top is
          // reported as NullPointerException, but once btn_to_top exists, a root that is not a
          // DrawerLayout fails here before the other ids are tried.
          val drawerLayout = view as DrawerLayout
          id = R.id.loading_big
          val loadingBig = ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?
          if (loadingBig != null) {
            id = R.id.ns_cat_recycler_view
            val nsCatRecyclerView = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (nsCatRecyclerView != null) {
              id = R.id.ns_flying_menu
              val nsFlyingMenu = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
              if (nsFlyingMenu != null) {
                id = R.id.recycler_view_library
                val recyclerViewLibrary = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (recyclerViewLibrary != null) {
                  id = R.id.refresh
                  val refresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                  if (refresh != null) {
                    id = R.id.text_empty_caption
                    val textEmptyCaption = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textEmptyCaption != null) {
                      id = R.id.toolbar
                      val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                      if (toolbar != null) {
                        // drawerLayout, cast earlier, is the root argument. recycler_view_library
                        // is passed, while ns_cat_recycler_view was only checked.
                        return AlvinorPrimeLibraryBinding(drawerLayout, btnToTop, nsFlyingMenu, recyclerViewLibrary, refresh, textEmptyCaption, toolbar)
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      12 -> {
        // Nine ids are checked and all are passed with the LinearLayout root. The local names
        // shift against the ids: footer_caption is stored as footer, footer as holderFooter,
        // text_borrowed as labelBorrow, list_borrowed as recyclerview and empty_borrowed as
        // textEmptyBorrow.
        val view = (owner as AlvinorLoanQueueActivity).layoutInflater.inflate(R.layout.activity_alvinor_loan_queue, null, false)
        var id = R.id.footer_caption
        val footer = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (footer != null) {
          // footer must be a LinearLayout in this layout. Selector 13 requires an id named footer
          // to be a TextView in its own layout.
          id = R.id.footer
          val holderFooter = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
          if (holderFooter != null) {
            id = R.id.text_borrowed
            val labelBorrow = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (labelBorrow != null) {
              id = R.id.text_queue
              val labelQueue = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (labelQueue != null) {
                id = R.id.list_borrowed
                // recyclerview and recyclerviewQueue are both RecyclerView and are passed in that
                // order, so a swap would bind the borrowed list to the queue slot.
                val recyclerview = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (recyclerview != null) {
                  id = R.id.list_queue
                  val recyclerviewQueue = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                  if (recyclerviewQueue != null) {
                    id = R.id.empty_borrowed
                    val textEmptyBorrow = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (textEmptyBorrow != null) {
                      id = R.id.empty_queue
                      val textEmptyQueue = ViewBindings.findChildViewById<View>(view, id) as TextView?
                      if (textEmptyQueue != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                        if (toolbar != null) {
                          val rootView = view as LinearLayout
                          return ActivityAlvinorLoanQueueBinding(rootView, footer, holderFooter, labelBorrow, labelQueue, recyclerview, recyclerviewQueue, textEmptyBorrow, textEmptyQueue, toolbar)
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      13 -> {
        // Eighteen ids are checked and all are passed with the LinearLayout root, in the order
        // they are looked up.
        val view = (owner as AlvinorAddMemberActivity).layoutInflater.inflate(R.layout.activity_alvinor_add_member, null, false)
        var id = R.id.text_before_template
        val beforeTemplateText = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (beforeTemplateText != null) {
          id = R.id.button_copy
          val buttonCopy = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
          if (buttonCopy != null) {
            // button_activation is stored as buttonNonactive, and further down text_status is
            // stored as textActive and text_top_description as header. These values are passed by
            // position, so the id is the reliable guide.
            id = R.id.button_activation
            val buttonNonactive = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
            if (buttonNonactive != null) {
              id = R.id.button_refresh_code
              val buttonRefreshCode = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
              if (buttonRefreshCode != null) {
                id = R.id.button_share
                val buttonShare = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
                if (buttonShare != null) {
                  // card_template must be a MaterialCardView, and the four buttons above must be
                  // MaterialButton. A plain Button or CardView in the layout would fail its cast
                  // with ClassCastException.
                  id = R.id.card_template
                  val cardTemplate = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
                  if (cardTemplate != null) {
                    id = R.id.code_holder
                    val codeHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                    if (codeHolder != null) {
                      id = R.id.text_voucher_code
                      val codeInviteText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                      if (codeInviteText != null) {
                        id = R.id.description_holder
                        val descriptionHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                        if (descriptionHolder != null) {
                          id = R.id.footer
                          val footer = ViewBindings.findChildViewById<View>(view, id) as TextView?
                          if (footer != null) {
                            id = R.id.text_top_description
                            val header = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (header != null) {
                              id = R.id.layout_empty
                              val layoutEmpty = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                              if (layoutEmpty != null) {
                                id = R.id.text_middle_description
                                val middleDescriptionText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (middleDescriptionText != null) {
                                  // scroll_view must be a NestedScrollView; a plain ScrollView
                                  // would not pass the cast.
                                  id = R.id.scroll_view
                                  val scrollView = ViewBindings.findChildViewById<View>(view, id) as NestedScrollView?
                                  if (scrollView != null) {
                                    id = R.id.text_status
                                    val textActive = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                    if (textActive != null) {
                                      id = R.id.text_template_voucher_code
                                      val textCode = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                      if (textCode != null) {
                                        id = R.id.text_template
                                        val textTemplate = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                        if (textTemplate != null) {
                                          id = R.id.toolbar
                                          val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                                          if (toolbar != null) {
                                            val rootView = view as LinearLayout
                                            // Nineteen arguments, the root plus eighteen views,
                                            // follow the lookup order exactly. With many TextViews
                                            // among them, a reordering would compile and bind the
                                            // wrong view.
                                            return ActivityAlvinorAddMemberBinding(rootView, beforeTemplateText, buttonCopy, buttonNonactive, buttonRefreshCode, buttonShare, cardTemplate, codeHolder, codeInviteText, descriptionHolder, footer, header, layoutEmpty, middleDescriptionText, scrollView, textActive, textCode, textTemplate, toolbar)
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // If, say, code_holder and footer are both missing, only code_holder is named, since the
        // chain stops at the first null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      14 -> {
        // Five ids are checked and four views are passed. text_empty must be present even though
        // SettingApprovalMemberBinding does not take it.
        val view = (owner as AlvinorSettingApprovalMemberActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_approval_member, null, false)
        var id = R.id.btn_to_top
        val btnToTop = ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?
        if (btnToTop != null) {
          id = R.id.list
          val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
          if (list != null) {
            id = R.id.refresh
            val refresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
            if (refresh != null) {
              id = R.id.text_empty
              val textEmpty = ViewBindings.findChildViewById<View>(view, id) as TextView?
              if (textEmpty != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                if (toolbar != null) {
                  val rootView = view as ConstraintLayout
                  // The root is cast to ConstraintLayout only after the toolbar check succeeds.
                  return SettingApprovalMemberBinding(rootView, btnToTop, list, refresh, toolbar)
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // Selectors 15 and 23 both use the binding class's own inflate, so the presence checks for
      // this layout happen inside AlvinorSettingMemberListBinding, not here. Both selectors return
      // the same binding type for different owner activities.
      15 -> {
        return AlvinorSettingMemberListBinding.inflate((owner as AlvinorSettingBlockedMemberListActivity).layoutInflater)
      }
      16 -> {
        // Three ids are checked and there is no toolbar lookup. All three views are passed after
        // the ConstraintLayout root.
        val view = (owner as AlvinorSettingBorrowingTimeActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_borrowing_time, null, false)
        var id = R.id.btn_to_top
        val btnToTop = ViewBindings.findChildViewById<View>(view, id) as FloatingActionButton?
        if (btnToTop != null) {
          id = R.id.list
          val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
          if (list != null) {
            id = R.id.swipe_refresh
            // This layout names its SwipeRefreshLayout swipe_refresh, while selectors 11 and 14
            // use refresh and selector 2 uses refresh_layout.
            val swipeRefresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
            if (swipeRefresh != null) {
              val root = view as ConstraintLayout
              return BorrowingTimeBinding(root, btnToTop, list, swipeRefresh)
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      17 -> {
        // Three ids are checked and all are passed.
        val view = (owner as AlvinorSettingCollectionActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_collection, null, false)
        var id = R.id.header
        val header = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (header != null) {
          id = R.id.recyclerview_member
          val recyclerviewMember = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
          if (recyclerviewMember != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
            if (toolbar != null) {
              val rootView = view as ConstraintLayout
              // SettingCollectionBinding takes header first and the root second. Every other
              // binding built inline in this class takes the root first.
              return SettingCollectionBinding(header, rootView, recyclerviewMember, toolbar)
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      18 -> {
        val view = (owner as AlvinorSettingCollectionByGroupActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_collection_by_group, null, false)
        var id = R.id.list
        val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
        if (list != null) {
          id = R.id.loading_init
          // loading_init must be a CircularProgressIndicator here, and the same holds for selector
          // 28 and the else branch.
          val loadingInit = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
          if (loadingInit != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
            if (toolbar != null) {
              val rootView = view as ConstraintLayout
              return CollectionByGroupBinding(rootView, list, loadingInit, toolbar)
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      19 -> {
        // Eleven ids are checked and all are passed. The three edit_ views must be
        // TextInputLayout, as in selector 24's layout under the same id names.
        val view = (owner as AlvinorSettingConfirmationApprovalMemberActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_confirmation_approval_member, null, false)
        var id = R.id.button_agree
        val buttonAgree = ViewBindings.findChildViewById<View>(view, id) as Button?
        if (buttonAgree != null) {
          id = R.id.button_reject
          val buttonReject = ViewBindings.findChildViewById<View>(view, id) as Button?
          if (buttonReject != null) {
            id = R.id.edit_generation
            val editGeneration = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
            if (editGeneration != null) {
              id = R.id.edit_name
              val editName = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
              if (editName != null) {
                id = R.id.edit_nip
                val editNip = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                if (editNip != null) {
                  id = R.id.group_member_type
                  // group_member_type must be a RadioGroup. It is passed along with radio_admin
                  // and radio_member, which must each be a RadioButton.
                  val groupMemberType = ViewBindings.findChildViewById<View>(view, id) as RadioGroup?
                  if (groupMemberType != null) {
                    id = R.id.holder_group
                    val holderGroup = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                    if (holderGroup != null) {
                      id = R.id.list
                      val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                      if (list != null) {
                        id = R.id.radio_admin
                        val radioAdmin = ViewBindings.findChildViewById<View>(view, id) as RadioButton?
                        if (radioAdmin != null) {
                          id = R.id.radio_member
                          val radioMember = ViewBindings.findChildViewById<View>(view, id) as RadioButton?
                          if (radioMember != null) {
                            id = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                            if (toolbar != null) {
                              val rootView = view as ConstraintLayout
                              return ConfirmationApprovalMemberBinding(rootView, buttonAgree, buttonReject, editGeneration, editName, editNip, groupMemberType, holderGroup, list, radioAdmin, radioMember, toolbar)
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      20 -> {
        // Five ids are checked and four views are passed. button_select must be present as a
        // MaterialCardView even though HistoryBinding does not take it.
        val view = (owner as AlvinorSettingHistoryActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_history, null, false)
        var id = R.id.button_select
        val buttonSelect = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?
        if (buttonSelect != null) {
          id = R.id.empty_holder
          // empty_holder must be a FrameLayout here, and selector 25's layout has the same
          // requirement for its own empty_holder.
          val emptyHolder = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
          if (emptyHolder != null) {
            id = R.id.recyclerview_history
            val recyclerviewHistory = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
            if (recyclerviewHistory != null) {
              id = R.id.spinner
              val spinner = ViewBindings.findChildViewById<View>(view, id) as Spinner?
              if (spinner != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                if (toolbar != null) {
                  val rootView = view as ConstraintLayout
                  return HistoryBinding(rootView, emptyHolder, recyclerviewHistory, spinner, toolbar)
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      21 -> {
        // Fifteen ids are checked and eleven views are passed. add_text, logout_text,
        // member_caption_text and submission_caption_text must be present but are not passed to
        // SettingListBinding.
        val view = (owner as AlvinorSettingListActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_list, null, false)
        var id = R.id.account
        val account = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
        if (account != null) {
          id = R.id.add_text
          val addText = ViewBindings.findChildViewById<View>(view, id) as TextView?
          if (addText != null) {
            id = R.id.button_add
            // button_add and button_logout must be ImageView, so a Button in the layout would fail
            // the cast.
            val buttonAdd = ViewBindings.findChildViewById<View>(view, id) as ImageView?
            if (buttonAdd != null) {
              id = R.id.button_logout
              val buttonLogout = ViewBindings.findChildViewById<View>(view, id) as ImageView?
              if (buttonLogout != null) {
                id = R.id.logout_holder
                val logoutHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                if (logoutHolder != null) {
                  id = R.id.logout_text
                  val logoutText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (logoutText != null) {
                    id = R.id.member_caption_text
                    val memberCaptionText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (memberCaptionText != null) {
                      id = R.id.membership_list
                      val membershipList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                      if (membershipList != null) {
                        // The three smenu_user_ ids are passed as email, image and title, in the
                        // same order as they are looked up.
                        id = R.id.smenu_user_email
                        val smenuUserEmail = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (smenuUserEmail != null) {
                          id = R.id.smenu_user_image
                          val smenuUserImage = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                          if (smenuUserImage != null) {
                            id = R.id.smenu_user_title
                            val smenuUserTitle = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (smenuUserTitle != null) {
                              id = R.id.submission_caption_text
                              val submissionCaptionText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                              if (submissionCaptionText != null) {
                                id = R.id.submission_holder
                                val submissionHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                                if (submissionHolder != null) {
                                  id = R.id.submission_list
                                  val submissionList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                                  if (submissionList != null) {
                                    id = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                                    if (toolbar != null) {
                                      // The root is cast only after all fifteen checks. The call
                                      // keeps lookup order, with the four unpassed ids dropped.
                                      val rootView = view as ConstraintLayout
                                      return SettingListBinding(rootView, account, buttonAdd, buttonLogout, logoutHolder, membershipList, smenuUserEmail, smenuUserImage, smenuUserTitle, submissionHolder, submissionList, toolbar)
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      22 -> {
        // Sixteen ids are checked and fifteen views are passed. radio_group must be present as a
        // RadioGroup even though MemberDetailBinding does not take it.
        val view = (owner as AlvinorSettingMemberDetailActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_member_detail, null, false)
        var id = R.id.button_block_member
        val buttonBlockMember = ViewBindings.findChildViewById<View>(view, id) as Button?
        if (buttonBlockMember != null) {
          id = R.id.button_change_to_common_member
          val buttonChangeToCommonMember = ViewBindings.findChildViewById<View>(view, id) as Button?
          if (buttonChangeToCommonMember != null) {
            id = R.id.button_date
            // button_date must be a MaterialButton, while the four other buttons here need only be
            // Button.
            val buttonDate = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
            if (buttonDate != null) {
              id = R.id.button_delete_member
              val buttonDeleteMember = ViewBindings.findChildViewById<View>(view, id) as Button?
              if (buttonDeleteMember != null) {
                id = R.id.button_edit_profile
                val buttonEditProfile = ViewBindings.findChildViewById<View>(view, id) as Button?
                if (buttonEditProfile != null) {
                  id = R.id.duration_holder
                  val durationHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                  if (durationHolder != null) {
                    id = R.id.group_holder
                    val groupHolder = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                    if (groupHolder != null) {
                      id = R.id.list
                      val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                      if (list != null) {
                        id = R.id.radio_group
                        val radioGroup = ViewBindings.findChildViewById<View>(view, id) as RadioGroup?
                        if (radioGroup != null) {
                          id = R.id.radio_limited
                          // radio_limited and radio_no_limit are passed, while radio_group is only
                          // checked.
                          val radioLimited = ViewBindings.findChildViewById<View>(view, id) as RadioButton?
                          if (radioLimited != null) {
                            id = R.id.radio_no_limit
                            val radioNoLimit = ViewBindings.findChildViewById<View>(view, id) as RadioButton?
                            if (radioNoLimit != null) {
                              id = R.id.text_generation_department
                              val textGenerationDepartment = ViewBindings.findChildViewById<View>(view, id) as TextView?
                              if (textGenerationDepartment != null) {
                                id = R.id.text_list_history
                                val textListHistory = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (textListHistory != null) {
                                  id = R.id.text_name
                                  val textName = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                  if (textName != null) {
                                    id = R.id.text_nip
                                    val textNip = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                    if (textNip != null) {
                                      id = R.id.toolbar
                                      val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                                      if (toolbar != null) {
                                        val rootView = view as ConstraintLayout
                                        // Fifteen views follow the root in lookup order, minus
                                        // radio_group.
                                        return MemberDetailBinding(rootView, buttonBlockMember, buttonChangeToCommonMember, buttonDate, buttonDeleteMember, buttonEditProfile, durationHolder, groupHolder, list, radioLimited, radioNoLimit, textGenerationDepartment, textListHistory, textName, textNip, toolbar)
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      23 -> {
        return AlvinorSettingMemberListBinding.inflate((owner as AlvinorSettingMemberListActivity).layoutInflater)
      }
      24 -> {
        // Six ids are checked and all are passed. save_loading must be a TextView, since the cast
        // checks the declared class.
        val view = (owner as AlvinorSettingMemberUpdateProfileActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_member_update_profile, null, false)
        var id = R.id.button_save
        val buttonSave = ViewBindings.findChildViewById<View>(view, id) as Button?
        if (buttonSave != null) {
          id = R.id.edit_generation
          val editGeneration = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
          if (editGeneration != null) {
            id = R.id.edit_name
            val editName = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
            if (editName != null) {
              id = R.id.edit_nip
              val editNip = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
              if (editNip != null) {
                id = R.id.save_loading
                val saveLoading = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (saveLoading != null) {
                  id = R.id.toolbar
                  val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                  if (toolbar != null) {
                    val rootView = view as ConstraintLayout
                    // The root is cast to ConstraintLayout after the six checks.
                    return MemberUpdateProfileBinding(rootView, buttonSave, editGeneration, editName, editNip, saveLoading, toolbar)
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      25 -> {
        // Five ids are checked and all are passed. recyclerview_history is also an id in selector
        // 20's layout, and each branch finds its own.
        val view = (owner as AlvinorSettingPublicationAllocationActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_publication_allocation, null, false)
        var id = R.id.empty_holder
        val emptyHolder = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
        if (emptyHolder != null) {
          id = R.id.init_loading
          val initLoading = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
          if (initLoading != null) {
            id = R.id.input_search
            // input_search must be a TextInputLayout. init_loading before it must be a
            // LinearLayout, not a progress indicator.
            val inputSearch = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
            if (inputSearch != null) {
              id = R.id.recyclerview_history
              val recyclerviewHistory = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
              if (recyclerviewHistory != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                if (toolbar != null) {
                  val rootView = view as ConstraintLayout
                  return PublicationAllocationBinding(rootView, emptyHolder, initLoading, inputSearch, recyclerviewHistory, toolbar)
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      // Selectors 26 and 27 are built in private methods. Their return values and exceptions pass
      // through this when unchanged.
      26 -> return createPublicationAllocationEditBinding()
      27 -> return createSettingQueueAndLendBinding()
      28 -> {
        // Seven ids are checked and all are passed with the ConstraintLayout root.
        val view = (owner as AlvinorSettingTransactionDetailActivity).layoutInflater.inflate(R.layout.activity_alvinor_setting_transaction_detail, null, false)
        var id = R.id.body1_transaction
        val body1Transaction = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (body1Transaction != null) {
          id = R.id.body2_transaction
          val body2Transaction = ViewBindings.findChildViewById<View>(view, id) as TextView?
          if (body2Transaction != null) {
            id = R.id.button_invoice
            // button_invoice must be a Button. body1_transaction and body2_transaction are
            // TextViews, passed in that order.
            val buttonInvoice = ViewBindings.findChildViewById<View>(view, id) as Button?
            if (buttonInvoice != null) {
              id = R.id.list
              val list = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
              if (list != null) {
                id = R.id.loading_init
                val loadingInit = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
                if (loadingInit != null) {
                  id = R.id.title_transaction
                  val titleTransaction = ViewBindings.findChildViewById<View>(view, id) as TextView?
                  if (titleTransaction != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
                    if (toolbar != null) {
                      val rootView = view as ConstraintLayout
                      return TransactionDetailBinding(rootView, body1Transaction, body2Transaction, buttonInvoice, list, loadingInit, titleTransaction, toolbar)
                    }
                  }
                }
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
      else -> {
        // The else branch catches every selector not handled above, not just 29. For example, 29,
        // 100 and -1 all try to inflate the invoice layout, and they fail with ClassCastException
        // unless the owner is a AlvinorSettingTransactionInVoiceActivity.
        val view = (owner as AlvinorSettingTransactionInVoiceActivity).layoutInflater.inflate(R.layout.activity_alvinor_transaction_invoice, null, false)
        // Four ids are checked and three views are passed. content must be a FrameLayout even
        // though TransactionInvoiceBinding does not take it.
        var id = R.id.content
        val content = ViewBindings.findChildViewById<View>(view, id) as FrameLayout?
        if (content != null) {
          id = R.id.loading_init
          val loadingInit = ViewBindings.findChildViewById<View>(view, id) as CircularProgressIndicator?
          if (loadingInit != null) {
            id = R.id.pdf_rendered
            // pdf_rendered must be a PhotoView from the PhotoView library; a plain ImageView there
            // would not pass the cast.
            val pdfRendered = ViewBindings.findChildViewById<View>(view, id) as PhotoView?
            if (pdfRendered != null) {
              id = R.id.toolbar
              val toolbar = ViewBindings.findChildViewById<View>(view, id) as MaterialToolbar?
              if (toolbar != null) {
                val rootView = view as ConstraintLayout
                return TransactionInvoiceBinding(rootView, loadingInit, pdfRendered, toolbar)
              }
            }
          }
        }
        // id names whichever of content, loading_init, pdf_rendered or toolbar was first found
        // missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      }
    }
  }
}
