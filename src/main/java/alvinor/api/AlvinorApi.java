/*
 * Declares the Retrofit service for the library feature's HTTP endpoints. These cover catalog,
 * home, search and banner reads; a member's borrows, queues and wishlist; and admin work on
 * settings, allocations, groups, members and approvals. Retrofit builds the implementation from
 * the annotations, and each method maps to one request returning an RxJava Single that wraps the
 * decoded UpdateCallback. No request goes out until the Single is subscribed. The methods share no
 * state, so any ordering, such as loading a detail before posting it back, is up to the callers.
 */
package alvinor.api;

import api.PostSuccessResponse;
import api.UpdateCallback;

import com.bravemex.android.revamp.entity.alvinor.AddMemberResponse;
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember;
import com.bravemex.android.revamp.entity.alvinor.BorrowingTime;
import com.bravemex.android.revamp.entity.alvinor.DetailMemberApproval;
import com.bravemex.android.revamp.entity.alvinor.EditBorrowResponse;
import com.bravemex.android.revamp.entity.alvinor.MembersOptionValue;
import com.bravemex.android.revamp.entity.alvinor.OptionValueHeaderResponse;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAccountDetail;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationDetail;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationGroupResponse;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationResponse;
import com.bravemex.android.revamp.entity.alvinor.AlvinorBanner;
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionWishlistResponse;
import com.bravemex.android.revamp.entity.alvinor.AlvinorFooterInfo;
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistory;
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistoryActivityOption;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupInformation;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroupList;
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingQueueBorrowLendingResponse;
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEditionResponse;
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanBorrowQueue;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanBorrowQueueResponse;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionBorrow;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanMemberConfiguration;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTransactionItem;
import com.bravemex.android.revamp.model.AlvinorAccountResponse;
import com.bravemex.android.revamp.model.AlvinorCategoryDataResponse;
import com.bravemex.android.revamp.model.AlvinorHomeCollectionResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AlvinorApi {

    /**
     * Decodes a list of PerpustakaanTab, the same payload type getAlvinorNames returns, but this
     * one is scoped by whitelabel_id while getAlvinorNames takes no arguments.
     */
    @GET("/alvinor/data")
    Single<UpdateCallback<List<PerpustakaanTab>>> getAlvinorData(@Query("whitelabel_id") String whitelabelId);

    /**
     * Only whitelabel_id is sent, so any per-user account data must come from request state
     * outside these arguments, such as headers added by the client.
     */
    @GET("/alvinor/account")
    Single<UpdateCallback<AlvinorAccountResponse>> getAccount(@Query("whitelabel_id") String whitelabelId);

    /**
     * The int argument goes out under the key eid and the publication type under pubtype. The
     * update call below uses pub_type, so the two keys are not interchangeable.
     */
    @GET("/alvinor/wishlist/show")
    Single<UpdateCallback<AlvinorCollectionWishlistResponse>> getWishlist(@Query("eid") int objectUrutan, @Query("pubtype") String pubType);

    @POST("/alvinor/wishlist/update")
    Single<UpdateCallback> updateWishlist(@Query("lid") Long objectUrutan, @Query("eid") long eid, @Query("pub_type") String pubType);

    /*** member - detail akun **/
    @GET("/alvinor/account/detail")
    Single<UpdateCallback<AlvinorAccountDetail>> getAccountDetail(@Query("library_member_id") Integer libraryId);

    /*** home**/
    @GET("/alvinor/home/collection")
    Single<UpdateCallback<AlvinorHomeCollectionResponse>> getHomeCollection(
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("library_id") Integer libraryId,
            @Query("whitelabel_id") String whitelabelId);

    /*** home**/
    @GET("/alvinor/home/popular")
    Single<UpdateCallback<AlvinorHomeCollectionResponse>> getPopularHome(
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("library_id") Integer libraryId,
            @Query("whitelabel_id") String whitelabelId);

    /**
     * search
     **/
    @GET("/alvinor/search")
    Single<UpdateCallback<List<PerpustakaanCollection>>> searchCollections(@Query("library_id") Integer libraryId,
                                                                           @Query("keyword") String keyword,
                                                                           @Query("limit") int limit,
                                                                           @Query("offset") int offset, @Query("whitelabel_id") String whitelabelId);

    /**
     * banner
     **/
    @GET("/alvinor/banner")
    Single<UpdateCallback<List<AlvinorBanner>>> getBanners(@Query("library_id") Integer libraryId, @Query("whitelabel_id") String whitelabelId);

    /**
     * popular
     **/
    @GET("/alvinor/collection/popular")
    Single<UpdateCallback<List<PerpustakaanCollection>>> getPopularCollections(@Query("library_id") Integer libraryId,
                                                                               @Query("limit") int limit,
                                                                               @Query("offset") int offset, @Query("whitelabel_id") String whitelabelId);

    /**
     * Pages with limit and offset. category_id is a String, so passing null omits the filter from
     * the query instead of sending an empty value.
     */
    @GET("/alvinor/collections")
    Single<UpdateCallback<List<PerpustakaanCollection>>> getCollections(@Query("library_id") Integer libraryId,
                                                                        @Query("limit") int limit, @Query("offset") int offset,
                                                                        @Query("category_id") String categoryId, @Query("whitelabel_id") String whitelabelId);

    /**
     * settings
     **/
    @GET("/alvinor/setting")
    Single<UpdateCallback<PerpustakaanConfiguration>> getConfiguration(@Query("library_id") Integer libraryId);

    /*** setting - transactions ***/
    @GET("/alvinor/setting/transactions")
    Single<UpdateCallback<List<PerpustakaanTransactionItem>>> getTransactions(@Query("library_id") Integer libraryId);


    /*** setting - transactions/detail ***/
    @GET("/alvinor/setting/transactions/detail")
    Single<UpdateCallback<AlvinorSettingTransactionEditionResponse>> getTransactionDetail(@Query("transaction_id") int transactionId);

    /*** setting - transactions/invoice ***/
    @GET("/alvinor/setting/transactions/invoice")
    Single<UpdateCallback<AlvinorTransactionInvoiceResponse>> getTransactionInvoice(@Query("transaction_id") int transactionId);


    /*** me - borrow/owned ***/
    @GET("/alvinor/borrow/owned")
    Single<UpdateCallback<List<PerpustakaanBorrowQueue>>> getOwnedBorrows(@Query("whitelabel_id") String whitelabelId);

    /**
     * Paged with limit and offset like the collection lists. Unlike cancelQueue, it sends no
     * library_id, only the whitelabel.
     */
    @GET("/alvinor/queue/list")
    Single<UpdateCallback<List<PerpustakaanBorrowQueue>>> getQueueList(@Query("limit") int limit, @Query("offset") int offset, @Query("whitelabel_id") String whitelabelId);

    /**
     * Sends the ids as query parameters on a bodiless POST. queue_id is a primitive and always
     * present, while a null library_id is dropped from the URL.
     */
    @POST("/alvinor/queue/cancel")
    Single<UpdateCallback> cancelQueue(@Query("library_id") Integer libraryId, @Query("queue_id") int queueId);

    /**
     * Returns borrows and queue together in one PerpustakaanBorrowQueueResponse, whereas
     * getOwnedBorrows and getQueueList each return a list of PerpustakaanBorrowQueue.
     */
    @GET("/alvinor/collection/borrow-queue")
    Single<UpdateCallback<PerpustakaanBorrowQueueResponse>> getBorrowQueue(@Query("whitelabel_id") String whitelabelId);

    /**
     * Same shape as cancelQueue, but the id goes under borrow_id. Passing a queue id here would
     * address a borrow with that number.
     */
    @POST("/alvinor/borrow/cancel")
    Single<UpdateCallback> cancelBorrow(@Query("library_id") Integer libraryId, @Query("borrow_id") int borrowId);

    /*** collection - show **/
    @GET("/alvinor/collection/detail")
    Single<UpdateCallback<PerpustakaanCollectionDetail>> getCollectionDetail(
            @Query("collection_id") int collectionId,
            @Query("publication_type") String publicationType,
            @Query("library_id") Integer libraryId);

    /**
     * Takes the same collection_id, publication_type and library_id keys as getCollectionDetail,
     * plus publisher_id and whitelabel_id. publisher_id is a primitive int, so a caller with no
     * publisher still sends a number such as 0.
     */
    @GET("/alvinor/borrow/show")
    Single<UpdateCallback<PerpustakaanCollectionBorrow>> getCollectionBorrow(
            @Query("collection_id") int collectionId,
            @Query("publication_type") String publicationType,
            @Query("library_id") Integer libraryId,
            @Query("publisher_id") int publisherId,
            @Query("whitelabel_id") String whitelabelId);

    /*** collection - borrow/add **/
    @POST("/alvinor/borrow/add")
    Single<UpdateCallback> addBorrow(@Body BorrowRequest borrowRequest);

    /*** collection - borrow/queue_add **/
    @POST("/alvinor/queue/add")
    Single<UpdateCallback> addToQueue(@Body BorrowRequest borrowRequest);

    /*** footer info **/
    @GET("/alvinor/footer-info")
    Single<UpdateCallback<AlvinorFooterInfo>> getFooterInfo(@Query("flag") int flag);

    /*** additional url call **/
    @FormUrlEncoded
    @POST("{url}")
    Single<UpdateCallback<PostSuccessResponse>> submitFormToUrl(
            @Path(value = "url", encoded = true) String relativeUrl,
            @Field("zine_id") Integer zineId,
            @Field("newspaper_id") Integer newspapedId,
            @Field("book_id") Integer bookId);

    /**
     * Builds exactly the same form POST as submitFormToUrl. With encoded set to true, the relative
     * URL is inserted without percent-encoding, so slashes and an existing query string pass
     * through. Any of the three id fields that is null is left out of the form body.
     */
    @FormUrlEncoded
    @POST("{url}")
    Single<UpdateCallback<PostSuccessResponse>> submitFormWithIds(
            @Path(value = "url", encoded = true) String relativeUrl,
            @Field("zine_id") Integer zineId,
            @Field("newspaper_id") Integer newspapedId,
            @Field("book_id") Integer bookId);

    /**
     * Parameter order here is search, offset, limit, unlike the other paged calls, which take
     * limit before offset. Positional callers must match this order. A null search term is omitted
     * from the query.
     */
    @GET("/alvinor/setting/allocation")
    Single<UpdateCallback<AlvinorAllocationResponse>> getAllocation(@Query("library_id") Integer libraryId,
                                                                   @Query("search") String search, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * library_id is a primitive int here, unlike most calls that take a nullable Integer, so it is
     * always sent and a caller holding a null Integer would fail on unboxing before the request is
     * built.
     */
    @GET("/alvinor/setting/allocation/detail")
    Single<UpdateCallback<AlvinorAllocationDetail>> getAllocationDetail(@Query("library_id") int libraryId,
                                                                       @Query("collection_id") int collectionId,
                                                                       @Query("pub_type") String pubType);

    /**
     * Fetches the collections for one group. group_id is a primitive and always sent, while a null
     * library_id is left out.
     */
    @GET("/alvinor/setting/allocation/group-collection")
    Single<UpdateCallback<AlvinorAllocationGroupResponse>> getAllocationGroupCollection(@Query("library_id") Integer libraryId,
                                                                                       @Query("group_id") int groupId);

    /**
     * Sends duration as a String query parameter, whereas updateAllocationDuration posts it as an
     * int. Callers must format the value for this lookup themselves.
     */
    @GET("/alvinor/setting/allocation/edit-duration")
    Single<UpdateCallback<OptionValueHeaderResponse>> getAllocationEditDuration(@Query("collection_id") int collectionId,
                                                                                @Query("pub_type") String pubType,
                                                                                @Query("duration") String duration);

    /**
     * Form-encoded POST. The three fields become the body as collection_id, pub_type and group_id
     * pairs, and a null pub_type is left out of the body.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/allocation/update-group")
    Single<UpdateCallback> updateAllocationGroup(@Field("collection_id") int collectionId,
                                                 @Field("pub_type") String pubType,
                                                 @Field("group_id") int groupId);

    /**
     * Posts the new duration as an int form field for the collection identified by collection_id
     * and pub_type.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/allocation/update-duration")
    Single<UpdateCallback> updateAllocationDuration(@Field("collection_id") int collectionId,
                                                    @Field("pub_type") String pubType,
                                                    @Field("duration") int duration);

    /**
     * Field order is group_id first, then collection_id and pub_type. This differs from
     * updateAllocationGroup, which takes collection_id first, so positional arguments must not be
     * swapped.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/allocation/delete-collection")
    Single<UpdateCallback> deleteAllocationCollection(@Field("group_id") int groupId,
                                                      @Field("collection_id") int collectionId,
                                                      @Field("pub_type") String pubType);

    /**
     * Loads the borrow and queue limit settings that the two form posts below change, using
     * library_id and whitelabel_id.
     */
    @GET("/alvinor/setting/borrow-queue")
    Single<UpdateCallback<AlvinorSettingQueueBorrowLendingResponse>> getBorrowQueueSettings(
            @Query("library_id") Integer libraryId, @Query("whitelabel_id") String whitelabelId);

    /**
     * Posts the borrow limit as limit_borrow. The queue limit goes through a separate call, so
     * changing both needs two requests.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/borrow-queue/borrow")
    Single<UpdateCallback> submitQueueBorrow(@Field("library_id") Integer libraryId,
                                             @Field("limit_borrow") int limitBorrow);

    /**
     * Counterpart of submitQueueBorrow for the queue limit, posted as limit_queue.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/borrow-queue/queue")
    Single<UpdateCallback> updateQueueLimit(@Field("library_id") Integer libraryId,
                                            @Field("limit_queue") int limitQueue);

    /**
     * Returns the choices offered when editing the borrow limit, in the same
     * OptionValueHeaderResponse shape as the queue and allocation-duration option lookups.
     */
    @GET("/alvinor/setting/borrow-queue/edit-borrow")
    Single<UpdateCallback<OptionValueHeaderResponse>> getEditBorrowOptions(@Query("library_id") Integer libraryId);

    /**
     * Same as getEditBorrowOptions, but for the queue limit.
     */
    @GET("/alvinor/setting/borrow-queue/edit-queue")
    Single<UpdateCallback<OptionValueHeaderResponse>> getEditQueueOptions(@Query("library_id") Integer libraryId);

    /**
     * Sends the publication type under the camel-case key publicationType, not the
     * publication_type key used by getCollectionDetail and getCollectionBorrow.
     */
    @GET("/alvinor/setting/edit-borrow")
    Single<UpdateCallback<List<EditBorrowResponse>>> getEditBorrow(@Query("library_id") Integer libraryId,
                                                                   @Query("collection_id") int collectionId,
                                                                   @Query("publicationType") String publicationType, @Query("whitelabel_id") String whitelabelId);

    /**
     * Lists member groups for a library. The group_name_id values used by deleteGroup and
     * reorderGroup are identifiers of this kind.
     */
    @GET("/alvinor/setting/group-name-list")
    Single<UpdateCallback<List<AlvinorMemberGroupInformation>>> getGroupNameList(@Query("library_id") Integer libraryId,
                                                                                @Query("whitelabel_id") String whitelabelId);

    /**
     * The group is identified by the group_name_id form key, and no library_id is sent with it.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/delete-group")
    Single<UpdateCallback> deleteGroup(@Field("group_name_id") int groupId);

    /**
     * The GroupNameRequest is serialized as the whole JSON or converter body, so no form encoding
     * applies. addGroup posts the same type to another path.
     */
    @POST("/alvinor/setting/rename-group")
    Single<UpdateCallback> renameGroup(@Body GroupNameRequest groupNameRequest);

    /**
     * Same body type as renameGroup. Only the path separates creating a group from renaming one.
     */
    @POST("/alvinor/setting/add-group")
    Single<UpdateCallback> addGroup(@Body GroupNameRequest groupNameRequest);

    /**
     * The argument named newId is sent as new_order, the target position. group_name_id picks the
     * group to move.
     */
    @FormUrlEncoded
    @POST("/alvinor/setting/reorder-group")
    Single<UpdateCallback> reorderGroup(@Field("group_name_id") int groupId, @Field("library_id") Integer libraryId,
                                        @Field("new_order") int newId);

    /**
     * The path has no leading slash, so it resolves under the base URL's path rather than from the
     * host root, unlike most endpoints here.
     */
    @FormUrlEncoded
    @POST("alvinor/setting/delete-demo")
    Single<UpdateCallback> deleteDemo(@Field("library_id") Integer libraryId);

    /**
     * Also written without a leading slash, so it resolves relative to the base URL. The paired
     * option lookup below uses an absolute path.
     */
    @GET("alvinor/setting/activity-history")
    Single<UpdateCallback<List<AlvinorHistory>>> getActivityHistory(
            @Query("library_id") Integer libraryId,
            @Query("activity_id") int activityId);

    /**
     * Fetches the filter options for one activity_id. Its values are the kind passed to
     * getActivityHistory.
     */
    @GET("/alvinor/setting/activity-history/option")
    Single<UpdateCallback<List<AlvinorHistoryActivityOption>>> getActivityHistoryOptions(
            @Query("activity_id") int activityId);

    /**
     * Posts the whole BorrowSettingRequest as the body in one request.
     */
    @POST("/alvinor/setting/borrow")
    Single<UpdateCallback> updateBorrowSetting(@Body BorrowSettingRequest borrowSettingRequest);

    /**
     * The argument named page is sent under the offset key, so the server reads it as an offset
     * alongside limit.
     */
    @GET("/alvinor/setting/show-borrow")
    Single<UpdateCallback<List<BorrowingTime>>> getBorrowingTimes(
            @Query("library_id") Integer libraryId,
            @Query("limit") int limit,
            @Query("offset") int page,
            @Query("whitelabel_id") String whitelabelId);

    /*** member - member/list **/
    @GET("/alvinor/member/list")
    Single<UpdateCallback<List<AlvinorMember>>> getMemberList(@Query("library_id") Integer libraryId,
                                                             @Query("option") String query, @Query("search") String search);

    /**
     * The doubled parentheses around the path have no effect. The path is still
     * "/alvinor/member/list-group".
     */
    @GET(("/alvinor/member/list-group"))
    Single<UpdateCallback<AlvinorMemberGroupList>> getMemberGroupList(@Query("library_id") Integer libraryId, @Query("whitelabel_id") String whitelabelId);

    /*** member - member/option **/
    @GET("/alvinor/member/option")
    Single<UpdateCallback<List<MembersOptionValue>>> getMemberOptions(@Query("library_id") Integer libraryId,
                                                                      @Query("option_id") String query);

    /*** member - member/detail **/
    @GET("/alvinor/member/detail")
    Single<UpdateCallback<AlvinorMemberDetail>> getMemberDetail(@Query("library_member_id") int memberId);


    /*** member - member/delete **/
    @FormUrlEncoded
    @POST("/alvinor/member/delete")
    Single<UpdateCallback> deleteMembers(@Field("library_member_id") int[] memberIds,
                                         @Field("delete_type") int deleteType,
                                         @Field("delete_date") String deleteDate);

    /*** member - member/suspend **/
    @FormUrlEncoded
    @POST("/alvinor/member/suspend")
    Single<UpdateCallback> suspendMember(@Field("library_member_id") String memberIds);

    /*** member - member/change_list_group **/
    @FormUrlEncoded
    @POST("/alvinor/member/change-list-group")
    Single<UpdateCallback> changeListGroup(@Field("library_id") Integer libraryId,
                                           @Field("group_id") int[] groupIds,
                                           @Field("library_member_id") int[] memberIds);

    /*** member - member/change_member_group **/
    @FormUrlEncoded
    @POST("/alvinor/member/change-member-group")
    Single<UpdateCallback> changeMemberGroup(@Field("group_id") int groupId,
                                             @Field("library_member_id") int memberIds);


    /*** member - generate code **/
    @POST("/alvinor/generate-code")
    Single<UpdateCallback<List<AddMemberResponse>>> generateCode(@Query("library_id") Integer libraryId, @Query("whitelabel_id") String whitelabelId);

    /*** member - toggle code**/
    @POST("/alvinor/toggle-code")
    Single<UpdateCallback<List<AddMemberResponse>>> toggleCode(@Query("library_id") Integer libraryId, @Query("toggle_code") String toggle);

    /*** member - add member **/
    @GET("/alvinor/member/add")
    Single<UpdateCallback<AddMemberResponse>> getAddMember(@Query("library_id") Integer libraryId);

    /*** member - change_type **/
    @FormUrlEncoded
    @POST("/alvinor/member/type-change")
    Single<UpdateCallback> changeMemberType(@Field("library_member_id") int libraryId);

    /*** member - profile_update **/
    @FormUrlEncoded
    @POST("/alvinor/member/profile-update")
    Single<UpdateCallback> updateMemberProfile(@Field("library_member_id") int librarMemberId,
                                               @Field("fullname") String fullname,
                                               @Field("identity_no") String identityNo,
                                               @Field("department") String department);

    /*** member - approval list **/
    @GET("/alvinor/approval/list")
    Single<UpdateCallback<List<ApprovalMember>>> getApprovalList(@Query("library_id") Integer libraryId, @Query("limit") int limit, @Query("offset") int offset);

    /**
     * Its DetailMemberApproval payload is the same type approveMember posts, so a fetched detail
     * can be sent back after it is edited.
     */
    @GET("/alvinor/approval/detail-member")
    Single<UpdateCallback<DetailMemberApproval>> getDetailMemberApproval(@Query("library_member_id") int libraryMemberId, @Query("library_id") Integer libraryId);

    /**
     * Path lacks a leading slash and resolves under the base URL's path.
     */
    @GET("alvinor/member/info")
    Single<UpdateCallback<PerpustakaanMemberConfiguration>> getMemberInfo(@Query("library_id") Integer libraryId);

    /**
     * Sends the whole DetailMemberApproval object as the request body. Whatever fields it holds
     * when posted are what the server receives.
     */
    @POST("/alvinor/approval/approve-member")
    Single<UpdateCallback> approveMember(@Body DetailMemberApproval detailMemberApproval);

    /*** alvinor categories **/
    @GET("/alvinor/categories")
    Single<UpdateCallback<AlvinorCategoryDataResponse>> getCategories(@Query("library_id") Integer libraryId, @Query("category_id") String categoryId);

    /* alvinor tab names */
    @GET("/alvinor/names")
    Single<UpdateCallback<List<PerpustakaanTab>>> getAlvinorNames();

}
