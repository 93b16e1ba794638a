/*
 * Declares the mailbox backend's HTTP endpoints as Retrofit methods. They cover sign-in and
 * tokens, stores and accounts, mail item listing and item actions, folders, shipments and
 * destinations, users and aliases, filter rules, billing statements and file downloads. Retrofit
 * builds the implementation at runtime, and each call returns a cold RxJava 1 Observable: nothing
 * is sent until something subscribes, and each new subscription sends the request again. Relative
 * paths resolve against the base URL of the Retrofit instance that creates this interface. Most
 * methods wrap the body in Response, so a non-2xx status arrives as a value carrying its code and
 * error body instead of as a stream error.
 */
package com.evribex.mailbox.data.api;

import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.model.ShipmentModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.model.body.EmailNotificationSettingsBody;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.BrandAddressesResponse;
import com.evribex.mailbox.model.response.BrandExtraSettingsResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.CreateFolderResponse;
import com.evribex.mailbox.model.response.DevicesResponse;
import com.evribex.mailbox.model.response.EditShipmentDestinationResponse;
import com.evribex.mailbox.model.response.FoldersCountResponse;
import com.evribex.mailbox.model.response.FoldersResponse;
import com.evribex.mailbox.model.response.ForgotPasswordResponse;
import com.evribex.mailbox.model.response.GenerateNotarizeResponse;
import com.evribex.mailbox.model.response.GetFilterResponse;
import com.evribex.mailbox.model.response.HistoryResponse;
import com.evribex.mailbox.model.response.HsCodeResponse;
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.model.response.LoginResponseOld;
import com.evribex.mailbox.model.response.MailItemResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.MailItemsResponse;
import com.evribex.mailbox.model.response.MarkItemReadResponse;
import com.evribex.mailbox.model.response.MethodsResponse;
import com.evribex.mailbox.model.response.PickedUpItemsResponse;
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse;
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse;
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
import com.evribex.mailbox.model.response.TerritoriesResponse;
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
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

/**
 * Wrapper-typed parameters (Integer, String, Boolean) let a caller leave a query parameter, form
 * field or header out entirely by passing null. Primitive int and boolean parameters are always
 * sent, so 0 goes out as a value rather than being omitted. List parameters expand into one
 * repeated entry per element, so ids [3, 7] become ids[]=3&ids[]=7, and an empty or null list adds
 * no entry at all. Path values must never be null, because Retrofit rejects a null path
 * replacement when it builds the request.
 */
public interface MailboxApi {

    /**
     * Takes no arguments, so the request carries nothing but the path and whatever the underlying
     * client adds to every call.
     */
    @POST("users/actions/refresh")
    Observable<Response<RefreshTokenResponse>> refreshToken();

    /**
     * Asks for a token for the user whose id is in the path. The result is parsed into
     * LoginResponseOld, a different type from the LoginResponse that auth returns.
     */
    @POST("users/{user_id}/actions/generate-token")
    Observable<Response<LoginResponseOld>> switchUser(
            @Path("user_id") int userId);

    /**
     * Unlike most methods here, the body is not wrapped in Response. A non-2xx status therefore
     * makes the Observable fail with an HTTP exception instead of emitting, and subscribers must
     * handle the error path to see a rejected reset.
     */
    @POST("users/actions/reset-password")
    Observable<ResetPasswordResponse> resetPassword(@Query("password") String password,
                                                    @Query("password_confirm") String passwordConfirm,
                                                    @Query("resetToken") String resetToken);

    /**
     * Sends a single form field that holds either a username or an email. As with resetPassword, a
     * non-2xx status surfaces as a stream error rather than as a Response value.
     */
    @FormUrlEncoded
    @POST("users/actions/forgot-password")
    Observable<ForgotPasswordResponse> forgotPassword(@Field("usernameOrEmail") String usernameOrEmail);

    /**
     * Each id becomes its own ids[] form entry; with an empty list the form carries no fields at
     * all.
     */
    @FormUrlEncoded
    @POST("users/actions/force-reset-password")
    Observable<Response<BaseResponse>> forceResetUserPassword(
            @Field("ids[]") ArrayList<Integer> ids);

    /**
     * Every int and boolean field is a primitive and is therefore always sent, so an unchosen plan
     * or address still goes out as 0. String fields passed as null are dropped from the form.
     */
    @FormUrlEncoded
    @POST("stores/{store_id}/crm/leads")
    Observable<Response<BaseResponse>> registerAccountLead(
            @Path("store_id") int storeId,
            @Field("account_type") int account_type,
            @Field("address_id") int address_id,
            @Field("plan_id") int plan_id,
            @Field("email") String email,
            @Field("username") String username,
            @Field("password") String password,
            @Field("confirm_password") String confirm_password,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("business_name") String business_name,
            @Field("phone") String phone,
            @Field("terms_and_conditions") boolean termsAndConditions
            );

    /**
     * Same resource as getStoreDetails below. Here with_business_days is a primitive int and
     * always appears in the query, while getStoreDetails requests the store without that
     * parameter.
     */
    @GET("stores/{store_id}")
    Observable<Response<StoreResponse>> getStore(@Path("store_id") int storeId,
                                                 @Query("with_business_days") int withBusinessDays);

    @GET("stores/{store_id}")
    Observable<Response<StoreResponse>> getStoreDetails(
            @Path("store_id") int storeId);

    /**
     * The path template already fixes with_extra_data=1 in the query string. Retrofit appends
     * with_payment_profile after it, or leaves it out when null.
     */
    @GET("accounts/{account_id}?with_extra_data=1")
    Observable<Response<AccountResponse>> getAccount(@Path("account_id") int accountId,
                                                     @Query("with_payment_profile") Integer withPaymentProfile);

    /**
     * Every map entry becomes one form field. Retrofit refuses a null map, a null key or a null
     * value, so callers must remove absent values from the map rather than store null.
     */
    @FormUrlEncoded
    @PUT("accounts/{accountId}")
    Observable<Response<AccountResponse>> updateAccount(@Path("accountId") int accountId,
                                                        @FieldMap HashMap<String, String> fields);

    /**
     * Both field maps are merged into one form body, string entries first and then integer
     * entries. A key present in both maps is sent twice, once from each map. The same no-null rule
     * for maps, keys and values applies to both.
     */
    @FormUrlEncoded
    @PUT("accounts/{accountId}")
    Observable<Response<AccountResponse>> editSignUpAccount(@Path("accountId") int accountId,
                                                            @FieldMap HashMap<String, String> stringFields,
                                                            @FieldMap HashMap<String, Integer> integerFields);

    /**
     * The item id is a String here, while getMailItem takes an int. Retrofit URL-encodes the path
     * value, and a null id fails when the request is built.
     */
    @GET("items/{item_id}/actions/history")
    Observable<Response<HistoryResponse>> getMailHistory(@Path("item_id") String item_id,
                                                         @Query("page") int page);

    /**
     * Shares the items endpoint with the loadMailItems overloads. Each element of
     * deleted_items_status_id_arr[] becomes a repeated entry, and any Integer argument passed as
     * null is left out of the URL; page is always sent.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadDeletedMailItems(@Query("with_deleted") Integer withDeleted,
                                                                          @Query("deleted_items_status_id_arr[]") ArrayList<Integer> deleted_items_status_id_arr,
                                                                          @Query("sort_by") Integer sortBy,
                                                                          @Query("sort_order") String sortOrder,
                                                                          @Query("with_invisible_folders") Integer withInvisibleFolders,
                                                                          @Query("page") int page);

    /**
     * Any null Integer filter is omitted, so the server sees only the filters actually set, and
     * page is always sent. The Cache-Control value is forwarded as a request header, which OkHttp
     * also consults if the client has a response cache; a null value sends no header.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadMailItems(@Query("is_trashed") Integer isTrashed,
                                                                   @Query("item_mail_last_status_id[]") ArrayList<Integer> status_id,
                                                                   @Query("scan_status[]") ArrayList<Integer> scan_status,
                                                                   @Query("sort_by") Integer sort_by,
                                                                   @Query("sort_order") String sort_order,
                                                                   @Query("with_invisible_folders") Integer with_invisible_folders,
                                                                   @Query("user_folder_id") Integer user_folded_id,
                                                                   @Query("ddc") Integer ddc,
                                                                   @Query("page") int page,
                                                                   @Header("Cache-Control") String cacheControl);

    /**
     * This overload uses a different path, items/actions/{section}, and returns MailItemsResponse;
     * the section text is URL-encoded into the path. If-None-Match carries a previously received
     * tag so the server may answer not-modified. Because the body is wrapped in Response, that
     * status reaches the subscriber as a value to check, not as an error.
     */
    @GET("items/actions/{section}")
    Observable<Response<MailItemsResponse>> loadMailItems(@Path("section") String section,
                                                          @Query("page") int page,
                                                          @Query("last_seen_id") Integer last_seen_id,
                                                          @Header("If-None-Match") String cache,
                                                          @Header("Cache-Control") String cacheControl);

    /**
     * Filters the items endpoint by is_marked_for_shipment, which takes the value of the parameter
     * named status_id. Null leaves that filter out; page is always sent.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadShipmentMailItems(@Query("is_marked_for_shipment") Integer status_id,
                                                                   @Query("sort_by") Integer sort_by,
                                                                   @Query("sort_order") String sort_order,
                                                                   @Query("page") int page);

    /**
     * Searches by sender name or barcode text combined with status and item-type lists. A null
     * search string sends no filter, and is_trashed here is the same query parameter the first
     * overload uses.
     */
    @GET("items")
    Observable<Response<MailItemsFromStateResponse>> loadMailItems(@Query("filter_by_sender_name_or_barcode") String filter_by_sender,
                                                                   @Query("item_mail_last_status_id[]") ArrayList<Integer> status_id,
                                                                   @Query("item_type[]") ArrayList<Integer> itemTypes,
                                                                   @Query("sort_by") Integer sort_by,
                                                                   @Query("sort_order") String sort_order,
                                                                   @Query("with_invisible_folders") Integer with_invisible_folders,
                                                                   @Query("is_trashed") Integer isTrashed,
                                                                   @Query("page") int page);

    /**
     * page is a primitive and always sent; a null sort_order is omitted.
     */
    @GET("pickups")
    Observable<Response<PickedUpItemsResponse>> getPickedUpItems(
            @Query("page") int page,
            @Query("sort_order") String sort_order);


    @GET("countries")
    Observable<Response<CountriesResponse>> getCountries();

    @GET("countries/territories")
    Observable<Response<TerritoriesResponse>> getTerritories();

    /**
     * The country code is URL-encoded into the path and must not be null. brand_store_id is
     * optional and dropped when null.
     */
    @GET("countries/{country_code}/states")
    Observable<Response<StatesResponse>> getStates(
            @Path("country_code") String country_code, @Query("brand_store_id") Integer brand_store_id);

    @GET("time-zones")
    Observable<Response<TimezonesResponse>> getTimezones();

    /**
     * There is no id argument, because the path names the current user. with_extra_data=1 is fixed
     * in the template.
     */
    @GET("users/actions/me?with_extra_data=1")
    Observable<Response<UserResponse>> getUser();

    @FormUrlEncoded
    @POST("users/{user_id}/folders")
    Observable<Response<CreateFolderResponse>> createFolder(
            @Path("user_id") int userId,
            @Field("folder_name") String folderName);

    @DELETE("users/{user_id}/folders/{folder_id}")
    Observable<Response<BaseResponse>> deleteFolder(
            @Path("user_id") int userId,
            @Path("folder_id") int folderId);

    /**
     * Both editable fields are wrapper types, so passing null for one sends only the other. This
     * lets a caller rename a folder without touching its visibility, or change visibility without
     * renaming it.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/folders/{folder_id}")
    Observable<Response<BaseResponse>> editFolder(
            @Path("user_id") int userId,
            @Path("folder_id") int folderId,
            @Field("is_visible") Integer isVisible,
            @Field("folder_name") String folderName);

    /**
     * page is an Integer, so null requests the folder list without any page parameter.
     */
    @GET("users/{user_id}/folders")
    Observable<Response<FoldersResponse>> getFolders(
            @Path("user_id") int userId,
            @Query("page") Integer page);

    /**
     * Each last-seen id and the folder id are optional and omitted when null. A call with all
     * nulls sends the request with an empty query string.
     */
    @GET("folders/actions/counts")
    Observable<Response<FoldersCountResponse>> getFoldersCount(
            @Query("new_last_seen_id") Integer new_last_seen_id,
            @Query("opened_last_seen_id") Integer opened_last_seen_id,
            @Query("saved_last_seen_id") Integer saved_last_seen_id,
            @Query("user_folder_id") Integer user_folder_id);

    /**
     * device_type is a primitive and always sent; a null token is dropped from the form.
     */
    @FormUrlEncoded
    @POST("devices")
    Observable<Response<DevicesResponse>> createDevice(
            @Field("device_token") String deviceToken,
            @Field("device_type") int deviceType);

    @FormUrlEncoded
    @PUT("devices/{device_id}")
    Observable<Response<DevicesResponse>> updateDevice(@Path("device_id") int deviceId,
                                                       @Field("device_token") String deviceToken);

    /**
     * ddc is a primitive and always sent, so 0 goes out as ddc=0. The ids list expands into
     * repeated ids[] entries, as in the other item actions.
     */
    @FormUrlEncoded
    @POST("items/actions/recycle")
    Observable<Response<ActionsResponse>> recycle(
            @Field("ids[]") ArrayList<Integer> ids,
            @Field("ddc") int ddc);

    /**
     * Same form shape as recycle, with a primitive ddc that is always present, sent to the shred
     * action.
     */
    @FormUrlEncoded
    @POST("items/actions/shred")
    Observable<Response<ActionsResponse>> shred(
            @Field("ids[]") ArrayList<Integer> ids,
            @Field("ddc") int ddc);

    @FormUrlEncoded
    @POST("items/actions/transfer")
    Observable<Response<ActionsResponse>> transferItem(
            @Field("ids[]") ArrayList<Integer> ids,
            @Field("to_user_id") int to_user_id);

    /**
     * Same endpoint as transferItem with an extra comment field. A null comment is dropped, which
     * produces exactly the form transferItem sends.
     */
    @FormUrlEncoded
    @POST("items/actions/transfer")
    Observable<Response<ActionsResponse>> transferItemWithComment(
            @Field("ids[]") ArrayList<Integer> ids,
            @Field("to_user_id") int to_user_id,
            @Field("comment") String comment);

    @FormUrlEncoded
    @POST("items/actions/open")
    Observable<Response<ActionsResponse>> open(
            @Field("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/pickup")
    Observable<Response<ActionsResponse>> pickup(
            @Field("ids[]") ArrayList<Integer> ids);

    /**
     * Has no FormUrlEncoded annotation, so ids and comment are appended to the URL as query
     * parameters and the POST has no form fields. A null comment is omitted.
     */
    @POST("items/actions/return")
    Observable<Response<ReturnItemResponse>> returnItem(
            @Query("ids[]") ArrayList<Integer> ids, @Query("comment") String comment);

    /**
     * The target folder id is a primitive and always sent; each selected item id becomes its own
     * ids[] entry.
     */
    @FormUrlEncoded
    @POST("items/actions/move")
    Observable<Response<ActionsResponse>> moveToFolder(
            @Field("user_folder_id") int user_folder_id,
            @Field("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/delete-digital")
    Observable<Response<ActionsResponse>> deleteDigitalCopy(
            @Field("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/restore-trashed")
    Observable<Response<ActionsResponse>> restore(
            @Field("ids[]") ArrayList<Integer> ids);

    /**
     * Takes no body, so the ids travel in the query string as repeated ids[] entries.
     */
    @DELETE("items/actions/delete-permanent")
    Observable<Response<ActionsResponse>> deletePermanent(
            @Query("ids[]") ArrayList<Integer> ids);

    /**
     * The new sender name goes into the query string of a PUT that has no body. The item id is a
     * String path value and must not be null.
     */
    @PUT("items/{item_id}")
    Observable<Response<BaseResponse>> editSenderName(
            @Path("item_id") String item_id,
            @Query("sender_name") String sender_name);

    /**
     * Unlike deletePermanent, this PATCH carries its ids in a form body.
     */
    @PATCH("items/actions/mark-for-consolidation")
    @FormUrlEncoded
    Observable<Response<ActionsResponse>> markForConsolidation(
            @Field("ids[]") ArrayList<Integer> ids);

    @PATCH("items/actions/mark-for-shipment")
    @FormUrlEncoded
    Observable<Response<ActionsResponse>> markForShipment(
            @Field("ids[]") ArrayList<Integer> ids);

    @PATCH("items/actions/unmark-from-shipment")
    @FormUrlEncoded
    Observable<Response<ActionsResponse>> unmarkForShipment(
            @Field("ids[]") ArrayList<Integer> ids);

    @GET("users/{userId}/shipment-destinations")
    Observable<Response<ShipmentDestinationsResponse>> getShipmentDestinations
            (
                    @Path("userId") int userId
            );

    @FormUrlEncoded
    @POST("items/actions/cancel-open")
    Observable<Response<ActionsResponse>> cancelOpen(
            @Field("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/cancel-pickup")
    Observable<Response<ActionsResponse>> cancelPickup(
            @Field("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/cancel-recycle")
    Observable<Response<ActionsResponse>> cancelRecycle(
            @Field("ids[]") ArrayList<Integer> ids);

    @FormUrlEncoded
    @POST("items/actions/cancel-shred")
    Observable<Response<ActionsResponse>> cancelShred(
            @Field("ids[]") ArrayList<Integer> ids);

    /**
     * Unlike the other item actions, this sends a RescanItemsModel as the request body, serialized
     * by whichever converter the Retrofit instance registers, instead of a form list of ids.
     */
    @POST("items/actions/rescan")
    Observable<Response<ActionsResponse>> rescan(
            @Body RescanItemsModel rescanItems);

    @FormUrlEncoded
    @POST("items/actions/cancel-rescan")
    Observable<Response<ActionsResponse>> cancelRescan(
            @Field("ids[]") ArrayList<Integer> ids);

    /**
     * The path placeholder is mail_id while the parameter is named item_id; only the annotation
     * value decides which placeholder is filled.
     */
    @GET("items/{mail_id}")
    Observable<Response<MailItemResponse>> getMailItem(@Path("mail_id") int item_id);

    /**
     * destination_id, insurance and is_insured are primitives and always sent. has_shipment_id and
     * with_hs_code_required_carriers are left out when null, and the item ids repeat once each.
     */
    @GET("items/actions/shipment-methods")
    Observable<Response<MethodsResponse>> getMethods(
            @Query("ids[]") ArrayList<Integer> ids,
            @Query("destination_id") int destinationId,
            @Query("insurance") int insurance,
            @Query("is_insured") int is_insured,
            @Query("has_shipment_id") Integer hasShipmentId,
            @Query("with_hs_code_required_carriers") Integer hsCodeCountryCodes );

    // Absolute URL: goes to the external HS code service instead of the base URL
    @FormUrlEncoded
    @POST("https://www.api.simplyduty.com/api/duty/gethscode")
    Observable<Response<HsCodeResponse>> getHsCode(
            @Field("FullDescription") String fullDescription,
            @Field("OriginCountryCode") String originCountryCode,
            @Field("DestinationCountryCode") String destinationCountryCode,
            @Header("x-api-key") String apiKey);

    /**
     * Sends the whole shipment request as one ShipmentModel body, whereas editShipment below sends
     * its choices as individual form fields.
     */
    @POST("items/actions/ship")
    Observable<Response<ActionsResponse>> ship(
            @Body ShipmentModel shipment);

    /**
     * page is an Integer here and in getPendingShipments, so null asks for the list with no page
     * parameter.
     */
    @GET("shipments/actions/completed")
    Observable<Response<ShipmentItemsResponse>> getCompletedShipments(@Query("page") Integer page);


    @GET("shipments/actions/pending")
    Observable<Response<ShipmentItemsResponse>> getPendingShipments(@Query("page") Integer page);

    @GET("shipments/{shipment_id}")
    Observable<Response<ShipmentItemResponse>> getShipment(@Path("shipment_id") int shipment_id);

    /**
     * Cancelling is a DELETE on the shipment resource itself, identified by the id in the path.
     */
    @DELETE("shipments/{shipment_id}")
    Observable<Response<BaseResponse>> cancelShipments(@Path("shipment_id") int shipment_id);

    /**
     * Every field except insurance and instructions is a primitive and always sent; insurance and
     * instructions are dropped when null. item_ids[] repeats once per selected item, so three
     * items give three entries.
     */
    @FormUrlEncoded
    @PUT("shipments/{shipment_id}")
    Observable<Response<BaseResponse>> editShipment(
            @Path("shipment_id") int shipment_id,
            @Field("item_ids[]") ArrayList<Integer> selected_items,
            @Field("destination_id") int destination_id,
            @Field("method_id") int method_id,
            @Field("insurance") Integer insurance,
            @Field("is_insured") int is_insured,
            @Field("instructions") String instructions,
            @Field("ddc") int ddc);

    /**
     * The parameter named name is sent as first_name. The phone number goes under phone here,
     * while addShipmentDestination and editShipmentDestination send it under
     * shipment_destination_phone.
     */
    @FormUrlEncoded
    @POST("shipment-destinations/actions/validate")
    Observable<Response<ValidateShipmentDestinationResponse>> validateShipmentDestination(
            @Field("first_name") String name,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("country_code") String countryCode,
            @Field("state") String state,
            @Field("city") String city,
            @Field("zip_code") String zipCode,
            @Field("company") String company,
            @Field("phone") String phone);

    /**
     * The user id in the path selects whose destinations receive the entry. Any String field
     * passed as null, for example an unused second address line, is left out of the form.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/shipment-destinations")
    Observable<Response<EditShipmentDestinationResponse>> addShipmentDestination(
            @Path("user_id") int userId,
            @Field("first_name") String first_name,
            @Field("city") String city,
            @Field("zip_code") String zip_code,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("company") String company,
            @Field("shipment_destination_phone") String phone_number,
            @Field("country_code") String country_code,
            @Field("state") String state
    );

    /**
     * Sends the same field set as addShipmentDestination, as a PUT to the destination's own path
     * under the user.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/shipment-destinations/{shipment_destination_id}")
    Observable<Response<EditShipmentDestinationResponse>> editShipmentDestination(
            @Path("user_id") int user_id,
            @Path("shipment_destination_id") int shipment_destination_id,
            @Field("first_name") String first_name,
            @Field("city") String city,
            @Field("zip_code") String zip_code,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("company") String company,
            @Field("shipment_destination_phone") String phone_number,
            @Field("country_code") String country_code,
            @Field("state") String state
    );

    /**
     * Both path values are Strings and are URL-encoded on insertion; a null for either one fails
     * when the request is built.
     */
    @DELETE("users/{user_id}/shipment-destinations/{shipment_id}")
    Observable<Response<BaseResponse>> deleteShipmentDestination(
            @Path("user_id") String text,
            @Path("shipment_id") String shipmentId);

    /**
     * Two getUsers overloads share this endpoint. In this one with_inactive is a primitive and
     * always sent. The next overload takes Integer values, so with_inactive and with_extra_data
     * can be left out by passing null.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getUsers(@Path("account_id") int account_id,
                                                 @Query("filter_full_name") String filter_full_name,
                                                 @Query("with_inactive") int with_inactive,
                                                 @Query("page") int page);

    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getUsers(@Path("account_id") int account_id,
                                                 @Query("filter_full_name") String filter_full_name,
                                                 @Query("with_inactive") Integer withInactive,
                                                 @Query("with_extra_data") Integer withExtraData,
                                                 @Query("page") int page);

    /**
     * Sends no with_inactive parameter at all, so the result depends on what the server does when
     * that parameter is absent.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getActiveUsers(@Path("account_id") int account_id,
                                                 @Query("filter_full_name") String filter_full_name,
                                                 @Query("page") int page);

    /**
     * Same query as the previous overload, plus a primitive with_extra_data flag that is always
     * sent.
     */
    @GET("accounts/{account_id}/users")
    Observable<Response<UsersResponse>> getActiveUsers(@Path("account_id") int account_id,
                                                 @Query("filter_full_name") String filter_full_name,
                                                 @Query("with_extra_data") int with_extra_data,
                                                 @Query("page") int page);

    @POST("accounts/{account_id}/actions/change-plan")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> changePlan(
            @Path("account_id") int account_id,
            @Field("plan_id") int plan_id
           );

    /**
     * A POST with no body; the account id in the path is the only input.
     */
    @POST("accounts/{account_id}/actions/cancel-proposed-plan")
    Observable<Response<BaseResponse>> cancelProposedPlan(
            @Path("account_id") int account_id
    );

    /**
     * is_delete_account_info is an Integer, so passing null sends the form with no fields.
     */
    @POST("accounts/{account_id}/actions/close-account")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> closeAccount(
            @Path("account_id") int account_id,
            @Field("is_delete_account_info") Integer is_delete_account_info
    );

    @GET("accounts/{account_id}/plan-subscriptions")
    Observable<Response<PlanSubscriptionsResponse>> getPlanSubscriptions(
            @Path("account_id") int account_id
    );

    /**
     * The template fixes with_extra_data=1 and sort_by=name. with_invisible is dropped when null,
     * and each plan count becomes a repeated plan_counts[] entry after the fixed parameters.
     */
    @GET("stores/{store_id}/plans?with_extra_data=1&sort_by=name")
    Observable<Response<StorePlansResponse>> getStorePlans(
            @Path("store_id") int store_id,
            @Query("with_invisible") Integer with_invisible,
            @Query("plan_counts[]") ArrayList<Integer> plancounts);

    @GET("accounts/{account_id}/actions/change-plan-fees")
    Observable<Response<PlanUpgradeFeesResponse>> getPlanUpgradeFees(
            @Path("account_id") int accountId,
            @Query("plan_id") int planId);

    /**
     * All fields are Strings, so any one passed as null is left out of the form rather than sent
     * empty.
     */
    @POST("accounts/{account_id}/actions/change-credit-card")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> changeCreditCard(
            @Path("account_id") int account_id,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("city") String city,
            @Field("state") String state,
            @Field("country_code") String countryCode,
            @Field("zip_code") String zipCode,
            @Field("cardholder_name") String cardholderName,
            @Field("card_number") String cardNumber,
            @Field("expiration_date") String expirationDate,
            @Field("security_code") String securityCode
    );

    /**
     * Carries the same address and card fields as changeCreditCard plus consent and verification
     * values. The two Boolean fields are dropped when null, while is_us_citizen is a primitive and
     * always sent.
     */
    @POST("accounts/{account_id}/actions/activate")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> activateInactiveAccount(
            @Path("account_id") int account_id,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("city") String city,
            @Field("state") String state,
            @Field("country_code") String countryCode,
            @Field("zip_code") String zipCode,
            @Field("cardholder_name") String cardholderName,
            @Field("card_number") String cardNumber,
            @Field("expiration_date") String expirationDate,
            @Field("security_code") String securityCode,
            @Field("terms_and_conditions") Boolean terms_and_conditions,
            @Field("is_us_citizen") int is_us_citizen,
            @Field("recaptcha_token") String recaptchaToken,
            @Field("is_company_managed_location") Boolean is_company_managed_location
    );

    /**
     * A POST with no body; the account id in the path is its only input.
     */
    @POST("accounts/{account_id}/actions/retry-credit-card")
    Observable<Response<BaseResponse>> suspendedRetryCreditCard(
            @Path("account_id") int account_id
    );

    /**
     * Sends the same field set as changeCreditCard, but to the reactivate action.
     */
    @POST("accounts/{account_id}/actions/reactivate")
    @FormUrlEncoded
    Observable<Response<BaseResponse>> suspendedChangeCreditCared(
            @Path("account_id") int account_id,
            @Field("address1") String address1,
            @Field("address2") String address2,
            @Field("city") String city,
            @Field("state") String state,
            @Field("country_code") String countryCode,
            @Field("zip_code") String zipCode,
            @Field("cardholder_name") String cardholderName,
            @Field("card_number") String cardNumber,
            @Field("expiration_date") String expirationDate,
            @Field("security_code") String securityCode
    );
    @GET("accounts/{account_id}/corporate-officers")
    Observable<Response<CorporateOfficersResponse>> getCorporateOfficers(
            @Path("account_id") int account_id);

    @GET("accounts/{account_id}/addresses")
    Observable<Response<AddressesResponse>> getAddresses(
            @Path("account_id") int account_id,
            @Query("page") int page);

    /**
     * Three methods share this endpoint, each with sort_by=50 fixed in the template. Because null
     * query values are omitted, calling this one with a null state produces the same request as
     * getBrandAddressesByQuery, and calling it with a null search produces the same request as
     * getBrandAddressesByStates.
     */
    @GET("brands/{brand_id}/addresses?sort_by=50")
    Observable<Response<BrandAddressesResponse>> getBrandAddresses(
            @Path("brand_id") String brand_id,
            @Query("filter_by_state") String filter_by_state,
            @Query("search") String search,
            @Query("page") int page);

    @GET("brands/{brand_id}/addresses?sort_by=50")
    Observable<Response<BrandAddressesResponse>> getBrandAddressesByQuery(
            @Path("brand_id") String brand_id,
            @Query("search") String search,
            @Query("page") int page);

    @GET("brands/{brand_id}/addresses?sort_by=50")
    Observable<Response<BrandAddressesResponse>> getBrandAddressesByStates(
            @Path("brand_id") String brand_id,
            @Query("filter_by_state") String filter_by_state,
            @Query("page") int page);

    @GET("brands/{brand_id}/extra-settings")
    Observable<Response<BrandExtraSettingsResponse>> getBrandExtraSettings(
            @Path("brand_id") int brand_id);

    /**
     * Both user_id and page are primitives, so both always appear in the query.
     */
    @GET("user-aliases")
    Observable<Response<UserAliasesResponse>> getUsersAliases(
            @Query("user_id") int user_id,
            @Query("page") int page);

    /**
     * alias_title is sent as an Integer taken from the parameter named title. Any field passed as
     * null is left out of the form.
     */
    @FormUrlEncoded
    @POST("user-aliases")
    Observable<Response<BaseResponse>> addUserAlias(
            @Field("user_id") Integer user_id,
            @Field("alias_type") Integer alias_type,
            @Field("alias_title") Integer title,
            @Field("first_name") String first_name,
            @Field("middle_name") String middle_name,
            @Field("last_name") String last_name);

    /**
     * The alias is chosen by an Integer path value, which must not be null; the form fields follow
     * the same null-omission rule as addUserAlias.
     */
    @FormUrlEncoded
    @PUT("user-aliases/{alias_id}")
    Observable<Response<BaseResponse>> updateUserAlias(
            @Path("alias_id") Integer alias_id,
            @Field("alias_title") Integer title,
            @Field("first_name") String first_name,
            @Field("middle_name") String middle_name,
            @Field("last_name") String last_name);

    /**
     * Deactivation is a DELETE to an actions/delete sub-path rather than to the alias resource
     * itself.
     */
    @DELETE("user-aliases/{alias_id}/actions/delete")
    Observable<Response<BaseResponse>> deactivateAlias(
            @Path("alias_id") int alias_id);

    @DELETE("users/{user_id}/actions/delete")
    Observable<Response<BaseResponse>> deactivateUser(
            @Path("user_id") int user_id);

    /**
     * The rule is sent as a serialized UserDefinedRuleModel body.
     */
    @POST("users/{user_id}/user-defined-rule")
    Observable<Response<BaseResponse>> addFilter(
            @Path("user_id") int userId,
            @Body UserDefinedRuleModel user_defined_rule);

    /**
     * Two editFilter overloads hit the same URL. This one sends a full rule object as the body;
     * the form overload further down sends only the Integer entries in its map. Java picks between
     * them by the type of the third argument.
     */
    @PUT("users/{user_id}/user-defined-rule/{user_defined_rule_id}")
    Observable<Response<BaseResponse>> editFilter(
            @Path("user_id") int userId,
            @Path("user_defined_rule_id") int user_defined_rule_id,
            @Body UserDefinedRuleModel user_defined_rule);

    /**
     * Removes several rules in one DELETE by listing their ids as repeated ids[] query entries.
     */
    @DELETE("users/{user_id}/user-defined-rule")
    Observable<Response<BaseResponse>> deleteFilters(
            @Path("user_id") int userId,
            @Query("ids[]") ArrayList<Integer> ids);

    /**
     * Uses the same endpoint as getFilters, narrowed by a primitive is_auto_scan value and sent
     * without a page parameter.
     */
    @GET("users/{user_id}/user-defined-rule")
    Observable<Response<GetFilterResponse>> getAutoScanFilter(
            @Path("user_id") int userId,
            @Query("is_auto_scan") int is_auto_scan);

    @GET("users/{user_id}/user-defined-rule")
    Observable<Response<GetFilterResponse>> getFilters(
            @Path("user_id") int userId,
            @Query("page") int page);

    /**
     * Every map value is converted to text. A null map, key or value makes Retrofit throw while
     * building the request.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/user-defined-rule/{user_defined_rule_id}")
    Observable<Response<BaseResponse>> editFilter(
            @Path("user_id") int userId,
            @Path("user_defined_rule_id") int user_defined_rule_id,
            @FieldMap HashMap<String, Integer> params);

    /**
     * Sends only filter_priority, so no other rule field appears in the form.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/user-defined-rule/{user_defined_rule_id}")
    Observable<Response<BaseResponse>> editFilterPriority(
            @Path("user_id") int userId,
            @Path("user_defined_rule_id") int user_defined_rule_id,
            @Field("filter_priority") int filter_priority
    );

    /**
     * Wrapper-typed fields such as user_type_id, timezone_id and is_admin are dropped when null,
     * as are null Strings. This lets optional profile parts stay unset.
     */
    @FormUrlEncoded
    @POST("accounts/{account_id}/users")
    Observable<Response<BaseResponse>> addUser(
            @Path("account_id") int account_id,
            @Field("user_type_id") Integer user_type_id,
            @Field("title_id") Integer title_id,
            @Field("email") String email,
            @Field("first_name") String first_name,
            @Field("middle_name") String middle_name,
            @Field("last_name") String last_name,
            @Field("phone") String phone,
            @Field("alternate_phone") String alternate_phone,
            @Field("timezone_id") Integer timezone_id,
            @Field("is_admin") Integer is_admin);

    /**
     * In this updateUser overload each field is named and any null is skipped. The next overload
     * sends whatever entries its map holds.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    Observable<Response<UserResponse>> updateUser(
            @Path("user_id") int user_id,
            @Field("title") Integer title,
            @Field("email") String email,
            @Field("first_name") String first_name,
            @Field("middle_name") String middle_name,
            @Field("last_name") String last_name,
            @Field("phone") String phone,
            @Field("alternate_phone") String alternate_phone,
            @Field("timezone_id") Integer timezone_id,
            @Field("is_admin") Integer is_admin);

    /**
     * Map values must not be null, so a field that should not be sent has to be absent from the
     * map rather than mapped to null.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}")
    Observable<Response<UserResponse>> updateUser(
            @Path("user_id") int user_id,
            @FieldMap HashMap<String, String> fields);

    /**
     * Uses the same PUT users/{user_id} path as updateUser, but sends a serialized body instead of
     * a form.
     */
    @PUT("users/{user_id}")
    Observable<Response<UserResponse>> updateEmailNotificationSettings(
            @Path("user_id") int user_id,
            @Body EmailNotificationSettingsBody emailNotificationSettings);

    /**
     * As with resetPassword, the result is not wrapped in Response, so a non-2xx status ends the
     * stream with an error instead of emitting a LoginResponse. store_id is a String field and is
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("users/actions/auth")
    Observable<LoginResponse> auth(
            @Field("username") String username,
            @Field("password") String password,
            @Field("store_id") String store_id);

    /**
     * A null device id sends an empty form.
     */
    @FormUrlEncoded
    @POST("users/actions/logout")
    Observable<Response<BaseResponse>> logout(
            @Field("device_id") Integer device_id);

    /**
     * terms_and_conditions is a primitive boolean and always sent.
     */
    @FormUrlEncoded
    @POST("users/actions/activate")
    Observable<Response<BaseResponse>> activateInactiveUser(
            @Field("terms_and_conditions") boolean terms_and_conditions);

    /**
     * Streaming keeps Retrofit from reading the whole file into memory. The consumer must read the
     * ResponseBody and then close it, and the connection stays held until it does. The
     * Connect-Time-Out value travels as an ordinary request header and is left off when null.
     */
    @Streaming
    @POST("items/{item_id}/actions/download")
    Observable<Response<ResponseBody>> downloadMailItem(
            @Path("item_id") String item_id,
            @Header("Connect-Time-Out") Integer time);

    /**
     * Posts the same NotarizeModel that generateNotarize takes, but streams back raw bytes, so the
     * read-then-close rule from downloadMailItem applies here too.
     */
    @Streaming
    @POST("consent-forms/actions/generate-download")
    Observable<Response<ResponseBody>> downloadNotarize(
            @Body NotarizeModel model);

    @POST("consent-forms/actions/generate-notarize")
    Observable<Response<GenerateNotarizeResponse>> generateNotarize(
            @Body NotarizeModel notarize);

    @GET("billing-statements/{summary_id}/summaries")
    Observable<Response<StatementsDetailsResponse>> getStatementSummary(
            @Path("summary_id") String summaryId);

    /**
     * The first value fills summary_id and the second fills summary_d. Both are Strings, are
     * URL-encoded into the path and must not be null.
     */
    @GET("billing-statements/{summary_id}/summaries/{summary_d}")
    Observable<Response<StatementSummaryDetailsModel>> getStatementsSummaryDetails(
            @Path("summary_id") String summaryId,
            @Path("summary_d") String summaryD);

    /**
     * The account id is a query parameter here rather than part of the path, unlike the
     * account-scoped calls above.
     */
    @GET("billing-statements")
    Observable<Response<StatementsResponse>> getStatements(
            @Query("account_id") int accountId,
            @Query("page") int page);

    /**
     * A POST with no body. Its result type is MarkItemReadResponse rather than the ActionsResponse
     * shared by the batch item actions.
     */
    @POST("items/{item_id}/actions/read")
    Observable<Response<MarkItemReadResponse>> markItemAsRead(
            @Path("item_id") int item_id);

    /**
     * Both recipient lists expand into repeated entries, so two addresses give two to_email[]
     * fields. A null list, subject or message is simply not sent, and the item id must be
     * non-null.
     */
    @FormUrlEncoded
    @POST("items/{item_id}/actions/email")
    Observable<Response<BaseResponse>> sendMailItem(
          @Path("item_id") String itemId,
          @Field("to_email[]") List<String> email,
          @Field("aliases[]") ArrayList<String> arrayList,
          @Field("subject") String subject,
          @Field("message") String message);
}
