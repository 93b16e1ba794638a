/*
 * Declares the mailbox service's HTTP contract as a Retrofit interface. Each method maps to one
 * relative endpoint, and Retrofit builds the implementation at runtime, placing arguments into
 * path segments, query parameters, headers, form fields or converter-serialized bodies according
 * to their annotations. Every method returns an RxJava 1 Observable, so no request goes out until
 * something subscribes, and each subscription makes its own call. All but three methods wrap the
 * payload in Response, so callers read the status and must check success themselves. auth,
 * forgotPassword and resetPassword emit the parsed body directly, so a non-2xx status reaches them
 * as an error instead.
 */
package com.evribex.mailbox.api;

import com.evribex.mailbox.model.model.EmailNotificationSettingsModel;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.model.ShipmentModel;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.BrandAddressesResponse;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.DevicesResponse;
import com.evribex.mailbox.model.response.EditShipmentDestinationResponse;
import com.evribex.mailbox.model.response.FoldersCountResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.model.response.ForgotPasswordResponse;
import com.evribex.mailbox.model.response.GenerateNotarizeResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;
import com.evribex.mailbox.model.response.HistoryResponse;
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.model.response.MailItemResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.MailItemsResponse;
import com.evribex.mailbox.model.response.MarkItemReadResponse;
import com.evribex.mailbox.model.response.MethodsResponse;
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse;
import com.evribex.mailbox.model.response.RefreshTokenResponse;
import com.evribex.mailbox.model.response.ResetPasswordResponse;
import com.evribex.mailbox.model.response.ReturnItemResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.ShipmentItemResponse;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.model.response.StatementSummaryDetailsModel;
import com.evribex.mailbox.model.response.StatementsDetailsResponse;
import com.evribex.mailbox.model.response.StatementsResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.model.response.UserAliasesResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.model.response.ValidateShipmentDestinationResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * Holds no state, and its methods can be called in any order. Several names are overloaded against
 * the same path, and the argument count or types at the call site decide which request shape is
 * built. Relative paths resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
public interface MailboxApi {

    /**
     * Sends the token and the numeric type as form fields. The device resource it creates is later
     * addressed by numeric id in updateDevice and logout.
     */
    @POST("devices")
    @FormUrlEncoded
    Observable<Response<DevicesResponse>> createDevice(@Field("device_token") String deviceToken,
                                                       @Field("device_type") int deviceType);

    /**
     * Changes only the token of an existing device. The id goes into the path, and the type cannot
     * be changed through this call.
     */
    @PUT("devices/{device_id}")
    @FormUrlEncoded
    Observable<Response<DevicesResponse>> updateDevice(@Path("device_id") int deviceId,
                                                       @Field("device_token") String deviceToken);

    /**
     * deviceId is boxed. When it is null, Retrofit drops the device_id field, so the POST carries
     * an empty form body instead of failing.
     */
    @FormUrlEncoded
    @POST("users/actions/logout")
    Observable<Response<BaseResponse>> logout(@Field("device_id") Integer deviceId);

    /**
     * The section string is URL-encoded into a single path segment. A null lastSeenId is left out
     * of the query, and a null header is not sent. Passing an ETag in If-None-Match lets the
     * server answer 304. Retrofit treats 304 as unsuccessful, so it arrives as a Response with a
     * null body, not as an Observable error.
     */
    @GET("items/actions/{section}")
    Observable<Response<MailItemsResponse>> loadMailItems(@Path("section") String section,
                                                          @Query("page") int page,
                                                          @Query("last_seen_id") Integer lastSeenId,
                                                          @Header("If-None-Match") String ifNoneMatch,
                                                          @Header("Cache-Control") String cacheControl);

    /**
     * Search overload with eight parameters, which is how Java tells it apart from the
     * ten-parameter folder overload below. Each list becomes repeated keys; for example,
     * itemTypeIds [1, 3] becomes item_type[]=1&item_type[]=3. A null list, an empty list and a
     * null element all add nothing, so the server cannot tell an empty filter from an absent one.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadMailItems(@Query("filter_by_sender_name_or_barcode") String filterBySenderNameOrBarcode,
                                                                   @Query("item_mail_last_status_id[]") ArrayList<Integer> itemMailLastStatusIds,
                                                                   @Query("item_type[]") ArrayList<Integer> itemTypeIds,
                                                                   @Query("sort_by") Integer sortBy,
                                                                   @Query("sort_order") String sortOrder,
                                                                   @Query("with_invisible_folders") Integer withInvisibleFolders,
                                                                   @Query("is_trashed") Integer isTrashed,
                                                                   @Query("page") int page);

    /**
     * Adds scan-status, folder and ddc filters plus a Cache-Control header, which is sent only
     * when non-null. All boxed arguments are dropped from the query when null, so one method
     * serves many filter combinations. page is primitive and is always sent.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadMailItems(@Query("is_trashed") Integer isTrashed,
                                                                   @Query("item_mail_last_status_id[]") ArrayList<Integer> itemMailLastStatusIds,
                                                                   @Query("scan_status[]") ArrayList<Integer> scanStatuses,
                                                                   @Query("sort_by") Integer sortBy,
                                                                   @Query("sort_order") String sortOrder,
                                                                   @Query("with_invisible_folders") Integer withInvisibleFolders,
                                                                   @Query("user_folder_id") Integer userFolderId,
                                                                   @Query("ddc") Integer ddc,
                                                                   @Query("page") int page,
                                                                   @Header("Cache-Control") String cacheControl);

    /**
     * Hits the same items endpoint but filters through with_deleted and
     * deleted_items_status_id_arr[] instead of trash and status flags. Unlike the other listing
     * calls, it has no search, folder or cache-header parameters.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadDeletedMailItems(@Query("with_deleted") Integer withDeleted,
                                                                          @Query("deleted_items_status_id_arr[]") ArrayList<Integer> deletedItemsStatusIds,
                                                                          @Query("sort_by") Integer sortBy,
                                                                          @Query("sort_order") String sortOrder,
                                                                          @Query("with_invisible_folders") Integer withInvisibleFolders,
                                                                          @Query("page") int page);

    /**
     * A null page is left out of the query, so the request then carries only the user path
     * segment.
     */
    @GET("users/{user_id}/folders")
    Observable<Response<FoldersResponse>> getFolders(@Path("user_id") int userId,
                                                     @Query("page") Integer page);

    /**
     * Every argument is nullable and each null one is dropped. This lets a caller send only the
     * last-seen markers it knows, alone or combined with a folder id.
     */
    @GET("folders/actions/counts")
    Observable<Response<FoldersCountResponse>> getFoldersCount(@Query("new_last_seen_id") Integer newLastSeenId,
                                                               @Query("opened_last_seen_id") Integer openedLastSeenId,
                                                               @Query("saved_last_seen_id") Integer savedLastSeenId,
                                                               @Query("user_folder_id") Integer userFolderId);

    /**
     * Has no body parameter. Retrofit still sends an empty request body because POST requires one,
     * so the item id in the path is the only input.
     */
    @POST("items/{item_id}/actions/read")
    Observable<Response<MarkItemReadResponse>> markItemAsRead(@Path("item_id") int itemId);

    /**
     * The id is an int here, while getMailHistory and the other item calls further down take the
     * item id as a String. Callers convert accordingly.
     */
    @GET("items/{mail_id}")
    Observable<Response<MailItemResponse>> getMailItem(@Path("mail_id") int mailItemId);

    /**
     * Paged history for one item. itemId is a String, and Retrofit URL-encodes it as a path
     * segment.
     */
    @GET("items/{item_id}/actions/history")
    Observable<Response<HistoryResponse>> getMailHistory(@Path("item_id") String itemId,
                                                         @Query("page") int page);

    /**
     * Both fields are boxed, and a null one is omitted from the form. This allows changing only
     * visibility or only the name. If both are null, the PUT carries an empty form.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/folders/{folder_id}")
    Observable<Response<BaseResponse>> editFolder(@Path("user_id") int userId,
                                                  @Path("folder_id") int folderId,
                                                  @Field("is_visible") Integer isVisible,
                                                  @Field("folder_name") String folderName);

    /**
     * Creates a folder under the user with just a name. The folder id needed by editFolder and
     * deleteFolder comes from the server, not from this call.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/folders")
    Observable<Response<BaseResponse>> createFolder(@Path("user_id") int userId,
                                                    @Field("folder_name") String folderName);

    /**
     * Deletes by user and folder ids in the path. There is no body or query.
     */
    @DELETE("users/{user_id}/folders/{folder_id}")
    Observable<Response<BaseResponse>> deleteFolder(@Path("user_id") int userId,
                                                    @Path("folder_id") int folderId);

    /**
     * Bulk item actions send each id as a repeated ids[] form field. For example, [4, 9] becomes
     * ids[]=4&ids[]=9. A null or empty list sends an empty form body.
     */
    @FormUrlEncoded
    @POST("items/actions/open")
    Observable<Response<ActionsResponse>> open(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * Reverses open for the listed ids, using the same repeated ids[] encoding.
     */
    @FormUrlEncoded
    @POST("items/actions/cancel-open")
    Observable<Response<ActionsResponse>> cancelOpen(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * Unlike its form-encoded neighbours, this sends a RescanItemsModel through the configured
     * converter as the request body, so the wire format depends on that converter.
     */
    @POST("items/actions/rescan")
    Observable<Response<ActionsResponse>> rescan(@Body RescanItemsModel items);

    /**
     * Reverses rescan for the listed ids. It uses form fields rather than the model body that
     * rescan sends.
     */
    @FormUrlEncoded
    @POST("items/actions/cancel-rescan")
    Observable<Response<ActionsResponse>> cancelRescan(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * ddc is a primitive int, so it is always sent, even as 0. Only the ids list can be absent.
     */
    @FormUrlEncoded
    @POST("items/actions/recycle")
    Observable<Response<ActionsResponse>> recycle(@Field("ids[]") ArrayList<Integer> ids,
                                                  @Field("ddc") int ddc);

    /**
     * Reverses recycle for the listed ids. It takes no ddc value.
     */
    @FormUrlEncoded
    @POST("items/actions/cancel-recycle")
    Observable<Response<ActionsResponse>> cancelRecycle(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * Maps to the restore-trashed action, which is the opposite of moving items to trash.
     */
    @FormUrlEncoded
    @POST("items/actions/restore-trashed")
    Observable<Response<ActionsResponse>> restore(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * The target folder id is a primitive and is always sent alongside the repeated ids[] fields.
     */
    @FormUrlEncoded
    @POST("items/actions/move")
    Observable<Response<ActionsResponse>> moveToFolder(@Field("user_folder_id") int userFolderId,
                                                       @Field("ids[]") ArrayList<Integer> ids);

    /**
     * A DELETE with no body, so the ids travel as repeated ids[] query parameters rather than form
     * fields.
     */
    @DELETE("items/actions/delete-permanent")
    Observable<Response<ActionsResponse>> deletePermanent(@Query("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/delete-digital")
    Observable<Response<ActionsResponse>> deleteDigitalCopy(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * The parameter named value fills the insurance query key. The three primitive ints are always
     * sent, while a null hasShipmentId is dropped from the query.
     */
    @GET("items/actions/shipment-methods")
    Observable<Response<MethodsResponse>> getMethods(@Query("ids[]") ArrayList<Integer> items,
                                                     @Query("destination_id") int destinationId,
                                                     @Query("insurance") int value,
                                                     @Query("is_insured") int isInsured,
                                                     @Query("has_shipment_id") Integer hasShipmentId);

    /**
     * Hand items to another user. The receiver id is primitive and is always included.
     */
    @FormUrlEncoded
    @POST("items/actions/transfer")
    Observable<Response<ActionsResponse>> transferItem(@Field("ids[]") ArrayList<Integer> ids,
                                                       @Field("to_user_id") int userReceiverId);

    /**
     * Same endpoint as transferItem plus a comment field. A null comment is dropped, which makes
     * the request identical to transferItem.
     */
    @FormUrlEncoded
    @POST("items/actions/transfer")
    Observable<Response<ActionsResponse>> transferItemWithComment(@Field("ids[]") ArrayList<Integer> ids,
                                                                  @Field("to_user_id") int userReceiverId,
                                                                  @Field("comment") String comment);

    /**
     * A POST whose inputs are all in the query string, so Retrofit sends an empty body. A null
     * comment is omitted.
     */
    @POST("items/actions/return")
    Observable<Response<ReturnItemResponse>> returnItem(@Query("ids[]") ArrayList<Integer> ids,
                                                        @Query("comment") String comment);

    /**
     * The whole shipment request is carried by ShipmentModel, serialized by the configured
     * converter.
     */
    @POST("items/actions/ship")
    Observable<Response<ActionsResponse>> ship(@Body ShipmentModel shipmentModel);

    /**
     * Deletes a single shipment by id, despite the plural method name.
     */
    @DELETE("shipments/{shipment_id}")
    Observable<Response<BaseResponse>> cancelShipments(@Path("shipment_id") int shipmentId);

    /**
     * Both lists become repeated keys (to_email[] and aliases[]). Null subject or message fields
     * are dropped from the form.
     */
    @FormUrlEncoded
    @POST("items/{item_id}/actions/email")
    Observable<Response<BaseResponse>> sendMailItem(@Path("item_id") String itemId,
                                                    @Field("to_email[]") List<String> toEmails,
                                                    @Field("aliases[]") ArrayList<String> aliases,
                                                    @Field("subject") String subject,
                                                    @Field("message") String message);

    @POST("items/{item_id}/actions/download")
    @Streaming
    Observable<Response<ResponseBody>> downloadMailItem(@Path("item_id") String itemId,
                                                        @Header("Connect-Time-Out") Integer requestTime);

    /**
     * Shares its NotarizeModel body with downloadNotarize. This variant returns a parsed response,
     * while the other returns the raw stream.
     */
    @POST("consent-forms/actions/generate-notarize")
    Observable<Response<GenerateNotarizeResponse>> generateNotarize(@Body NotarizeModel notarize);

    /**
     * Streaming counterpart of generateNotarize. The returned ResponseBody must be consumed and
     * closed by the subscriber.
     */
    @POST("consent-forms/actions/generate-download")
    @Streaming
    Observable<Response<ResponseBody>> downloadNotarize(@Body NotarizeModel notarize);

    /**
     * Sends the ids as repeated ids[] form fields. The response carries no per-user result type.
     */
    @FormUrlEncoded
    @POST("users/actions/force-reset-password")
    Observable<Response<BaseResponse>> forceResetUserPassword(@Field("ids[]") ArrayList<Integer> ids);

    /**
     * Not wrapped in Response, so a non-2xx status comes out as an HttpException in onError rather
     * than as an emitted value.
     */
    @FormUrlEncoded
    @POST("users/actions/forgot-password")
    Observable<ForgotPasswordResponse> forgotPassword(@Field("usernameOrEmail") String usernameOrEmail);

    /**
     * Like forgotPassword, this emits the parsed body directly, so a failed status reaches
     * onError.
     */
    @POST("users/actions/reset-password")
    Observable<ResetPasswordResponse> resetPassword(@Query("password") String password,
                                                    @Query("password_confirm") String passwordConfirmation,
                                                    @Query("resetToken") String resetToken);

    /**
     * Path placeholder is userId in camel case here, unlike the snake-case user_id used by the
     * add, edit and delete calls.
     */
    @GET("users/{userId}/shipment-destinations")
    Observable<Response<ShipmentDestinationsResponse>> getShipmentDestinations(@Path("userId") int userId);

    /**
     * Read-only lookup keyed by a numeric brand id, while the address calls below take the brand
     * id as a String.
     */
    @GET("brands/{brand_id}/extra-settings")
    Observable<Response<BrandExtraSettingsResponse>> getBrandExtraSettings(@Path("brand_id") int brandId);

    @GET("brands/{brand_id}/addresses?sort_by=50")
    Observable<Response<BrandAddressesResponse>> getBrandAddresses(@Path("brand_id") String brandId,
                                                                   @Query("filter_by_state") String filterByState,
                                                                   @Query("search") String search,
                                                                   @Query("page") int page);

    /**
     * Same endpoint and fixed sort, filtered only by search text.
     */
    @GET("brands/{brand_id}/addresses?sort_by=50")
    Observable<Response<BrandAddressesResponse>> getBrandAddressesByQuery(@Path("brand_id") String brandId,
                                                                          @Query("search") String search,
                                                                          @Query("page") int page);

    /**
     * Same endpoint and fixed sort, filtered only by state.
     */
    @GET("brands/{brand_id}/addresses?sort_by=50")
    Observable<Response<BrandAddressesResponse>> getBrandAddressesByStates(@Path("brand_id") String brandId,
                                                                           @Query("filter_by_state") String filterByState,
                                                                           @Query("page") int page);

    /**
     * All address fields are Strings, and a null one is left out of the form. Only first_name is
     * sent for the person's name. The phone goes under shipment_destination_phone, not the phone
     * key used by validateShipmentDestination.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/shipment-destinations")
    Observable<Response<EditShipmentDestinationResponse>> addShipmentDestination(@Path("user_id") int userId,
                                                              @Field("first_name") String firstName,
                                                              @Field("city") String city,
                                                              @Field("zip_code") String zipCode,
                                                              @Field("address1") String address1,
                                                              @Field("address2") String address2,
                                                              @Field("company") String company,
                                                              @Field("shipment_destination_phone") String phoneNumber,
                                                              @Field("country_code") String countryCode,
                                                              @Field("state") String state);

    /**
     * Same field set and null handling as addShipmentDestination, sent as a PUT to the
     * destination's own path.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/shipment-destinations/{shipment_destination_id}")
    Observable<Response<EditShipmentDestinationResponse>> editShipmentDestination(@Path("user_id") int userId,
                                                       @Path("shipment_destination_id") int shipmentDestinationId,
                                                       @Field("first_name") String firstName,
                                                       @Field("city") String city,
                                                       @Field("zip_code") String zipCode,
                                                       @Field("address1") String address1,
                                                       @Field("address2") String address2,
                                                       @Field("company") String company,
                                                       @Field("shipment_destination_phone") String phoneNumber,
                                                       @Field("country_code") String countryCode,
                                                       @Field("state") String state);

    /**
     * Both ids are Strings here, while the add and edit calls take int ids. Retrofit URL-encodes
     * each one as a path segment.
     */
    @DELETE("users/{user_id}/shipment-destinations/{shipment_id}")
    Observable<Response<BaseResponse>> deleteShipmentDestination(@Path("user_id") String userId,
                                                          @Path("shipment_id") String shippingDestinationId);

    /**
     * user_id is a query parameter here, not a path segment as in the user-scoped endpoints.
     */
    @GET("user-aliases")
    Observable<Response<UserAliasesResponse>> getUsersAliases(@Query("user_id") int userId,
                                                              @Query("page") int page);

    /**
     * Every argument is boxed, and each null one is omitted from the form, so absent name parts
     * are simply not sent.
     */
    @FormUrlEncoded
    @POST("user-aliases")
    Observable<Response<BaseResponse>> addUserAlias(@Field("user_id") Integer userId,
                                                    @Field("alias_type") Integer type,
                                                    @Field("alias_title") Integer title,
                                                    @Field("first_name") String firstName,
                                                    @Field("middle_name") String middleName,
                                                    @Field("last_name") String lastName);

    /**
     * Sends no alias_type field, so only the title and name parts can change through this call.
     * Null fields are left out.
     */
    @FormUrlEncoded
    @PUT("user-aliases/{alias_id}")
    Observable<Response<BaseResponse>> updateUserAlias(@Path("alias_id") Integer aliasId,
                                                       @Field("alias_title") Integer title,
                                                       @Field("first_name") String firstName,
                                                       @Field("middle_name") String middleName,
                                                       @Field("last_name") String lastName);

    /**
     * The primitive ints and the boolean are always sent. The boolean is written through its
     * string form as true or false. String fields that are null are dropped.
     */
    @FormUrlEncoded
    @POST("stores/{store_id}/crm/leads")
    Observable<Response<BaseResponse>> registerAccountLead(@Path("store_id") int storeId,
                                                           @Field("account_type") int brandTypeId,
                                                           @Field("address_id") int addressId,
                                                           @Field("plan_id") int planId,
                                                           @Field("email") String email,
                                                           @Field("username") String username,
                                                           @Field("password") String password,
                                                           @Field("confirm_password") String confirmPassword,
                                                           @Field("first_name") String firstName,
                                                           @Field("last_name") String lastName,
                                                           @Field("business_name") String businessName,
                                                           @Field("phone") String phone,
                                                           @Field("terms_and_conditions") boolean termsAndConditions);

    /**
     * Emits LoginResponse directly, so a rejected login arrives as an HttpException in onError
     * rather than as a Response to inspect.
     */
    @FormUrlEncoded
    @POST("users/actions/auth")
    Observable<LoginResponse> auth(@Field("username") String username,
                                   @Field("password") String password,
                                   @Field("store_id") String storeId);

    /**
     * Takes no arguments and sends an empty POST body.
     */
    @POST("users/actions/refresh")
    Observable<Response<RefreshTokenResponse>> refreshToken();

    /**
     * Uses the key phone for the phone number, while the add and edit destination calls use
     * shipment_destination_phone. Null fields are omitted.
     */
    @FormUrlEncoded
    @POST("shipment-destinations/actions/validate")
    Observable<Response<ValidateShipmentDestinationResponse>> validateShipmentDestination(@Field("first_name") String firstName,
                                                                                          @Field("address1") String address1,
                                                                                          @Field("address2") String address2,
                                                                                          @Field("country_code") String countryCode,
                                                                                          @Field("state") String state,
                                                                                          @Field("city") String city,
                                                                                          @Field("zip_code") String zipCode,
                                                                                          @Field("company") String company,
                                                                                          @Field("phone") String phone);

    /**
     * The rule travels as a converter-serialized UserDefinedRuleModel body.
     */
    @POST("users/{user_id}/user-defined-rule")
    Observable<Response<BaseResponse>> addFilter(@Path("user_id") int userId,
                                                 @Body UserDefinedRuleModel userDefinedRuleModel);

    /**
     * Shares its path with both editFilter overloads but sends only the filter_priority form
     * field.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/user-defined-rule/{user_defined_rule_id}")
    Observable<Response<BaseResponse>> editFilterPriority(@Path("user_id") int userId,
                                                          @Path("user_defined_rule_id") int userDefinedRuleId,
                                                          @Field("filter_priority") int filterPriority);

    /**
     * Body-model overload of editFilter. Calling editFilter with a literal null as the third
     * argument does not compile, because both overloads accept a reference type there.
     */
    @PUT("users/{user_id}/user-defined-rule/{user_defined_rule_id}")
    Observable<Response<BaseResponse>> editFilter(@Path("user_id") int userId,
                                                  @Path("user_defined_rule_id") int userDefinedRuleId,
                                                  @Body UserDefinedRuleModel userDefinedRuleModel);

    /**
     * Form-map overload. Only the keys present in the map are sent, and a null map, key or value
     * makes Retrofit throw IllegalArgumentException when building the request.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/user-defined-rule/{user_defined_rule_id}")
    Observable<Response<BaseResponse>> editFilter(@Path("user_id") int userId,
                                                  @Path("user_defined_rule_id") int userDefinedRuleId,
                                                  @FieldMap HashMap<String,Integer> properties);

    /**
     * Deletes several rules at once. The ids go as repeated ids[] query parameters on the
     * collection path, with no body.
     */
    @DELETE("users/{user_id}/user-defined-rule")
    Observable<Response<BaseResponse>> deleteFilters(@Path("user_id") int userId,
                                                     @Query("ids[]") ArrayList<Integer> ids);

    /**
     * Paged listing of the user's rules on the same path that getAutoScanFilter queries.
     */
    @GET("users/{user_id}/user-defined-rule")
    Observable<Response<GetFilterResponse>> getFilters(@Path("user_id") int userId,
                                                       @Query("page") int page);

    /**
     * Same collection as getFilters, narrowed by the is_auto_scan flag. It takes no page
     * parameter.
     */
    @GET("users/{user_id}/user-defined-rule")
    Observable<Response<GetFilterResponse>> getAutoScanFilter(@Path("user_id") int userId,
                                                              @Query("is_auto_scan") int isAutoScan);

    /**
     * A PUT whose only input is a query parameter, so the body is empty. A null senderName leaves
     * the query empty.
     */
    @PUT("items/{item_id}")
    Observable<Response<BaseResponse>> editSenderName(@Path("item_id") String itemId,
                                                      @Query("sender_name") String senderName);

    /**
     * Each item id repeats the literal key [item_ids][]. The primitive fields are always sent,
     * while a null insurance or instructions value is dropped from the form.
     */
    @FormUrlEncoded
    @PUT("shipments/{shipment_id}")
    Observable<Response<BaseResponse>> editShipment(@Path("shipment_id") int shipmentId,
                                                    @Field("[item_ids][]") ArrayList<Integer> itemsId,
                                                    @Field("destination_id") int destinationId,
                                                    @Field("method_id") int methodId,
                                                    @Field("insurance") Integer insurance,
                                                    @Field("is_insured") int isInsured,
                                                    @Field("instructions") String instructions,
                                                    @Field("ddc") int ddc);

    /**
     * The with_extra_data=1 flag is fixed in the path, so every call requests the extended plan
     * data.
     */
    @GET("stores/{store_id}/plans?with_extra_data=1")
    Observable<Response<StorePlansResponse>> getStorePlans(@Path("store_id") int storeId);

    /**
     * Keeps the fixed with_extra_data=1 and appends with_payment_profile only when it is non-null.
     */
    @GET("accounts/{account_id}?with_extra_data=1")
    Observable<Response<AccountResponse>> getAccount(@Path("account_id") int accountId,
                                                     @Query("with_payment_profile") Integer withPaymentProfile);

    /**
     * brandId fills the brand_store_id query key and is omitted when null. The country code is a
     * path segment.
     */
    @GET("countries/{country_code}/states")
    Observable<Response<StatesResponse>> getStates(@Path("country_code") String countryCode,
                                                   @Query("brand_store_id") Integer brandId);

    /**
     * Reference list with no parameters.
     */
    @GET("countries")
    Observable<Response<CountriesResponse>> getCountries();

    /**
     * Reference list with no parameters.
     */
    @GET("time-zones")
    Observable<Response<TimezonesResponse>> getTimezones();

    /**
     * Sends exactly the map's entries as form fields. An empty map sends an empty form, and a null
     * key or value throws when the request is built.
     */
    @PUT("accounts/{accountId}")
    @FormUrlEncoded
    Observable<Response<AccountResponse>> updateAccount(@Path("accountId") int accountId,
                                                        @FieldMap HashMap<String, String> params);

    /**
     * Retrofit merges both maps into one form body. A key present in both maps is sent twice, once
     * with each value.
     */
    @PUT("accounts/{accountId}")
    @FormUrlEncoded
    Observable<Response<AccountResponse>> editSignUpAccount(@Path("accountId") int accountId,
                                                            @FieldMap HashMap<String, String> baseParams,
                                                            @FieldMap HashMap<String, Integer> intParams);

    /**
     * The new account is carried by the SignUpAccountModel body. Only the store id is in the path.
     */
    @POST("stores/{store_id}/accounts/actions/create-active-account")
    Observable<Response<BaseResponse>> createActiveAccount(@Path("store_id") int storeId,
                                                           @Body SignUpAccountModel signUpAccountModel);

    /**
     * The fixed with_extra_data=1 query makes this always fetch the extended profile of the
     * current user.
     */
    @GET("users/actions/me?with_extra_data=1")
    Observable<Response<UserResponse>> getUser();

    /**
     * with_business_days is primitive and always sent, even as 0.
     */
    @GET("stores/{store_id}")
    Observable<Response<StoreResponse>> getStore(@Path("store_id") int storeId,
                                                 @Query("with_business_days") int withBusinessDays);

    /**
     * Field overload of updateUser. Every field is nullable, and a null one is omitted, so only
     * the supplied attributes are sent.
     */
    @PUT("users/{user_id}")
    @FormUrlEncoded
    Observable<Response<UserResponse>> updateUser(@Path("user_id") int userId,
                                                  @Field("title_id") Integer titleId,
                                                  @Field("email") String email,
                                                  @Field("first_name") String firstName,
                                                  @Field("middle_name") String middleName,
                                                  @Field("last_name") String lastName,
                                                  @Field("phone") String primaryPhone,
                                                  @Field("alternate_phone") String alternatePhone,
                                                  @Field("timezone_id") Integer timezoneId,
                                                  @Field("is_admin") Integer isAdmin);


    @PUT("users/{user_id}")
    @FormUrlEncoded
    Observable<Response<UserResponse>> updateUser(@Path("user_id") int userId,
                                                  @FieldMap HashMap<String,String> baseParams);

    /**
     * Shares the user PUT path with updateUser but sends a converter-serialized body instead of a
     * form.
     */
    @PUT("users/{user_id}")
    Observable<Response<UserResponse>> updateEmailNotificationSettings(@Path("user_id") int userId,
                                                                       @Body EmailNotificationSettingsModel settingsModel);

    /**
     * Fetches one shipment by id.
     */
    @GET("shipments/{shipment_id}")
    Observable<Response<ShipmentItemResponse>> getShipment(@Path("shipment_id") int shipmentId);

    /**
     * A null page is dropped from the query.
     */
    @GET("shipments/actions/completed")
    Observable<Response<ShipmentItemsResponse>> getCompletedShipments(@Query("page") Integer page);

    /**
     * Same paging rule as getCompletedShipments, for shipments not yet completed.
     */
    @GET("shipments/actions/pending")
    Observable<Response<ShipmentItemsResponse>> getPendingShipments(@Query("page") Integer page);

    /**
     * account_id is a query parameter here, not a path segment, and both values are always sent.
     */
    @GET("billing-statements")
    Observable<Response<StatementsResponse>> getStatements(@Query("account_id") int accountId,
                                                           @Query("page") int page);

    /**
     * The path placeholder summary_d is filled from the summaryDetailModel argument. The emitted
     * type is StatementSummaryDetailsModel, not a class named like the other responses.
     */
    @GET("billing-statements/{summary_id}/summaries/{summary_d}")
    Observable<Response<StatementSummaryDetailsModel>> getStatementsSummaryDetails(
            @Path("summary_id") String summaryId,
            @Path("summary_d") String summaryDetailModel
    );

    /**
     * Lists the summaries of one statement by its String id.
     */
    @GET("billing-statements/{summary_id}/summaries")
    Observable<Response<StatementsDetailsResponse>> getStatementSummary(
            @Path("summary_id") String summaryId);

    /**
     * Five-argument overload that adds with_extra_data. Java picks between the two getUsers
     * overloads by argument count.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getUsers(@Path("account_id") int accountId,
                                                 @Query("filter_full_name") String filterFullName,
                                                 @Query("with_inactive") int withInactive,
                                                 @Query("with_extra_data") int withExtraData,
                                                 @Query("page") int page);

    /**
     * Four-argument overload without with_extra_data. with_inactive and page are primitives and
     * always sent.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getUsers(@Path("account_id") int accountId,
                                                 @Query("filter_full_name") String filterFullName,
                                                 @Query("with_inactive") int withInactive,
                                                 @Query("page") int page);

    /**
     * Omits with_inactive altogether and adds with_extra_data. Java picks between the two
     * getActiveUsers overloads by argument count.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getActiveUsers(@Path("account_id") int accountId,
                                                 @Query("filter_full_name") String filterFullName,
                                                 @Query("with_extra_data") int withExtraData,
                                                 @Query("page") int page);

    /**
     * Sends only the name filter and page. A null filterFullName drops out of the query.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getActiveUsers(@Path("account_id") int accountId,
                                                       @Query("filter_full_name") String filterFullName,
                                                       @Query("page") int page);

    /**
     * Boxed and String fields are omitted when null, so an unset title, timezone or admin flag is
     * simply not sent.
     */
    @FormUrlEncoded
    @POST("accounts/{account_id}/users")
    Observable<Response<BaseResponse>> addUser(@Path("account_id") int accountId,
                                               @Field("user_type_id") Integer userTypeId,
                                               @Field("title_id") Integer titleId,
                                               @Field("email") String email,
                                               @Field("first_name") String firstName,
                                               @Field("middle_name") String middleName,
                                               @Field("last_name") String lastName,
                                               @Field("phone") String primaryPhone,
                                               @Field("alternate_phone") String alternatePhone,
                                               @Field("timezone_id") Integer timezoneId,
                                               @Field("is_admin") Integer isAdmin);

    /**
     * A body-less POST action keyed only by account id, as are the alias, account and user actions
     * that follow.
     */
    @POST("accounts/{account_id}/actions/cancel-proposed-plan")
    Observable<Response<BaseResponse>> cancelProposedPlan(@Path("account_id") int accountId);

    /**
     * Deactivate and restore for aliases take only the id, with an empty POST body.
     */
    @POST("user-aliases/{alias_id}/actions/deactivate")
    Observable<Response<BaseResponse>> deactivateAlias(@Path("alias_id") int aliasId);

    /**
     * Counterpart of deactivateAlias on the same alias path.
     */
    @POST("user-aliases/{alias_id}/actions/restore")
    Observable<Response<BaseResponse>> restoreAlias(@Path("alias_id") int aliasId);

    /**
     * Takes only the account id in the path and sends an empty POST body.
     */
    @POST("accounts/{account_id}/actions/close-account")
    Observable<Response<BaseResponse>> closeAccount(@Path("account_id") int accountId);

    /**
     * User-level counterpart of deactivateAlias.
     */
    @POST("users/{user_id}/actions/deactivate")
    Observable<Response<BaseResponse>> deactivateUser(@Path("user_id") int userId);

    /**
     * Counterpart of deactivateUser on the same user path.
     */
    @POST("users/{user_id}/actions/restore")
    Observable<Response<BaseResponse>> restoreUser(@Path("user_id") int userId);

    /**
     * Read-only listing for one account.
     */
    @GET("accounts/{account_id}/plan-subscriptions")
    Observable<Response<PlanSubscriptionsResponse>> getPlanSubscriptions(@Path("account_id") int accountId);

    /**
     * Read-only listing for one account.
     */
    @GET("accounts/{account_id}/corporate-officers")
    Observable<Response<CorporateOfficersResponse>> getCorporateOfficers(@Path("account_id") int accountId);

    /**
     * The new plan id is a primitive and is always sent.
     */
    @FormUrlEncoded
    @POST("accounts/{account_id}/actions/change-plan")
    Observable<Response<BaseResponse>> changePlan(@Path("account_id") int accountId,
                                                  @Field("plan_id") int newPlan);

    /**
     * Every card and address field is a String, so any null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("accounts/{account_id}/actions/change-credit-card")
    Observable<Response<BaseResponse>> changeCreditCard(@Path("account_id") int accountId,
                                                        @Field("address1") String address1,
                                                        @Field("address2") String address2,
                                                        @Field("city") String city,
                                                        @Field("state") String state,
                                                        @Field("country_code") String countryCode,
                                                        @Field("zip_code") String zipCode,
                                                        @Field("cardholder_name") String cardholderName,
                                                        @Field("card_number") String cardNumber,
                                                        @Field("expiration_date") String expirationDate,
                                                        @Field("security_code") String securityCode);

    /**
     * Paged listing of the account's addresses. Both parameters are primitives and always sent.
     */
    @GET("accounts/{account_id}/addresses")
    Observable<Response<AddressesResponse>> getAddresses(@Path("account_id") int accountId,
                                                         @Query("page") int page);

}
