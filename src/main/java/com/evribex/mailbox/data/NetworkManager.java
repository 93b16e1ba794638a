/*
 * Builds one shared HTTP stack for the app and exposes the server calls made through it. A lazily
 * created singleton owns an OkHttp client with a 50 MB disk cache and a chain of interceptors.
 * Together they add the stored bearer token and client headers, pick between network and cache by
 * connectivity and a page query parameter, apply per-request timeouts, redirect the HS-code
 * lookup, and pass non-200 responses to FirebaseLogging. Retrofit wraps that client with Gson and
 * RxJava 1 adapters. The provide methods hand out further API proxies on the same client, and the
 * remaining methods forward to one MailboxApi proxy, sometimes adding fixed arguments or choosing
 * an endpoint from their inputs. getInstance(Context) has to run before getInstance() or any other
 * member is usable.
 */
package com.evribex.mailbox.data;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evribex.mailbox.data.api.APIUrls;
import com.evribex.mailbox.data.api.AccountApi;
import com.evribex.mailbox.data.api.ConsolidationApi;
import com.evribex.mailbox.data.api.DeviceApi;
import com.evribex.mailbox.data.api.FilterApi;
import com.evribex.mailbox.data.api.FolderApi;
import com.evribex.mailbox.data.api.MailItemsApi;
import com.evribex.mailbox.data.api.MailboxApi;
import com.evribex.mailbox.data.api.NotificationsApi;
import com.evribex.mailbox.data.api.PickupApi;
import com.evribex.mailbox.data.api.ShipmentApi;
import com.evribex.mailbox.data.api.SignupApi;
import com.evribex.mailbox.data.api.StoreApi;
import com.evribex.mailbox.data.api.SubscriptionApi;
import com.evribex.mailbox.data.api.TwoFactorAuthApi;
import com.evribex.mailbox.data.api.UserApi;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.model.ShipmentModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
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
import com.evribex.mailbox.model.response.ErrorResponse;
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
import com.evribex.mailbox.model.response.PlanUpgradeFeesResponse;
import com.evribex.mailbox.model.response.RefreshTokenResponse;
import com.evribex.mailbox.model.response.ResetPasswordResponse;
import com.evribex.mailbox.model.response.ReturnItemResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.ShipmentItemResponse;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.model.response.TerritoriesResponse;
import com.evribex.mailbox.model.response.TimezonesResponse;
import com.evribex.mailbox.model.response.UserAliasesResponse;
import com.evribex.mailbox.model.response.UserResponse;
import com.evribex.mailbox.model.response.UsersResponse;
import com.evribex.mailbox.model.response.ValidateShipmentDestinationResponse;
import com.evribex.mailbox.utils.FirebaseLogging;
import com.evribex.mailbox.utils.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Every field below is set in init, which runs once from the private constructor. As a result, the
 * client, cache, interceptors and Retrofit instance are shared by every API proxy the class
 * returns for the life of the process.
 */
public class NetworkManager {

    private static final String BASE_URL_KEY = "base_url";
    private static final String API_VERSION_KEY = "api_version";

    /**
     * Built once at the end of init. Each provide method creates a new proxy from it, and clear
     * reaches the client's cache through its call factory, so none of them may run before init has
     * finished.
     */
    private Retrofit retrofit;
    /**
     * Public and non-final. Every forwarding method below reads it at call time, so replacing it
     * from outside redirects all of them at once.
     */
    public MailboxApi networkInterface;
    /**
     * Stays null until getInstance(Context) first runs. The no-argument getInstance returns this
     * field as it is.
     */
    public static NetworkManager NETWORK_MANAGER;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Private, so getInstance(Context) is the only path that builds the client. init runs here
     * with the application context.
     */
    private NetworkManager(Context context) {
        init(context);
    }

    /**
     * Returns the shared network manager, creating it with the given context on the first call.
     *
     * @param context any existing context
     * @return an instance of NetworkManager
     */
    public static synchronized NetworkManager getInstance(Context context) {
        // The method is synchronized, so two threads racing on the first call still build one
        // client. Only the first caller's application context is used. The interceptors capture it
        // and keep it for as long as the instance lives. Contexts passed on later calls are ignored.
        if (NETWORK_MANAGER == null) {
            NETWORK_MANAGER = new NetworkManager(context.getApplicationContext());
        }
        return NETWORK_MANAGER;
    }

    /**
     * Never creates the instance. It returns null if getInstance(Context) has not yet run in this
     * process, so code that can run first must use the Context overload.
     */
    public static NetworkManager getInstance() {
        return NETWORK_MANAGER;
    }

    /**
     * Evicts every stored entry from the Cache that init built for the client. An IOException
     * during eviction is swallowed, so the caller cannot tell whether entries remain.
     */
    public void clear(Context context) {
        // The cast holds because init passes an OkHttpClient to Retrofit.Builder.client, and
        // cache() is non-null because init always sets one. The Context parameter takes no part in
        // the eviction.
        Cache cache = ((OkHttpClient) retrofit.callFactory()).cache();
        try {
            cache.evictAll();
        } catch (IOException e) {
            // do nothing
        }
    }

    /**
     * Application interceptors run in the order they are added: the timeout and cache interceptor
     * first, then the HS-code rewrite, then the error logger. OkHttp's cache and the network
     * interceptor sit beneath them. A request therefore reaches the logger with its headers and
     * URL already rewritten, and the logger also sees responses that the cache produced without
     * any network call.
     */
    private void init(final Context context) {
        // The token is read from preferences inside each interceptor call rather than captured
        // here. A token saved after login or refresh is therefore sent on the next request without
        // rebuilding the client.
        final SharedPreferencesManager preferences = new SharedPreferencesManager(context);

        // 50 × 1024 × 1024 = 52,428,800 bytes, stored under the app's cache directory. All APIs
        // share it, and clear empties it.
        Cache cache = new Cache(context.getCacheDir(), 50 * 1024 * 1024); // 50 MB

        // These 30-second timeouts are the defaults. A request that carries a Connect-Time-Out
        // header gets its own values from the first interceptor.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache)
                .addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Chain iChain;

                // The header value is read as whole seconds and sets all three timeouts. For
                // example, "90" gives connect, read and write timeouts of 90 s for this call only.
                // A non-numeric value makes Integer.parseInt throw a NumberFormatException out of
                // intercept. The header is not removed, so it also goes to the server.
                String timeout = request.header("Connect-Time-Out");
                if (timeout != null) {
                    int timeOut = Integer.parseInt(timeout);

                    iChain = chain
                            .withReadTimeout(timeOut, TimeUnit.SECONDS)
                            .withWriteTimeout(timeOut, TimeUnit.SECONDS)
                            .withConnectTimeout(timeOut, TimeUnit.SECONDS);
                } else {
                    iChain = chain;
                }

                // NetworkUtils decides connectivity, and it is checked again in the network
                // interceptor. A request that starts while connected but fails in transit is not
                // retried from cache here.
                if (NetworkUtils.isNetworkConnected(context)) {
                    // Only requests whose URL has a page parameter get the cache handling below.
                    // Other online requests pass through unchanged in the else branch.
                    if (request.url().queryParameter("page") != null) {
                        // A missing Cache-Control, or one equal to exactly "no-cache" (a
                        // case-sensitive match), takes the network path. Any other Cache-Control
                        // value, for example "max-stale=60", sends the paged request down the
                        // cache-only path below even though the device is online.
                        if (request.header("Cache-Control") == null || request.header("Cache-Control").equals("no-cache")) {
                            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                            // max-age of one second is written onto the returned response.
                            // OkHttp's cache stores the network response beneath the application
                            // interceptors, so this rewrite changes only what Retrofit receives.
                            // The stored entry's lifetime comes from the network interceptor.
                            cacheBuilder.maxAge(1, TimeUnit.SECONDS);
                            // header() replaces any value the caller set for these names. A
                            // request that still carries no-cache here makes OkHttp revalidate
                            // with the server. One with no Cache-Control can be answered from disk
                            // if the stored page is under one second old.
                            return iChain.proceed(request.newBuilder()
                                    .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                                    .header("X-Client-Type", "android")
                                    .header("X-Client-Name", "mailbox")
                                    .header("X-Client-Version", "v4.2.3")
                                    .build())
                                    .newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("Cache-Control")
                                    .removeHeader("If-None-Match")
                                    .header("Cache-Control", cacheBuilder.build().toString())
                                    .build();
                        } else {
                            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                            cacheBuilder.maxStale(30, TimeUnit.DAYS);
                            // With max-stale of 30 days plus only-if-cached, OkHttp answers from
                            // any stored entry up to 30 days past expiry and makes no network
                            // call. With no such entry it returns a synthetic 504, which the error
                            // logger then reports.
                            cacheBuilder.onlyIfCached();

                            return iChain.proceed(request.newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("If-None-Match")
                                    .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                                    .header("X-Client-Type", "android")
                                    .header("X-Client-Name", "mailbox")
                                    .header("X-Client-Version", "v4.2.3")
                                    .cacheControl(cacheBuilder.build())
                                    .build());
                        }
                    } else {
                        // The auth and client headers are not added here. For these requests they
                        // come from the network interceptor, which runs only when the request
                        // actually goes out over the network.
                        return iChain.proceed(iChain.request());
                    }
                } else {
                    // Offline, every request, paged or not, is restricted to the cache with the
                    // same 30-day staleness allowance. A request that has never been cached gets
                    // OkHttp's 504 instead of an IOException from a connection attempt.
                    CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                    cacheBuilder.maxStale(30, TimeUnit.DAYS);
                    cacheBuilder.onlyIfCached();

                    return iChain.proceed(request.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("If-None-Match")
                            .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                            .header("X-Client-Type", "android")
                            .header("X-Client-Name", "mailbox")
                            .header("X-Client-Version", "v4.2.3")
                            .cacheControl(cacheBuilder.build())
                            .build());
                }
            }
        }).addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                // When connected, it adds the token and client headers to the outgoing request. It
                // then forces max-age of one second onto the response before the cache stores it,
                // overriding whatever caching the server asked for. For example, a page fetched
                // now is served from disk without revalidation for one second. After that it stays
                // usable for the 30-day cache-only path.
                if (NetworkUtils.isNetworkConnected(context)) {
                    cacheBuilder.maxAge(1, TimeUnit.SECONDS);
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                            .header("X-Client-Type", "android")
                            .header("X-Client-Name", "mailbox")
                            .header("X-Client-Version", "v4.2.3")
                            .build())
                            .newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .removeHeader("If-None-Match")
                            .header("Cache-Control", cacheBuilder.build().toString())
                            .build();
                } else {
                    // If connectivity is reported lost between the application interceptor and
                    // this point, the request goes out without the headers added above.
                    return chain.proceed(chain.request());
                }
            }
        });

        // The HS-code lookup goes to the URL in the system property mailbox.hs_code_url when it is
        // set (for example the stub server), like APIUrls.getBaseUrl for the API.
        builder.addInterceptor(chain -> {
            String hsCodeUrl = System.getProperty("mailbox.hs_code_url");
            Request request = chain.request();
            // System.getProperty is read on every request, so setting the property later takes
            // effect without rebuilding the client. The whole URL is replaced, including the
            // query, so the lookup's query parameters reach the other server only if they are part
            // of the property value. Request.Builder.url throws IllegalArgumentException for a
            // value that is not an http or https URL.
            if (hsCodeUrl != null && request.url().encodedPath().endsWith("/api/duty/gethscode")) {
                request = request.newBuilder().url(hsCodeUrl).build();
            }
            return chain.proceed(request);
        });

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);

                if (response.code() != 200) {
                    // Any failure while reading, decoding or logging the body is swallowed, so a
                    // malformed error body or a logging problem never replaces the response handed
                    // back to Retrofit.
                    try {
                        ResponseBody responseBody = response.body();

                        if (responseBody != null) {
                            BufferedSource source = responseBody.source();
                            // Requesting Long.MAX_VALUE loads the whole remaining body into the
                            // source's in-memory buffer. Reading a clone of that buffer leaves the
                            // bytes in place, so Retrofit can still read and convert the same body
                            // afterwards.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.buffer();

                            Charset UTF8 = StandardCharsets.UTF_8;
                            MediaType contentType = responseBody.contentType();
                            // The charset named in Content-Type is used when present. Otherwise
                            // the body is decoded as UTF-8.
                            Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;

                            String responseBodyString = buffer.clone().readString(charset);
                            ErrorResponse errorResponse = new ErrorResponse(responseBodyString);

                            // Only the first parsed error's message and code are logged. With a
                            // null or empty error list, the URL and status are logged with empty
                            // strings for message and code.
                            if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                                FirebaseLogging.INSTANCE.logToFirebase(request.url().toString(), String.valueOf(response.code()), errorResponse.getErrors().get(0).getMsg(), String.valueOf(errorResponse.getErrors().get(0).getCode()));
                            } else {
                                FirebaseLogging.INSTANCE.logToFirebase(request.url().toString(), String.valueOf(response.code()), "", "");
                            }
                        }
                    } catch (Exception ignored) {

                    }
                }

                // The response is returned as received, whatever the status and whether or not
                // logging succeeded.
                return response;
            }
        });

        OkHttpClient client = builder.build();

        // The base URL is read from APIUrls once, here, so a later change there does not affect
        // this instance. With the RxJava 1 adapter created without a scheduler, each returned
        // Observable is cold: the request starts on subscription, on the subscribing thread, so
        // callers choose the thread with subscribeOn.
        retrofit = new Retrofit.Builder()
                .baseUrl(APIUrls.INSTANCE.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build();
        // The single MailboxApi proxy that every forwarding method below uses.
        networkInterface = retrofit.create(MailboxApi.class);
    }

    /**
     * User APIs
     */
    public UserApi provideUserApi() {
        // Each provide call builds a new Retrofit proxy. The proxies share the one client, so they
        // share its cache, headers, timeouts and error logging. Callers may keep the result
        // instead of calling again.
        return retrofit.create(UserApi.class);
    }

    /**
     * Pickup APIs
     */
    public PickupApi providePickupApi() {
        // The returned proxy goes through the same interceptor chain, so paged requests it makes
        // follow the same network-or-cache rules.
        return retrofit.create(PickupApi.class);
    }

    /**
     * Subscription APIs
     */
    public SubscriptionApi provideSubscriptionApi() {
        return retrofit.create(SubscriptionApi.class);
    }

    /**
     * Folder APIs
     */
    public FolderApi provideFolderApi() {
        return retrofit.create(FolderApi.class);
    }

    /**
     * Store APIs
     */
    public StoreApi provideStoreApi() {
        // The store proxy returned here is separate from the store methods further down, which go
        // through networkInterface instead.
        return retrofit.create(StoreApi.class);
    }

    /**
     * Filter APIs
     */
    public FilterApi provideFilterApi() {
        return retrofit.create(FilterApi.class);
    }

    /**
     * Account APIs
     */
    public AccountApi provideAccountApi() {
        return retrofit.create(AccountApi.class);
    }

    /**
     * Shipments APIs
     */
    public ShipmentApi provideShipmentApi() {
        return retrofit.create(ShipmentApi.class);
    }

    /**
     * Device APIs
     */
    public DeviceApi provideDeviceApi() {
        return retrofit.create(DeviceApi.class);
    }

    /**
     * Signup APIs
     */
    public SignupApi provideSignupApi() {
        return retrofit.create(SignupApi.class);
    }

    /**
     * Consolidation APIs
     */
    public ConsolidationApi provideConsolidationApi() {
        return retrofit.create(ConsolidationApi.class);
    }

    /**
     * Two factor auth APIs
     */
    public TwoFactorAuthApi provideTwoFactorAuthApi() {
        return retrofit.create(TwoFactorAuthApi.class);
    }

    /**
     * Mail items APIs
     */
    public MailItemsApi provideMailItemsApi() {
        // The mail items proxy returned here is separate from the loadMailItems overloads further
        // down, which call networkInterface.
        return retrofit.create(MailItemsApi.class);
    }

    /**
     * Notifications APIs
     */
    public NotificationsApi provideNotificationsApi() {
        return retrofit.create(NotificationsApi.class);
    }

    /**
     * Authentication
     */
    public Observable<LoginResponse> login(String email, String password, String deviceToken) {
        // The Observable emits the parsed body directly, so with Retrofit's RxJava adapter a
        // non-2xx reply reaches onError as an HttpException. The methods typed as
        // retrofit2.Response instead deliver such replies through onNext with isSuccessful()
        // false.
        return networkInterface.auth(email, password, deviceToken);
    }

    /**
     * Wrapped in retrofit2.Response, so a failed logout arrives through onNext and the caller must
     * check the status code itself.
     */
    public Observable<retrofit2.Response<BaseResponse>> logout(Integer accountId) {
        return networkInterface.logout(accountId);
    }

    /**
     * Forgot password
     */
    public Observable<ForgotPasswordResponse> forgotPassword(String email) {
        // Body-typed like login, so server errors surface through onError rather than as a
        // response object.
        return networkInterface.forgotPassword(email);
    }

    /**
     * Reset password
     */
    public Observable<ResetPasswordResponse> resetPassword(String token, String password, String passwordCreation) {
        return networkInterface.resetPassword(token, password, passwordCreation);
    }

    /**
     * Update user
     */
    public Observable<retrofit2.Response<UserResponse>> updateUser(int userId, HashMap<String, String> params) {
        // Takes the user id first and sends a free-form map of fields. The other updateUser
        // overload takes expand first and the user id second, so swapping the two int arguments
        // still compiles.
        return networkInterface.updateUser(userId, params);
    }

    /**
     * Update account
     */
    public Observable<retrofit2.Response<AccountResponse>> updateAccount(int accountId, HashMap<String, String> params) {
        return networkInterface.updateAccount(accountId, params);
    }

    /**
     * Get user
     */
    public Observable<retrofit2.Response<UserResponse>> getUser() {
        return networkInterface.getUser();
    }

    /**
     * Get account
     */
    public Observable<retrofit2.Response<AccountResponse>> getAccount(int expand, Integer userId) {
        return networkInterface.getAccount(expand, userId);
    }

    /**
     * Refresh token
     */
    public Observable<retrofit2.Response<RefreshTokenResponse>> refreshToken() {
        // Goes through the same interceptors, so the refresh call carries whatever token is stored
        // at that moment.
        return networkInterface.refreshToken();
    }

    /**
     * Mail items
     */
    public Observable<retrofit2.Response<MailItemsResponse>> loadMailItems(String folder, int page, Integer perPage, String sort, String direction) {
        // Three loadMailItems overloads exist and Java picks one by argument types. A String
        // folder with an int page selects this one. An Integer folder id with lists selects the
        // next one. A String query with lists selects the third. If the MailboxApi method sends a
        // query parameter named page, the paged cache rules in init apply.
        return networkInterface.loadMailItems(folder, page, perPage, sort, direction);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadMailItems(Integer folderId,
                                                                          ArrayList<Integer> states,
                                                                          ArrayList<Integer> types,
                                                                          Integer userId,
                                                                          String query,
                                                                          Integer page,
                                                                          Integer perPage,
                                                                          Integer expand,
                                                                          int sort,
                                                                          String direction) {
        // Differs from the String-query overload by taking sort as an int and a folder id. A call
        // that passes a String sort resolves to the other overload.
        return networkInterface.loadMailItems(folderId, states, types, userId, query, page, perPage, expand, sort, direction);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadMailItems(String query,
                                                                               ArrayList<Integer> states,
                                                                               ArrayList<Integer> types,
                                                                               Integer userId,
                                                                               String sort,
                                                                               Integer page,
                                                                               Integer perPage,
                                                                               int expand) {
        return networkInterface.loadMailItems(query, states, types, userId, sort, page, perPage, expand);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadDeletedMailItems(Integer userId,
                                                                                      ArrayList<Integer> states,
                                                                                      Integer page,
                                                                                      String sort,
                                                                                      Integer perPage,
                                                                                      int expand) {
        // Arguments are passed straight through in the order userId, states, page, sort, perPage,
        // expand. Note that sort comes before perPage here, unlike the other list calls.
        return networkInterface.loadDeletedMailItems(userId, states, page, sort, perPage, expand);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadShipmentMailItems(int expand) {
        // Only expand comes from the caller. The values 1, 39 and "desc" are fixed, so changing
        // them alters every caller of this method.
        return networkInterface.loadShipmentMailItems(1, 39, "desc", expand);
    }

    public Observable<retrofit2.Response<MailItemResponse>> getMailItem(int mSelectedMailItemId) {
        return networkInterface.getMailItem(mSelectedMailItemId);
    }

    public Observable<retrofit2.Response<ShipmentItemsResponse>> getPendingShipments(Integer accountId) {
        return networkInterface.getPendingShipments(accountId);
    }

    public Observable<retrofit2.Response<ShipmentItemsResponse>> getCompletedShipments(Integer accountId) {
        return networkInterface.getCompletedShipments(accountId);
    }

    public Observable<retrofit2.Response<ShipmentItemResponse>> getShipment(int shipmentId) {
        return networkInterface.getShipment(shipmentId);
    }

    public Observable<retrofit2.Response<BaseResponse>> cancelShipments(int accountId) {
        return networkInterface.cancelShipments(accountId);
    }

    /**
     * Sends the same fields as ship except the customs list and price signature. An edited
     * shipment is sent without them.
     */
    public Observable<retrofit2.Response<BaseResponse>> editShipment(int shipmentId, ArrayList<Integer> items, int methodId, int destinationId, Integer packageType, int insuranceId, String support, int cashOnDelivery) {
        return networkInterface.editShipment(shipmentId, items, methodId, destinationId, packageType, insuranceId, support, cashOnDelivery);
    }

    public Observable<retrofit2.Response<MarkItemReadResponse>> markItemAsRead(int itemId) {
        return networkInterface.markItemAsRead(itemId);
    }

    /**
     * Mail actions
     */
    public Observable<retrofit2.Response<ActionsResponse>> openItems(ArrayList<Integer> items) {
        // This wrapper name differs from the interface method it calls (open), and the following
        // cancel and action wrappers do the same. Search for the interface name when tracing an
        // endpoint.
        return networkInterface.open(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelOpenItems(ArrayList<Integer> items) {
        return networkInterface.cancelOpen(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> pickupItems(ArrayList<Integer> items) {
        return networkInterface.pickup(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelPickupOpenItems(ArrayList<Integer> items) {
        // Calls cancelPickup on the interface, so it cancels a pickup despite the word Open in
        // this method's name.
        return networkInterface.cancelPickup(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> rescanItems(RescanItemsModel rescanItemsModel) {
        // Unlike the other actions, which send a plain id list, rescan sends a whole
        // RescanItemsModel.
        return networkInterface.rescan(rescanItemsModel);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelRescanItems(ArrayList<Integer> items) {
        return networkInterface.cancelRescan(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> recycleItems(ArrayList<Integer> items, int methodId) {
        return networkInterface.recycle(items, methodId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelRecycleItems(ArrayList<Integer> items) {
        return networkInterface.cancelRecycle(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> shredItems(ArrayList<Integer> items, int methodId) {
        return networkInterface.shred(items, methodId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelShredItems(ArrayList<Integer> items) {
        return networkInterface.cancelShred(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> restore(ArrayList<Integer> items) {
        return networkInterface.restore(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> deletePermanent(ArrayList<Integer> items) {
        return networkInterface.deletePermanent(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> moveToFolder(int folderId, ArrayList<Integer> items) {
        return networkInterface.moveToFolder(folderId, items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> transferItem(ArrayList<Integer> items, int accountId, String comment) {
        // An empty comment selects the endpoint without a comment field. A single space is not
        // empty and goes to transferItemWithComment. For example, "" calls transferItem(items, 42)
        // and "see scan" calls transferItemWithComment(items, 42, "see scan"). A null comment
        // throws NullPointerException before any request is built.
        if (comment.isEmpty()) {
            return networkInterface.transferItem(items, accountId);
        } else {
            return networkInterface.transferItemWithComment(items, accountId, comment);
        }
    }

    public Observable<retrofit2.Response<ActionsResponse>> deleteDigitalCopy(ArrayList<Integer> mailItems) {
        return networkInterface.deleteDigitalCopy(mailItems);
    }

    public Observable<retrofit2.Response<ActionsResponse>> ship(ArrayList<Integer> items,
                                                      int methodId,
                                                      int destinationId,
                                                      Integer packageType,
                                                      int insuranceId,
                                                      String support,
                                                      int cashOnDelivery,
                                                      ArrayList<CustomsModel> customs) {
        // The arguments are packed into one ShipmentModel and sent as the request body. This
        // overload uses the constructor without a price signature.
        ShipmentModel shipmentModel = new ShipmentModel(
                items,
                methodId,
                destinationId,
                packageType,
                insuranceId,
                support,
                cashOnDelivery,
                customs
        );

        return networkInterface.ship(shipmentModel);
    }

    public Observable<retrofit2.Response<ActionsResponse>> ship(ArrayList<Integer> items,
                                                      int methodId,
                                                      int destinationId,
                                                      Integer packageType,
                                                      int insuranceId,
                                                      String support,
                                                      int cashOnDelivery,
                                                      ArrayList<CustomsModel> customs,
                                                      String priceSignature) {
        // Same as the previous ship overload, except priceSignature is passed into the
        // ShipmentModel as well. Callers that have a signed price must use this overload for it to
        // be sent.
        ShipmentModel shipmentModel = new ShipmentModel(
                items,
                methodId,
                destinationId,
                packageType,
                insuranceId,
                support,
                cashOnDelivery,
                customs,
                priceSignature
        );

        return networkInterface.ship(shipmentModel);
    }

    public Observable<retrofit2.Response<ActionsResponse>> markForShipment(ArrayList<Integer> items) {
        return networkInterface.markForShipment(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> unmarkForShipment(ArrayList<Integer> items) {
        return networkInterface.unmarkForShipment(items);
    }

    public Observable<retrofit2.Response<ActionsResponse>> markForConsolidation(ArrayList<Integer> items) {
        return networkInterface.markForConsolidation(items);
    }

    /**
     * Mail item options
     */
    public Observable<retrofit2.Response<ShipmentDestinationsResponse>> getShipmentDestinations(int accountId) {
        return networkInterface.getShipmentDestinations(accountId);
    }

    public Observable<retrofit2.Response<MethodsResponse>> getMethods(ArrayList<Integer> mailItems,
                                                            int pickupMethod,
                                                            int accountId,
                                                            int methodType,
                                                            Integer perPage,
                                                            Integer expand) {
        // Arguments go through unchanged, in the same order. perPage and expand are boxed, so
        // callers may pass null.
        return networkInterface.getMethods(mailItems, pickupMethod, accountId, methodType, perPage, expand);
    }

    public Observable<retrofit2.Response<TerritoriesResponse>> getTerritories() {
        return networkInterface.getTerritories();
    }

    public Observable<retrofit2.Response<AddressesResponse>> getAddresses(int perPage, int expand) {
        return networkInterface.getAddresses(perPage, expand);
    }

    public Observable<retrofit2.Response<TimezonesResponse>> getTimezones() {
        return networkInterface.getTimezones();
    }

    public Observable<retrofit2.Response<CountriesResponse>> getCountries() {
        return networkInterface.getCountries();
    }

    public Observable<retrofit2.Response<StatesResponse>> getStates(String countryIso, Integer perPage) {
        // perPage is boxed and may be null. countryIso is passed as given.
        return networkInterface.getStates(countryIso, perPage);
    }

    public Observable<retrofit2.Response<BrandAddressesResponse>> getBrandAddresses(String countryIso,
                                                                          String state,
                                                                          String query,
                                                                          int expand) {
        // The query is checked first. If both query and state are empty, the by-states call runs
        // with an empty state. If the query is set and the state is empty, the by-query call runs.
        // Only when both are set do all three values go to getBrandAddresses. For example, ("US",
        // "", "Main", 1) reaches getBrandAddressesByQuery. A null state or query throws
        // NullPointerException.
        if (query.isEmpty()) {
            return networkInterface.getBrandAddressesByStates(countryIso, state, expand);
        } else if (state.isEmpty()) {
            return networkInterface.getBrandAddressesByQuery(countryIso, query, expand);
        } else {
            return networkInterface.getBrandAddresses(countryIso, state, query, expand);
        }
    }

    public Observable<retrofit2.Response<EditShipmentDestinationResponse>> editShipmentDestination(
            int destinationId,
            int brandAddressId,
            String name,
            String phone,
            String streetAddress1,
            String streetAddress2,
            String city,
            String state,
            String territory,
            String postalCode,
            String countryIso) {
        // Fields go through in the order they are declared. Add and edit differ only in the
        // destinationId that edit passes first.
        return networkInterface.editShipmentDestination(
                destinationId,
                brandAddressId,
                name,
                phone,
                streetAddress1,
                streetAddress2,
                city,
                state,
                territory,
                postalCode,
                countryIso
        );
    }

    public Observable<retrofit2.Response<EditShipmentDestinationResponse>> addShipmentDestination(
            int brandAddressId,
            String name,
            String phone,
            String streetAddress1,
            String streetAddress2,
            String city,
            String state,
            String territory,
            String postalCode,
            String countryIso) {
        return networkInterface.addShipmentDestination(
                brandAddressId,
                name,
                phone,
                streetAddress1,
                streetAddress2,
                city,
                state,
                territory,
                postalCode,
                countryIso
        );
    }

    public Observable<retrofit2.Response<ValidateShipmentDestinationResponse>> validateShipmentDestinationString(
            String name,
            String phone,
            String streetAddress1,
            String city,
            String country,
            String streetAddress2,
            String state,
            String territory,
            String postalCode) {
        // The argument order changes here. The wrapper takes name, phone, street1, city, country,
        // street2, state, territory, postalCode, while the interface receives name, city, country,
        // territory, postalCode, phone, street1, street2, state. All are Strings, so a mismatch
        // after changing either signature compiles silently.
        return networkInterface.validateShipmentDestination(
                name,
                city,
                country,
                territory,
                postalCode,
                phone,
                streetAddress1,
                streetAddress2,
                state
        );
    }

    public Observable<retrofit2.Response<BaseResponse>> editSenderName(String name, String sender) {
        return networkInterface.editSenderName(name, sender);
    }

    public Observable<retrofit2.Response<HistoryResponse>> getMailHistory(String mailItemId, int expand) {
        // The mail item id is a String here, while getMailItem takes an int.
        return networkInterface.getMailHistory(mailItemId, expand);
    }

    public Observable<retrofit2.Response<ReturnItemResponse>> returnItem(ArrayList<Integer> items, String returnAddressId) {
        return networkInterface.returnItem(items, returnAddressId);
    }

    public Observable<retrofit2.Response<BaseResponse>> sendMailItem(String mailItemId,
                                                           List<String> files,
                                                           ArrayList<String> emails,
                                                           String subject,
                                                           String message) {
        // files is a List<String>, while emails must be an ArrayList.
        return networkInterface.sendMailItem(mailItemId, files, emails, subject, message);
    }

    public Observable<retrofit2.Response<ResponseBody>> downloadMailItem(String mailItemId) {
        // Every download sends the fixed value 600 as the second argument. The result is a raw
        // ResponseBody, which Gson does not convert.
        int index = 600;
        return networkInterface.downloadMailItem(mailItemId, index);
    }

    public Observable<retrofit2.Response<BaseResponse>> deleteShipmentDestination(
            String destinationId,
            String accountId
    ) {
        // Both ids are taken as Strings here, unlike most id parameters in this class.
        return networkInterface.deleteShipmentDestination(destinationId, accountId);
    }

    /**
     * Users
     */
    public Observable<retrofit2.Response<UsersResponse>> getUsers(int accountId,
                                                        String accountStatus,
                                                        Integer perPage,
                                                        Integer page,
                                                        int expand) {
        return networkInterface.getUsers(accountId, accountStatus, perPage, page, expand);
    }

    public Observable<retrofit2.Response<UserAliasesResponse>> getUsersAliases(int accountId, int userId) {
        return networkInterface.getUsersAliases(accountId, userId);
    }

    public Observable<retrofit2.Response<BaseResponse>> addFilter(int routingKey, UserDefinedRuleModel userDefinedRuleModel) {
        return networkInterface.addFilter(routingKey, userDefinedRuleModel);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFilter(int routingKey, int ruleId, UserDefinedRuleModel userDefinedRuleModel) {
        // Sends a full UserDefinedRuleModel. The overload below takes a map of Integer fields
        // instead, and the argument type picks between them.
        return networkInterface.editFilter(routingKey, ruleId, userDefinedRuleModel);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFilter(int routingKey, int ruleId, HashMap<String, Integer> params) {
        return networkInterface.editFilter(routingKey, ruleId, params);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFilterPriority(int routingKey, int page, int priority) {
        return networkInterface.editFilterPriority(routingKey, page, priority);
    }

    public Observable<retrofit2.Response<GetFilterResponse>> getAutoScanFilter(int routingKey) {
        // The second argument is fixed at 1 for every call, so callers cannot vary it.
        return networkInterface.getAutoScanFilter(routingKey, 1);
    }

    public Observable<retrofit2.Response<GetFilterResponse>> getFilters(int routingKey, int page) {
        return networkInterface.getFilters(routingKey, page);
    }

    public Observable<retrofit2.Response<BaseResponse>> deleteFilters(int routingKey, ArrayList<Integer> ruleIds) {
        return networkInterface.deleteFilters(routingKey, ruleIds);
    }

    /**
     * Store
     */
    public Observable<retrofit2.Response<StoreResponse>> getStore(int accountId) {
        // The second argument is fixed at 1, the same as in getAutoScanFilter.
        return networkInterface.getStore(accountId, 1);
    }

    public Observable<retrofit2.Response<StorePlansResponse>> getStorePlans(int routingKey, Integer perPage, ArrayList<Integer> planPages) {
        return networkInterface.getStorePlans(routingKey, perPage, planPages);
    }

    public Observable<retrofit2.Response<BaseResponse>> registerAccountLead(int routingKey,
                                                                  int leadId,
                                                                  int subscriptionId,
                                                                  int applyReferral,
                                                                  String company,
                                                                  String firstName,
                                                                  String lastName,
                                                                  String email,
                                                                  String streetAddress1,
                                                                  String streetAddress2,
                                                                  String city,
                                                                  String postalCode,
                                                                  boolean skipOptional) {
        // All thirteen values are forwarded in the order they are declared. skipOptional is the
        // only primitive boolean.
        return networkInterface.registerAccountLead(routingKey, leadId, subscriptionId, applyReferral, company, firstName, lastName, email, streetAddress1, streetAddress2, city, postalCode, skipOptional);
    }

    public Observable<retrofit2.Response<BaseResponse>> closeAccount(int routingKey, Integer reasonId) {
        return networkInterface.closeAccount(routingKey, reasonId);
    }

    public Observable<retrofit2.Response<BaseResponse>> changePlan(int routingKey, int planId) {
        return networkInterface.changePlan(routingKey, planId);
    }

    public Observable<retrofit2.Response<PlanUpgradeFeesResponse>> getPlanUpgradeFees(int routingKey, int planId) {
        return networkInterface.getPlanUpgradeFees(routingKey, planId);
    }

    public Observable<retrofit2.Response<BaseResponse>> cancelProposedPlan(int routingKey) {
        return networkInterface.cancelProposedPlan(routingKey);
    }

    public Observable<retrofit2.Response<BaseResponse>> changeCreditCard(int routingKey,
                                                               String nameOnCard,
                                                               String cardNumber,
                                                               String cardExpirationMonth,
                                                               String cardExpirationYear,
                                                               String streetAddress1,
                                                               String streetAddress2,
                                                               String city,
                                                               String state,
                                                               String postalCode,
                                                               String countryCode) {
        // Card fields go through the same client as every other call. When the reply is not 200,
        // the error logger records the request URL, status and first error message, not the
        // request body.
        return networkInterface.changeCreditCard(routingKey, nameOnCard, cardNumber, cardExpirationMonth, cardExpirationYear, streetAddress1, streetAddress2, city, state, postalCode, countryCode);
    }

    public Observable<retrofit2.Response<CorporateOfficersResponse>> getCorporateOfficers(int routingKey) {
        return networkInterface.getCorporateOfficers(routingKey);
    }

    public Observable<retrofit2.Response<BrandExtraSettingsResponse>> getBrandExtraSettings(int routingKey) {
        return networkInterface.getBrandExtraSettings(routingKey);
    }

    public Observable<retrofit2.Response<GenerateNotarizeResponse>> generateNotarize(NotarizeModel notarizeModel) {
        // Generate and download send the same NotarizeModel. Generate returns a parsed response,
        // while download returns the raw body.
        return networkInterface.generateNotarize(notarizeModel);
    }

    public Observable<retrofit2.Response<ResponseBody>> downloadNotarize(NotarizeModel notarizeModel) {
        return networkInterface.downloadNotarize(notarizeModel);
    }

    public Observable<retrofit2.Response<BaseResponse>> addUser(int routingKey,
                                                      Integer roleId,
                                                      Integer subscriptionId,
                                                      String allowedMailItemActions,
                                                      String firstName,
                                                      String lastName,
                                                      String primaryEmail,
                                                      String alternateEmail,
                                                      String phone,
                                                      Integer allowScanReceipt,
                                                      Integer allowLogin) {
        // roleId, subscriptionId and the two allow flags are boxed, so callers may pass null.
        return networkInterface.addUser(routingKey, roleId, subscriptionId, allowedMailItemActions, firstName, lastName, primaryEmail, alternateEmail, phone, allowScanReceipt, allowLogin);
    }

    public Observable<retrofit2.Response<UserResponse>> updateUser(int expand,
                                                         Integer userId,
                                                         String firstName,
                                                         String lastname,
                                                         String primaryEmail,
                                                         String alternateEmail,
                                                         String phone,
                                                         String address,
                                                         Integer allowScanReceipt,
                                                         Integer allowLogin) {
        // Overload of updateUser with expand first and the user id second. This is the reverse of
        // the map-based overload above, which takes the user id first.
        return networkInterface.updateUser(expand, userId, firstName, lastname, primaryEmail, alternateEmail, phone, address, allowScanReceipt, allowLogin);
    }

    public Observable<retrofit2.Response<BaseResponse>> deactivateUser(int userId) {
        return networkInterface.deactivateUser(userId);
    }

    public Observable<retrofit2.Response<BaseResponse>> forceResetUserPassword(ArrayList<Integer> userIds) {
        // Takes a list, so one call covers several users.
        return networkInterface.forceResetUserPassword(userIds);
    }

    public Observable<retrofit2.Response<BaseResponse>> addUserAlias(Integer userId,
                                                           Integer aliasType,
                                                           Integer allowScanning,
                                                           String displayName,
                                                           String prefix,
                                                           String suffix) {
        return networkInterface.addUserAlias(userId, aliasType, allowScanning, displayName, prefix, suffix);
    }

    public Observable<retrofit2.Response<BaseResponse>> updateUserAlias(Integer userAliasId,
                                                              Integer aliasId,
                                                              String displayName,
                                                              String prefix,
                                                              String suffix) {
        // Takes two ids, the user alias id followed by the alias id, in that order.
        return networkInterface.updateUserAlias(userAliasId, aliasId, displayName, prefix, suffix);
    }

    public Observable<retrofit2.Response<BaseResponse>> deactivateAlias(int aliasId) {
        return networkInterface.deactivateAlias(aliasId);
    }

    public Observable<retrofit2.Response<FoldersResponse>> getFolders(int routingKey, Integer perPage) {
        return networkInterface.getFolders(routingKey, perPage);
    }

    public Observable<retrofit2.Response<CreateFolderResponse>> createFolder(int routingKey, String name) {
        return networkInterface.createFolder(routingKey, name);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFolder(int routingKey, int folderId, Integer parentFolderId, String name) {
        return networkInterface.editFolder(routingKey, folderId, parentFolderId, name);
    }

    public Observable<retrofit2.Response<BaseResponse>> deleteFolder(int routingKey, int folderId) {
        return networkInterface.deleteFolder(routingKey, folderId);
    }

    public Observable<retrofit2.Response<FoldersCountResponse>> getFoldersCount(Integer mailItemsUserId, Integer shipmentUserId, Integer routingKey, Integer perPage) {
        // All four arguments are boxed and may be null.
        return networkInterface.getFoldersCount(mailItemsUserId, shipmentUserId, routingKey, perPage);
    }

    /**
     * Devices
     */
    public Observable<retrofit2.Response<DevicesResponse>> createDevice(String deviceToken, int type) {
        return networkInterface.createDevice(deviceToken, type);
    }

    public Observable<retrofit2.Response<DevicesResponse>> updateDevice(int deviceId, String deviceToken) {
        // Updates the token of an existing device by id. createDevice is the call that registers a
        // new one.
        return networkInterface.updateDevice(deviceId, deviceToken);
    }

    /**
     * Switch user
     */
    public Observable<retrofit2.Response<LoginResponseOld>> switchUser(int userId) {
        // Returns LoginResponseOld, not the LoginResponse type used by login, so the two results
        // are parsed by different classes.
        return networkInterface.switchUser(userId);
    }

    /**
     * HS Codes
     */
    public Observable<retrofit2.Response<HsCodeResponse>> getHsCode(String code,
                                                          String assigned_begin_date,
                                                          String country) {
        // The fourth argument is a fixed string literal, the same on every call. The HS-code
        // interceptor in init may send this request to a different URL.
        return networkInterface.getHsCode(code, assigned_begin_date, country, "YOUR_HS_CODE_API_KEY");
    }

    /**
     * Update Credit Card
     */
    public Observable<retrofit2.Response<BaseResponse>> suspendedChangeCreditCared(int routingKey,
                                                                         String nameOnCard,
                                                                         String cardNumber,
                                                                         String cardExpirationMonth,
                                                                         String cardExpirationYear,
                                                                         String streetAddress1,
                                                                         String streetAddress2,
                                                                         String city,
                                                                         String state,
                                                                         String postalCode,
                                                                         String countryCode) {
        // Same parameter list and order as changeCreditCard, but it forwards to a separate
        // interface method.
        return networkInterface.suspendedChangeCreditCared(routingKey, nameOnCard, cardNumber, cardExpirationMonth, cardExpirationYear, streetAddress1, streetAddress2, city, state, postalCode, countryCode);
    }

    public Observable<retrofit2.Response<BaseResponse>> activateInactiveAccount(int routingKey,
                                                                      String nameOnCard,
                                                                      String cardNumber,
                                                                      String cardExpirationMonth,
                                                                      String cardExpirationYear,
                                                                      String streetAddress1,
                                                                      String streetAddress2,
                                                                      String city,
                                                                      String state,
                                                                      String postalCode,
                                                                      String countryCode,
                                                                      Boolean defaultAddress,
                                                                      int planId,
                                                                      String createLead,
                                                                      Boolean applyCredits) {
        // defaultAddress and applyCredits are boxed Booleans and may be null. Arguments are
        // forwarded in the order they are declared.
        return networkInterface.activateInactiveAccount(routingKey, nameOnCard, cardNumber, cardExpirationMonth, cardExpirationYear, streetAddress1, streetAddress2, city, state, postalCode, countryCode, defaultAddress, planId, createLead, applyCredits);
    }

    /**
     * Get Picked up list
     */
    public Observable<retrofit2.Response<PickedUpItemsResponse>> getPickedUpItems(int expand, String sort) {
        // expand and sort go straight through. No paging arguments are sent from here.
        return networkInterface.getPickedUpItems(expand, sort);
    }

    /**
     * Activate inactive account with referral code
     */
    public Observable<retrofit2.Response<BaseResponse>> activateInactiveUser(boolean applyReferral) {
        // The primitive boolean means the referral choice is always sent explicitly.
        return networkInterface.activateInactiveUser(applyReferral);
    }

    /**
     * Store details
     */
    public Observable<retrofit2.Response<StoreResponse>> getStoreDetails(int defaultAddress) {
        // Takes only the defaultAddress value. getStore instead takes an account id and a fixed
        // second argument.
        return networkInterface.getStoreDetails(defaultAddress);
    }
}
