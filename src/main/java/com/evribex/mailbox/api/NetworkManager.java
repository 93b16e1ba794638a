/*
 * Builds one shared Retrofit client for the mail service API and exposes each endpoint as a method
 * that returns an RxJava Observable. getInstance creates the singleton, and its constructor runs
 * init. init sets up a 50 MiB OkHttp disk cache and an interceptor chain. The chain adds the
 * bearer token and client headers, forces cache reads when offline or when paged requests ask for
 * it, and logs non-200 responses that have a body to Firebase. init then reads the base URL from
 * Firebase Remote Config and creates networkInterface. Every endpoint method forwards to
 * networkInterface, so all calls share one client, one cache and one token source, and
 * fetchRemoteConfig can run init again when the remote base URL changes.
 */
package com.evribex.mailbox.api;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.evribex.mailbox.Interfaces.OnFetchConfigListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.EmailNotificationSettingsModel;
import com.evribex.mailbox.model.model.NotarizeModel;
import com.evribex.mailbox.model.model.RescanItemsModel;
import com.evribex.mailbox.model.model.ShipmentModel;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.preferences.Preferences;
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
import com.evribex.mailbox.model.response.ErrorResponse;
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

public class NetworkManager {
    public final String TAG = "NETWORK_MANAGER";

    /**
     * Replaced on every init and read afresh by each endpoint method, so a rebuilt client takes
     * effect on the next call to any of them.
     */
    public MailboxApi networkInterface;
    /**
     * Holds the singleton; in the code here it is written only in getInstance under the class
     * lock.
     */
    public static NetworkManager NETWORK_MANAGER;
    /**
     * Set by initFirebaseRemoteConfig; init reads the base URL from it, and fetchRemoteConfig
     * compares its base_url value before and after a fetch.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String BASE_URL_KEY = "base_url";
    private static final String API_VERSION_KEY = "api_version";
    /**
     * Created on the first init and kept across later ones, so a rebuilt client writes to the same
     * cache and clear() evicts what the client stored.
     */
    private Cache mCache;

    /**
     * Only the first caller's application Context is used. The interceptors built in init() keep
     * it for the life of the instance, and Contexts passed by later callers are ignored.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        // The check runs under the class lock, so concurrent first calls still build only one
        // instance.
        if (NETWORK_MANAGER == null) {
            NETWORK_MANAGER = new NetworkManager(context.getApplicationContext());
        }
        return NETWORK_MANAGER;
    }

    private NetworkManager(Context context) {
        // The client is built here, so the instance is ready to use as soon as getInstance
        // returns.
        init(context);
    }

    /**
     * Empties the HTTP disk cache by evicting every entry in the Cache that init() created.
     */
    public void clear(Context context) {
        // The same 50 MiB cache the client uses, so no second cache is opened on its directory.
        Cache cache = mCache;
        try {
            // An IOException from evictAll is caught and dropped, so clear returns normally either
            // way.
            cache.evictAll();
        } catch (IOException exception) {
        }
    }

    private void init(final Context context) {

        // The token is looked up in Preferences on every request, not once here, so a token saved
        // after init is sent without rebuilding the client.
        final Preferences preferences = new Preferences(context);

        // 50 * 1024 * 1024 = 52,428,800 bytes, stored in the app's cache directory; later runs of
        // init skip this branch.
        if (mCache == null) {
            mCache = new Cache(context.getCacheDir(), (50 * 1024 * 1024));
        }
        Cache cache = mCache;

        // Thirty-second defaults for connect, read and write; a single call can override all three
        // with a Connect-Time-Out header, handled in the first interceptor.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(cache);
        // Application interceptor: it runs once per call, before the cache, and decides whether a
        // request may use the network or must be answered from disk. Offline, every request is
        // forced to the cache. Online, only requests with a page query parameter are changed here;
        // other requests pass through and get their headers from the network interceptor.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                // The value is whole seconds parsed with Integer.parseInt, so a non-numeric value
                // throws NumberFormatException out of the call; e.g. Connect-Time-Out: 120 sets
                // connect, read and write timeouts to 120 s for this call only.
                String timeoutString = request.header("Connect-Time-Out");
                if (timeoutString != null) {
                    int timeout = Integer.parseInt(timeoutString);
                    // Chain is immutable, so the new timeouts apply only through this reassigned
                    // chain, which every branch below uses to proceed.
                    chain = chain
                            .withReadTimeout(timeout, TimeUnit.SECONDS)
                            .withWriteTimeout(timeout, TimeUnit.SECONDS)
                            .withConnectTimeout(timeout, TimeUnit.SECONDS);
                }

                // Connectivity is whatever NetworkUtils.isNetworkConnected reports at the moment
                // this request starts.
                if (NetworkUtils.isNetworkConnected(context)) {
                    // Paged list requests are the only online requests whose caching this
                    // interceptor controls.
                    if (request.url().queryParameter("page") != null) {

                        // A caller asks for cached data by sending any Cache-Control value other
                        // than exactly no-cache. For example, max-age=60 takes this branch, while
                        // no-cache or a missing header goes to the else branch. The comparison is
                        // case-sensitive.
                        if (request.header("Cache-Control") != null && !request.header("Cache-Control").equals("no-cache")) {
                            CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                            cacheControlBuilder.maxStale(30, TimeUnit.DAYS);
                            // With only-if-cached, OkHttp does not touch the network. It returns a
                            // stored response up to 30 days past its freshness, and when nothing
                            // is stored it answers with a synthetic 504.
                            cacheControlBuilder.onlyIfCached();

                            return chain.proceed(request.newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("If-None-Match")
                                    .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                                    .header("X-Client-Type", "android")
                                    .header("X-Client-Name", "mailbox")
                                    .header("X-Client-Version", "v2.1.1")
                                    .cacheControl(cacheControlBuilder.build())
                                    .build());
                        } else {
                            // Fresh network fetch for a paged request. The Cache-Control rewrite
                            // at the end of this return edits only the response handed back up the
                            // chain, so callers see max-age=1 whatever the server sent.
                            CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                            cacheControlBuilder.maxAge(1, TimeUnit.SECONDS);

                            return chain.proceed(request.newBuilder()
                                    .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                                    .header("X-Client-Type", "android")
                                    .header("X-Client-Name", "mailbox")
                                    .header("X-Client-Version", "v2.1.1")
                                    .build())
                                    .newBuilder()
                                    .removeHeader("Pragma")
                                    .removeHeader("Cache-Control")
                                    .removeHeader("If-None-Match")
                                    .header("Cache-Control", cacheControlBuilder.build().toString())
                                    .build();
                        }
                    } else {
                        // Online requests without a page parameter go on unchanged; the network
                        // interceptor adds the token and client headers when they reach the
                        // server.
                        return chain.proceed(chain.request());
                    }
                } else {
                    // Offline, every request, paged or not, is served only from cache with up to
                    // 30 days of staleness allowed, or gets OkHttp's 504 if nothing is stored.
                    CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
                    cacheControlBuilder.maxStale(30, TimeUnit.DAYS);
                    cacheControlBuilder.onlyIfCached();

                    return chain.proceed(request.newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("If-None-Match")
                            .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                            .header("X-Client-Type", "android")
                            .header("X-Client-Name", "mailbox")
                            .header("X-Client-Version", "v2.1.1")
                            .cacheControl(cacheControlBuilder.build())
                            .build());
                }
            }
        }).addNetworkInterceptor(new Interceptor() {
            // Network interceptor: it runs only for requests that actually go to the server, after
            // the cache has decided, and the response it returns is what the cache stores. Cache
            // hits never pass through it.
            @Override
            public Response intercept(Chain chain) throws IOException {
                CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();

                // The token and client headers are added to the outgoing request. The server's
                // caching headers are replaced with max-age=1 before storage, so a stored entry is
                // fresh for one second. After that it is served only by the forced only-if-cached
                // reads above.
                if (NetworkUtils.isNetworkConnected(context)) {
                    cacheControlBuilder.maxAge(1, TimeUnit.SECONDS);

                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + preferences.getPreferenceString("TOKEN", ""))
                            .header("X-Client-Type", "android")
                            .header("X-Client-Name", "mailbox")
                            .header("X-Client-Version", "v2.1.1")
                            .build())

                            .newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .removeHeader("If-None-Match")
                            .header("Cache-Control", cacheControlBuilder.build().toString())
                            .build();
                } else {
                    // When the connectivity check reports offline here, the request is sent as it
                    // arrived, with no headers added by this interceptor.
                    return chain.proceed(chain.request());
                }
            }
        });

        // Second application interceptor. It is added after the first, so it receives the request
        // as the first one rewrote it and sees the response before the first one's Cache-Control
        // rewrite. It logs every status other than exactly 200, including 201, 204 and the 504
        // from a cache miss under only-if-cached, and returns the response unchanged.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                okhttp3.Response response = chain.proceed(request);

                if (response.code() != 200) {
                    // Any exception while reading or parsing the body is caught and ignored, so
                    // logging never changes the response or fails the call.
                    try {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            BufferedSource source = responseBody.source();
                            source.request(Long.MAX_VALUE); // Buffer the entire body
                            Buffer buffer = source.buffer();
                            Charset UTF8 = StandardCharsets.UTF_8;

                            // The charset comes from Content-Type when it names one, e.g.
                            // text/plain; charset=ISO-8859-1 gives ISO-8859-1; otherwise UTF-8 is
                            // used.
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                UTF8 = contentType.charset(UTF8);
                            }

                            // Reading from a clone leaves the buffered bytes in place, so whoever
                            // consumes the response can still read the full body after this log.
                            String bodyString = buffer.clone().readString(UTF8);
                            ErrorResponse errorResponse = new ErrorResponse(bodyString);

                            // Only the first parsed error's message and code are sent; with no
                            // parsed errors, the URL and status are logged with an empty message
                            // and code.
                            if (errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                                FirebaseLogging.logToFirebase(context, request.url().toString(),
                                        String.valueOf(response.code()), errorResponse.getErrors().get(0).getMsg(),
                                        String.valueOf(errorResponse.getErrors().get(0).getCode()));
                            } else {
                                FirebaseLogging.logToFirebase(context, request.url().toString(),
                                        String.valueOf(response.code()), "", "");
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                return response;
            }
        });

        // The built client holds the cache and all three interceptors and is used only through the
        // Retrofit instance below.
        OkHttpClient client = httpClient.build();

        // This must run before the Retrofit builder, because the base URL is read from
        // mFirebaseRemoteConfig.
        initFirebaseRemoteConfig();

        // The Gson converter maps JSON bodies to the response models. The RxJava adapter makes
        // each MailboxApi method return an Observable that sends its request only when subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIUrls.getBaseUrl(mFirebaseRemoteConfig))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client).build();

        networkInterface = retrofit.create(MailboxApi.class);
    }

    private boolean mFetchResult = false;

    private void initFirebaseRemoteConfig() {
        // getInstance returns the process-wide Remote Config object, so each call here configures
        // that same instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Values defined in the XML defaults are returned by getString before any fetch has been
        // activated.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        // This initializes on demand if the field is still null; after the constructor's init it
        // is already set.
        if (mFirebaseRemoteConfig == null) {
            initFirebaseRemoteConfig();
        }

        return mFirebaseRemoteConfig;
    }

    /**
     * Tells the listener whether the client was rebuilt: true only when the fetched base_url
     * differs from the value active at call time. Otherwise, or on failure, it passes false. The
     * listener must be non-null and is called once on each outcome. It runs on the main thread, as
     * Task listeners added without an Executor do.
     */
    public void fetchRemoteConfig(final Context context, final OnFetchConfigListener listener) {
        // This is captured before fetching, so the comparison below sees the value that was active
        // when this method was called.
        final String baseURL = mFirebaseRemoteConfig.getString(BASE_URL_KEY);

        // fetch(0) sets a cache expiration of zero seconds, so earlier fetched values are not
        // accepted as fresh and Remote Config asks the server.
        mFirebaseRemoteConfig.fetch(0)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                        if (task.isSuccessful()) {
                            // Fetched values become visible to getString only after
                            // activateFetched.
                            mFirebaseRemoteConfig.activateFetched();

                            // The check is case-insensitive, so a URL that differs only in letter
                            // case counts as unchanged and the client is kept.
                            if (baseURL.equalsIgnoreCase(mFirebaseRemoteConfig.getString(BASE_URL_KEY))) {
                                listener.onComplete(false);
                            } else {
                                // Rebuilds the client and networkInterface, reusing the cache. Observables
                                // created before this still use the old client.
                                init(context);
                                listener.onComplete(true);
                            }

                        } else {
                            // A failed fetch keeps the current values and client and reports
                            // false, the same as an unchanged URL.
                            listener.onComplete(false);
                        }
                    }
                });
    }

    /**
     * Returns the body type directly, so with the RxJava adapter a non-2xx status arrives as an
     * HttpException through onError. Methods returning retrofit2.Response instead emit the
     * response for any status and leave the code check to the caller.
     */
    public Observable<LoginResponse> login(String email, String password, String uuid) {
        return networkInterface.auth(email, password, uuid);
    }

    public Observable<retrofit2.Response<BaseResponse>> logout(Integer userId) {
        return networkInterface.logout(userId);
    }

    public Observable<ForgotPasswordResponse> forgotPassword(String email) {
        return networkInterface.forgotPassword(email);
    }

    public Observable<ResetPasswordResponse> resetPassword(String token, String password, String passwordConfirmation) {
        return networkInterface.resetPassword(token, password, passwordConfirmation);
    }

    public Observable<retrofit2.Response<UserResponse>> updateUser(int userId, HashMap<String, String> param) {
        return networkInterface.updateUser(userId, param);
    }

    public Observable<retrofit2.Response<UserResponse>> updateEmailNotificationSettings(int userId, EmailNotificationSettingsModel param) {
        return networkInterface.updateEmailNotificationSettings(userId, param);
    }


    public Observable<retrofit2.Response<AccountResponse>> updateAccount(int accountId, HashMap<String, String> param) {
        return networkInterface.updateAccount(accountId, param);
    }

    public Observable<retrofit2.Response<UserResponse>> getUser() {
        return networkInterface.getUser();
    }

    public Observable<retrofit2.Response<AccountResponse>> getAccount(int accountId, Integer showMailingLabels) {
        return networkInterface.getAccount(accountId, showMailingLabels);
    }

    public Observable<retrofit2.Response<RefreshTokenResponse>> refreshToken() {
        return networkInterface.refreshToken();
    }

    /**
     * The three loadMailItems overloads are chosen by argument types at compile time. This one
     * returns MailItemsResponse; the other two return MailItemsFromStateResponse and take their
     * arguments in different orders.
     */
    public Observable<retrofit2.Response<MailItemsResponse>> loadMailItems(String orderByColumn, int orderDirection, Integer itemsCount, String states, String filter) {
        return networkInterface.loadMailItems(orderByColumn, orderDirection, itemsCount, states, filter);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadMailItems(Integer orderByColumn, ArrayList<Integer> stateIds, ArrayList<Integer> itemIds, Integer folderId, String phrase, Integer paid, Integer page, Integer orderDirection, int accountId, String filters) {
        return networkInterface.loadMailItems(orderByColumn, stateIds, itemIds, folderId, phrase, paid, page, orderDirection, accountId, filters);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadMailItems(String phrase, ArrayList<Integer> stateIds, ArrayList<Integer> itemIds, Integer orderByColumn, String filters, Integer orderDirection, Integer page, int accountId) {
        return networkInterface.loadMailItems(phrase, stateIds, itemIds, orderByColumn, filters, orderDirection, page, accountId);
    }

    public Observable<retrofit2.Response<MailItemsFromStateResponse>> loadDeletedMailItems(Integer orderByColumn, ArrayList<Integer> itemIds, Integer folderId, String filters, Integer page, int accountId) {
        return networkInterface.loadDeletedMailItems(orderByColumn, itemIds, folderId, filters, page, accountId);
    }

    public Observable<retrofit2.Response<MailItemResponse>> getMailItem(int itemId) {
        return networkInterface.getMailItem(itemId);
    }

    public Observable<retrofit2.Response<ShipmentItemsResponse>> getPendingShipments(Integer accountId) {
        return networkInterface.getPendingShipments(accountId);
    }

    public Observable<retrofit2.Response<ShipmentItemsResponse>> getCompletedShipments(Integer accountId) {
        return networkInterface.getCompletedShipments(accountId);
    }

    public Observable<retrofit2.Response<ShipmentItemResponse>> getShipment(int itemId) {
        return networkInterface.getShipment(itemId);
    }

    public Observable<retrofit2.Response<BaseResponse>> cancelShipments(int itemId) {
        return networkInterface.cancelShipments(itemId);
    }

    public Observable<retrofit2.Response<BaseResponse>> editShipment(int accountId, ArrayList<Integer> mailItemIds, int subscriptionId, int methodId, Integer userId, int destinationId, String customerReference, int editAll) {
        return networkInterface.editShipment(accountId, mailItemIds, subscriptionId, methodId, userId, destinationId, customerReference, editAll);
    }

    public Observable<retrofit2.Response<MarkItemReadResponse>> markItemAsRead(int mailItemId) {
        return networkInterface.markItemAsRead(mailItemId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> openItems(ArrayList<Integer> accountId) {
        return networkInterface.open(accountId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelOpenItems(ArrayList<Integer> accountId) {
        return networkInterface.cancelOpen(accountId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> rescanItems(RescanItemsModel params) {
        return networkInterface.rescan(params);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelRescanItems(ArrayList<Integer> accountId) {
        return networkInterface.cancelRescan(accountId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> recycleItems(ArrayList<Integer> accountId, int preJob) {
        return networkInterface.recycle(accountId, preJob);
    }

    public Observable<retrofit2.Response<ActionsResponse>> cancelRecycleItems(ArrayList<Integer> accountId) {
        return networkInterface.cancelRecycle(accountId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> restore(ArrayList<Integer> accountId) {
        return networkInterface.restore(accountId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> deletePermanent(ArrayList<Integer> accountId) {
        return networkInterface.deletePermanent(accountId);
    }

    public Observable<retrofit2.Response<ActionsResponse>> moveToFolder(int folderId, ArrayList<Integer> mailItemIds) {
        return networkInterface.moveToFolder(folderId, mailItemIds);
    }

    /**
     * An empty comment selects the endpoint with no comment argument, so an empty string is never
     * sent as a comment. A null comment throws NullPointerException from isEmpty.
     */
    public Observable<retrofit2.Response<ActionsResponse>> transferItem(ArrayList<Integer> accountId, int userId, String comment) {
        if (comment.isEmpty()) {
            return networkInterface.transferItem(accountId, userId);
        } else {
            return networkInterface.transferItemWithComment(accountId, userId, comment);
        }
    }

    public Observable<retrofit2.Response<ActionsResponse>> deleteDigitalCopy(ArrayList<Integer> accountId) {
        return networkInterface.deleteDigitalCopy(accountId);
    }

    /**
     * Packs all eight arguments into one ShipmentModel, passed to networkInterface.ship as a
     * single value.
     */
    public Observable<retrofit2.Response<ActionsResponse>> ship(ArrayList<Integer> mailItemIds, int methodId, int methodServiceId, Integer shippingMethodId, int shippingMethodDestinationId, String customerReference, int shipOption, ArrayList<CustomsModel> customs) {
        return networkInterface.ship(new ShipmentModel(mailItemIds, methodId, methodServiceId, shippingMethodId, shippingMethodDestinationId, customerReference, shipOption, customs));
    }

    public Observable<retrofit2.Response<ShipmentDestinationsResponse>> getShipmentDestinations(int methodId) {
        return networkInterface.getShipmentDestinations(methodId);
    }

    public Observable<retrofit2.Response<MethodsResponse>> getMethods(ArrayList<Integer> mailItemIds, int methodId, int methodServiceId, int serviceMethodId, Integer shipOption) {
        return networkInterface.getMethods(mailItemIds, methodId, methodServiceId, serviceMethodId, shipOption);
    }

    public Observable<retrofit2.Response<AddressesResponse>> getAddresses(int accountId, int page) {
        return networkInterface.getAddresses(accountId, page);
    }

    public Observable<retrofit2.Response<PlanSubscriptionsResponse>> getPlanSubscriptions(int accountId) {
        return networkInterface.getPlanSubscriptions(accountId);
    }

    public Observable<retrofit2.Response<TimezonesResponse>> getTimezones() {
        return networkInterface.getTimezones();
    }

    public Observable<retrofit2.Response<CountriesResponse>> getCountries() {
        return networkInterface.getCountries();
    }

    public Observable<retrofit2.Response<StatesResponse>> getStates(String code, Integer page) {
        return networkInterface.getStates(code, page);
    }

    /**
     * Chooses among three endpoints by which of from and until is empty. An empty from uses
     * getBrandAddressesByStates with until; an empty until uses getBrandAddressesByQuery with
     * from; if both are non-empty, getBrandAddresses gets both. When both are empty the first
     * branch wins and sends an empty until. A null for either throws NullPointerException.
     */
    public Observable<retrofit2.Response<BrandAddressesResponse>> getBrandAddresses(String code, String until, String from, int offset) {
        if (from.isEmpty())
            return networkInterface.getBrandAddressesByStates(code, until, offset);
        else if (until.isEmpty())
            return networkInterface.getBrandAddressesByQuery(code, from, offset);
        else
            return networkInterface.getBrandAddresses(code, until, from, offset);
    }

    public Observable<retrofit2.Response<EditShipmentDestinationResponse>> editShipmentDestination(int destinationId, int accountId, String addresseeName, String line1, String line2, String line3, String locality, String region, String postal, String country, String phoneNumber) {
        return networkInterface.editShipmentDestination(destinationId, accountId, addresseeName, line1, line2, line3, locality, region, postal, country, phoneNumber);
    }

    public Observable<retrofit2.Response<EditShipmentDestinationResponse>> addShipmentDestination(int accountId, String addresseeName, String line1, String line2, String line3, String locality, String region, String postal, String country, String phoneNumber) {
        return networkInterface.addShipmentDestination(accountId, addresseeName, line1, line2, line3, locality, region, postal, country, phoneNumber);
    }

    public Observable<retrofit2.Response<ValidateShipmentDestinationResponse>> validateShipmentDestinationString(String addresseeName, String line1, String line2, String line3, String locality, String region, String postal, String country, String phoneNumber) {
        // Arguments are forwarded in a different order from this method's own: addresseeName,
        // line3, locality, country, phoneNumber, line1, line2, region, postal. Any change to
        // either parameter list must keep this mapping in step.
        return networkInterface.validateShipmentDestination(addresseeName, line3, locality, country, phoneNumber, line1, line2, region, postal);
    }

    public Observable<retrofit2.Response<BaseResponse>> editSenderName(String senderId, String name) {
        return networkInterface.editSenderName(senderId, name);
    }

    public Observable<retrofit2.Response<HistoryResponse>> getMailHistory(String mailItemId, int accountId) {
        return networkInterface.getMailHistory(mailItemId, accountId);
    }

    public Observable<retrofit2.Response<ReturnItemResponse>> returnItem(ArrayList<Integer> mailItemIds, String comment) {
        return networkInterface.returnItem(mailItemIds, comment);
    }

    public Observable<retrofit2.Response<BaseResponse>> sendMailItem(String senderId, List<String> email, ArrayList<String> cc, String bcc, String mailItemId) {
        return networkInterface.sendMailItem(senderId, email, cc, bcc, mailItemId);
    }

    public Observable<retrofit2.Response<ResponseBody>> downloadMailItem(String itemId) {
        // Passes the fixed value 600 as the second argument for every download. The body stays a
        // raw ResponseBody, so the bytes are not run through Gson.
        return networkInterface.downloadMailItem(itemId, 600);
    }

    public Observable<retrofit2.Response<BaseResponse>> deleteShipmentDestination(String accountId, String locationId) {
        return networkInterface.deleteShipmentDestination(accountId, locationId);
    }

    /**
     * Only active == 1 is forwarded to getUsers; every other value, including 0, calls
     * getActiveUsers, which takes no active argument.
     */
    public Observable<retrofit2.Response<UsersResponse>> getUsers(int userId, String phrase, int active, int page) {
        if (active == 1)
            return networkInterface.getUsers(userId, phrase, active, page);
        else
            return networkInterface.getActiveUsers(userId, phrase, page);
    }

    /**
     * Same split as the four-argument overload, with includeDeleted forwarded on both paths.
     */
    public Observable<retrofit2.Response<UsersResponse>> getUsers(int userId, String phrase, int active, int page, int includeDeleted) {
        if (active == 1)
            return networkInterface.getUsers(userId, phrase, active, page, includeDeleted);
        else
            return networkInterface.getActiveUsers(userId, phrase, page, includeDeleted);
    }

    public Observable<retrofit2.Response<UserAliasesResponse>> getUsersAliases(int userId, int active) {
        return networkInterface.getUsersAliases(userId, active);
    }

    public Observable<retrofit2.Response<StatementsResponse>> getStatements(int userId, int page) {
        return networkInterface.getStatements(userId, page);
    }

    public Observable<retrofit2.Response<StatementsDetailsResponse>> getStatementSummary(String statementId) {
        return networkInterface.getStatementSummary(statementId);
    }

    public Observable<retrofit2.Response<StatementSummaryDetailsModel>> getStatementsSummaryDetails(String statementId, String detailId) {
        return networkInterface.getStatementsSummaryDetails(statementId, detailId);
    }

    public Observable<retrofit2.Response<BaseResponse>> addFilter(int userId, UserDefinedRuleModel details) {
        return networkInterface.addFilter(userId, details);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFilter(int userId, int filterId, UserDefinedRuleModel details) {
        return networkInterface.editFilter(userId, filterId, details);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFilter(int userId, int filterId, HashMap<String, Integer> params) {
        return networkInterface.editFilter(userId, filterId, params);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFilterPriority(int userId, int filterId, int value) {
        return networkInterface.editFilterPriority(userId, filterId, value);
    }

    public Observable<retrofit2.Response<GetFilterResponse>> getAutoScanFilter(int userId) {
        // Sends a fixed 1 as the second argument on every call.
        return networkInterface.getAutoScanFilter(userId, 1);
    }

    public Observable<retrofit2.Response<GetFilterResponse>> getFilters(int userId, int page) {
        return networkInterface.getFilters(userId, page);
    }

    public Observable<retrofit2.Response<BaseResponse>> deleteFilters(int userId, ArrayList<Integer> ids) {
        return networkInterface.deleteFilters(userId, ids);
    }

    public Observable<retrofit2.Response<StoreResponse>> getStore(int userId) {
        // Sends a fixed 1 as the second argument on every call.
        return networkInterface.getStore(userId, 1);
    }

    public Observable<retrofit2.Response<StorePlansResponse>> getStorePlans(int userId) {
        return networkInterface.getStorePlans(userId);
    }

    public Observable<retrofit2.Response<BaseResponse>> registerAccountLead(int brandId, int planId, int countryId, int stateId, String zip, String firstName, String lastName, String phone, String email, String street, String city, String password, boolean sendInvite) {
        return networkInterface.registerAccountLead(brandId, planId, countryId, stateId, zip, firstName, lastName, phone, email, street, city, password, sendInvite);
    }

    public Observable<retrofit2.Response<BaseResponse>> createActiveAccount(int accountId, SignUpAccountModel details) {
        return networkInterface.createActiveAccount(accountId, details);
    }

    public Observable<retrofit2.Response<BaseResponse>> closeAccount(int accountId) {
        return networkInterface.closeAccount(accountId);
    }

    public Observable<retrofit2.Response<BaseResponse>> changePlan(int accountId, int planId) {
        return networkInterface.changePlan(accountId, planId);
    }

    public Observable<retrofit2.Response<BaseResponse>> cancelProposedPlan(int accountId) {
        return networkInterface.cancelProposedPlan(accountId);
    }

    public Observable<retrofit2.Response<BaseResponse>> changeCreditCard(int accountId, String stateZip, String firstName, String lastName, String number, String month, String year, String cvv, String country, String city, String street) {
        return networkInterface.changeCreditCard(accountId, stateZip, firstName, lastName, number, month, year, cvv, country, city, street);
    }

    public Observable<retrofit2.Response<CorporateOfficersResponse>> getCorporateOfficers(int accountId) {
        return networkInterface.getCorporateOfficers(accountId);
    }

    public Observable<retrofit2.Response<BrandExtraSettingsResponse>> getBrandExtraSettings(int brandId) {
        return networkInterface.getBrandExtraSettings(brandId);
    }

    public Observable<retrofit2.Response<GenerateNotarizeResponse>> generateNotarize(NotarizeModel details) {
        return networkInterface.generateNotarize(details);
    }

    /**
     * Returns the raw ResponseBody for the caller to read, with no Gson conversion.
     */
    public Observable<retrofit2.Response<ResponseBody>> downloadNotarize(NotarizeModel details) {
        return networkInterface.downloadNotarize(details);
    }

    public Observable<retrofit2.Response<BaseResponse>> addUser(int accountId, Integer roleId, Integer brandId, String firstName, String lastName, String email, String phone, String password, String cPassword, Integer notifyTypeId, Integer alertTypeId) {
        return networkInterface.addUser(accountId, roleId, brandId, firstName, lastName, email, phone, password, cPassword, notifyTypeId, alertTypeId);
    }

    public Observable<retrofit2.Response<UserResponse>> updateUser(int userId, Integer roleId, String firstName, String lastName, String email, String phone, String password, String cPassword, Integer notifyTypeId, Integer alertTypeId) {
        return networkInterface.updateUser(userId, roleId, firstName, lastName, email, phone, password, cPassword, notifyTypeId, alertTypeId);
    }

    public Observable<retrofit2.Response<BaseResponse>> deactivateUser(int userId) {
        return networkInterface.deactivateUser(userId);
    }

    public Observable<retrofit2.Response<BaseResponse>> restoreUser(int userId) {
        return networkInterface.restoreUser(userId);
    }

    public Observable<retrofit2.Response<BaseResponse>> forceResetUserPassword(ArrayList<Integer> userIds) {
        return networkInterface.forceResetUserPassword(userIds);
    }

    public Observable<retrofit2.Response<BaseResponse>> addUserAlias(Integer accountId, Integer userId, Integer brandId, String firstName, String lastName, String email) {
        return networkInterface.addUserAlias(accountId, userId, brandId, firstName, lastName, email);
    }

    public Observable<retrofit2.Response<BaseResponse>> updateUserAlias(Integer userId, Integer aliasType, String firstName, String lastName, String email) {
        return networkInterface.updateUserAlias(userId, aliasType, firstName, lastName, email);
    }

    public Observable<retrofit2.Response<BaseResponse>> deactivateAlias(int accountId) {
        return networkInterface.deactivateAlias(accountId);
    }

    public Observable<retrofit2.Response<BaseResponse>> restoreAlias(int accountId) {
        return networkInterface.restoreAlias(accountId);
    }

    public Observable<retrofit2.Response<FoldersResponse>> getFolders(int userId, Integer showMailItemCounts) {
        return networkInterface.getFolders(userId, showMailItemCounts);
    }

    public Observable<retrofit2.Response<BaseResponse>> createFolder(int userId, String folderName) {
        return networkInterface.createFolder(userId, folderName);
    }

    public Observable<retrofit2.Response<BaseResponse>> editFolder(int userId, int folderId, Integer parentId, String folderName) {
        return networkInterface.editFolder(userId, folderId, parentId, folderName);
    }

    public Observable<retrofit2.Response<BaseResponse>> deleteFolder(int userId, int folderId) {
        return networkInterface.deleteFolder(userId, folderId);
    }

    public Observable<retrofit2.Response<FoldersCountResponse>> getFoldersCount(Integer folderId, Integer accountId, Integer brandId, Integer stateId) {
        return networkInterface.getFoldersCount(folderId, accountId, brandId, stateId);
    }

    /**
     * createDevice sends a token with a platformId, and updateDevice sends a new token for an
     * existing deviceId. Both emit DevicesResponse wrapped in retrofit2.Response, so any status
     * code reaches the subscriber.
     */
    public Observable<retrofit2.Response<DevicesResponse>> createDevice(String token, int platformId) {
        return networkInterface.createDevice(token, platformId);
    }

    public Observable<retrofit2.Response<DevicesResponse>> updateDevice(int deviceId, String token) {
        return networkInterface.updateDevice(deviceId, token);
    }
}
