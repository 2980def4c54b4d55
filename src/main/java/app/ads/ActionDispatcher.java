/*
 * Packs many small callbacks into one class: each constructor stores an opcode and two captured
 * objects. Each interface method casts first and second back to the types its branch expects, and
 * branches on opcode where it has a switch. The branches load AppLovin native and interstitial
 * ads, build and send a blocking campaign fetch request, rewrite impression lists and rate-limit
 * counters, forward in-app message events to registered listeners, and complete or continue Tasks.
 * Each default branch takes every opcode not listed above it. An instance is meant to be called
 * only through the method that handles its opcode.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import fenreria.tracker.SwitchConsumer;
import app.ads.g_2;
import app.ads.i_2;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * Each implemented interface adds one callback method below, so every instance carries all of
 * them; the constructor used decides which one it makes sense to call.
 */
public final class ActionDispatcher
        implements
        fh.o_2,
        kh.d_2,
        com.applovin.exoplayer2.l.p_2.a_2,
        com.applovin.exoplayer2.l.p_2.b_2,
        j8.b_2.a_2,
        tb.a_2.a_3,
        x7.h_2,
        FirebaseInAppMessagingDisplay,
        kh.a_2,
        com.google.android.gms.tasks.OnCompleteListener,
        com.google.android.gms.tasks.Continuation,
        qd.b_2.b_3
{
    // Selects which captured action this instance performs.
    public final int opcode;

    /**
     * First captured object; its type depends on the constructor, for example a FileCache for
     * opcode 1 or an ob.g0_2 for opcodes 21 and 22, and each branch casts it back to that type.
     */
    public final Object first;

    /**
     * Second captured object, cast back by each branch in the same way, such as the cache key
     * string for opcode 1 or the impression list for opcode 22.
     */
    public final Object second;

    /**
     * Receives the AppLovin SDK instance: opcode 28 loads a native ad, and any other opcode, in
     * practice 29, loads an interstitial; both report a null or empty ad unit id to the load
     * callback instead of creating a loader.
     */
    @Override
    public void a(AppLovinSdk sdk) {

        switch (opcode) {

            case 28: {

                fd.e_2 nativeAdContext = (fd.e_2)
                        first;

                ed.c_2 nativeAdLoadCallback = (ed.c_2)
                        second;

                // The listener is built from the SDK, the ad context and the callback; the ad unit
                // id below is read back from the listener's own d field rather than from
                // nativeAdContext.
                rd.d_2 appLovinNativeAdListener = new rd.d_2(
                        sdk, nativeAdContext, nativeAdLoadCallback
                );

                String adUnitId = (String) appLovinNativeAdListener.d.b;

                if (TextUtils.isEmpty(adUnitId)) {
                    c.b_2 adError = new c.b_2(
                            "Failed to request ad. adUnitId is null or empty."
                    );
                    // The error goes to the listener's e.d and the branch returns without building
                    // a loader, so no request is made.
                    appLovinNativeAdListener.e.d(adError);
                } else {
                    // The loader is stored on the listener's g field and receives the listener's c
                    // value and the context held in d.a_5.
                    appLovinNativeAdListener.g =
                            new MaxNativeAdLoader(adUnitId, appLovinNativeAdListener.c,
                                    (Context) appLovinNativeAdListener.d.a_5
                            );
                    // The listener is attached before loadAd is called, so it is in place for
                    // whatever the load reports.
                    appLovinNativeAdListener.g.setNativeAdListener(appLovinNativeAdListener);
                    appLovinNativeAdListener.g.loadAd();
                }

                return;
            }

            default: {

                fd.d_2 interstitialAdContext = (fd.d_2)
                        first;

                ed.c_2 interstitialAdLoadCallback = (ed.c_2)
                        second;

                rd.c_2 appLovinInterstitialAdListener = (
                        new rd.c_2(
                                sdk, interstitialAdContext, interstitialAdLoadCallback
                        )
                );

                // Unlike the native branch, the id is read straight from the ad context.
                String interstitialAdUnitId = (String) interstitialAdContext.b;

                if (TextUtils.isEmpty(interstitialAdUnitId)) {
                    // Null and empty ids both take this path, since TextUtils.isEmpty treats them
                    // alike; the message and the load callback are handed to the helper together.
                    androidx.browser.trusted.d_2.a(
                            "Failed to request ad. adUnitId is null or empty.",
                            interstitialAdLoadCallback
                    );
                } else {

                    Context context = (Context) interstitialAdContext.a_5;

                    // Application and Service contexts are rejected here; only an Activity is
                    // accepted, and that Activity is what MaxInterstitialAd receives below.
                    if (!(context instanceof Activity)) {
                        androidx.browser.trusted.d_2.a(
                                "AppLovin InterstitialAd requires an Activity context to request ad.", interstitialAdLoadCallback
                        );
                    } else {

                        Activity activity = (Activity) context;

                        // As in the native branch, the ad is stored on the listener and the
                        // listener is registered, and only then is the load started.
                        appLovinInterstitialAdListener.g = new MaxInterstitialAd(
                                interstitialAdUnitId, sdk, activity
                        );
                        appLovinInterstitialAdListener.g.setListener(
                                appLovinInterstitialAdListener
                        );
                        appLovinInterstitialAdListener.g.loadAd();

                    }

                }

                return;
            }
        }

    }

    /**
     * Mapping step for opcodes 1 and 19 to 22, with the default taking 23; input is the upstream
     * value: a file, the current impression list, an installation, or a rate-limit counter. Any
     * throwable is passed through rethrow, so checked exceptions need not be declared.
     */
    @Override
    public Object apply(Object input) {

        try {

            switch (opcode) {

                // The stored string and the input file go to FileCache.cacheFile, and its result
                // is the mapped value.
                case 1:
                    return (
                            ((FileCache) first)
                                    .cacheFile(
                                            (String) second, (File) input
                                    )
                    );

                case 19: {

                    ob.w_2 impressionStore = (ob.w_2) first;

                    jc.a_2 impression = (jc.a_2) second;

                    jc.b_2 impressions = (jc.b_2) input;

                    jc.b_2 emptyImpressions = ob.w_2.c;

                    // The builder starts from the existing list and the new impression is written
                    // after that, so earlier entries keep their order; no duplicate check is made
                    // here.
                    kc.x_2.a_2 builder = jc.b_2.A(impressions);
                    // Every write through builder.d in this class follows a call to l on the same
                    // builder; new writes should keep that pairing.
                    builder.l();
                    jc.b_2.w((jc.b_2) builder.d, impression);

                    jc.b_2 updatedImpressions = (jc.b_2) builder
                            .j();

                    // The updated list is passed to impressionStore.a.b, and the result is chained
                    // through d with an ob.u_2 built from the same list and 0 as its last
                    // argument; case 20 has the same shape with 1.
                    return (
                            impressionStore.a
                                    .b(
                                            updatedImpressions
                                    )
                                    .d(
                                            new ob.u_2(impressionStore, updatedImpressions, 0)
                                    )
                    );
                }

                case 20: {

                    ob.w_2 impressionStore = (ob.w_2) first;

                    HashSet<String> hashSet = (HashSet<String>) second;

                    jc.b_2 impressions = (jc.b_2) input;

                    jc.b_2 emptyImpressions = ob.w_2.c;

                    g_2.m(
                            "Existing impressions: " + impressions.toString()
                    );

                    // Unlike case 19, the builder starts empty, so only impressions that pass the
                    // filter below reach the result.
                    kc.x_2.a_2 builder = jc.b_2.z();

                    for (jc.a_2 impression : impressions.x()) {

                        // An impression is kept when its y value is not in hashSet; for example
                        // existing [A, B, C] with hashSet {B} yields [A, C]. An empty hashSet
                        // keeps every impression.
                        if (!hashSet
                                .contains(impression
                                        .y())) {

                            builder.l();
                            jc.b_2.w((jc.b_2) builder.d, impression);
                        }

                    }

                    jc.b_2 clearedImpressions = (jc.b_2) builder
                            .j();

                    g_2.m(
                            new StringBuilder("New cleared impression list: ")
                                    .append(clearedImpressions.toString()).toString()
                    );

                    return (
                            impressionStore.a
                                    .b(
                                            clearedImpressions
                                    )
                                    .d(
                                            new ob.u_2(impressionStore, clearedImpressions, 1)
                                    )
                    );
                }

                case 21: {

                    ob.g0_2 campaignManager = (ob.g0_2) first;

                    fh.i_2 cachedCampaigns = (fh.i_2)
                            second;

                    jc.b_2 impressions = (jc.b_2) input;

                    fh.i_2 result;

                    // When campaignManager.n.a() is false, no fetch is attempted and the result is
                    // an rh.m_2 holding the empty response from ob.g0_2.a().
                    if (!campaignManager.n.a()) {
                        g_2.n("Automatic data collection is disabled, not attempting campaign fetch from service.");
                        jc.e_2 emptyResponse = ob.g0_2.a();
                        result = new rh.m_2<>(emptyResponse);
                    } else {
                        com.applovin.exoplayer2.d.x_2 cacheFilter = com.applovin.exoplayer2.d.x_2.n;
                        // The cached source is wrapped with the shared filter before the fetch
                        // stage is attached.
                        rh.e_2 filteredCampaigns = new rh.e_2<>(cachedCampaigns, cacheFilter);
                        // The fetch stage maps through a new dispatcher with opcode 22 and the
                        // same impressions, so the network request itself runs in case 22 of this
                        // method.
                        fh.i_2 fetchedCampaigns = new rh.n_2<>(
                                filteredCampaigns, new ActionDispatcher(campaignManager, impressions)
                        );
                        jc.e_2 emptyResponse = ob.g0_2.a();
                        // The operators are applied in the order written: k with an empty
                        // response, e with ob.o_2.e, ob.z_2 and SwitchConsumers over
                        // campaignManager.j and k, then d and i. Reordering them changes which
                        // stage sees which value.
                        result = fetchedCampaigns
                                .k(
                                        new rh.m_2<>(emptyResponse)
                                )
                                .e(
                                        ob.o_2.e
                                )
                                .e(
                                        new ob.z_2(campaignManager, 1)
                                )
                                .e(
                                        new SwitchConsumer(
                                                campaignManager.j
                                        )
                                )
                                .e(
                                        new SwitchConsumer(
                                                campaignManager.k
                                        )
                                )
                                .d(
                                        ob.b0_2.e
                                )
                                .i(
                                        rh.d_2.c
                                );
                    }

                    return result;
                }

                case 22: {

                    // Builds the FetchEligibleCampaigns request and performs it as a blocking
                    // unary call; the current thread waits for the response, bounded by a 30
                    // second deadline.
                    ob.g0_2 campaignManager = (ob.g0_2) first;

                    jc.b_2 impressions = (jc.b_2) second;

                    ob.i0_2 installation = (ob.i0_2) input;

                    ob.c_2 apiClient = campaignManager.e;

                    g_2.n("Fetching campaigns from service.");

                    ob.o0_2 providerInstaller = apiClient.e;

                    // The security provider update is tried first; if Play services are missing or
                    // need repair, the exception is only printed and the fetch still goes ahead.
                    try {
                        ProviderInstaller.installIfNeeded(providerInstaller.a);
                    } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException exception) {
                        exception.printStackTrace();
                    }

                    ob.s_2 grpcClient = apiClient.a.get();

                    kc.x_2.a_2 requestBuilder = jc.d_2.B();

                    // firebaseApp.a() is called before each read of its c options, here for the
                    // project number and again below for the application id.
                    ba.d_2 firebaseApp = apiClient.b;
                    firebaseApp.a();
                    String projectNumber = firebaseApp.c.e;
                    requestBuilder.l();
                    jc.d_2.w((jc.d_2) requestBuilder.d, projectNumber);

                    // The full impression list from second is sent as-is, with no filtering.
                    List<jc.a_2> alreadySeenCampaigns = impressions.x();
                    requestBuilder.l();
                    jc.d_2.x((jc.d_2) requestBuilder.d, alreadySeenCampaigns);

                    kc.x_2.a_2 clientSignalsBuilder = aa.b_2.A();

                    // The SDK level is sent as a decimal string such as "33", followed by the
                    // default locale and time zone id, all read from the device at call time.
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    clientSignalsBuilder.l();
                    aa.b_2.y((aa.b_2) clientSignalsBuilder.d, platformVersion);

                    String languageCode = Locale.getDefault().toString();
                    clientSignalsBuilder.l();
                    aa.b_2.z((aa.b_2) clientSignalsBuilder.d, languageCode);

                    String timeZone = TimeZone.getDefault().getID();
                    clientSignalsBuilder.l();
                    aa.b_2.x((aa.b_2) clientSignalsBuilder.d, timeZone);

                    // A missing package entry is logged under FIAM.Headless and leaves versionName
                    // null; the isEmpty check below treats that like an empty name, so the field
                    // is simply not set.
                    String versionName;
                    try {
                        versionName = apiClient.c.getPackageManager()
                                .getPackageInfo(apiClient.c.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException exception) {
                        Log.e("FIAM.Headless",
                                new StringBuilder("Error finding versionName : ")
                                        .append(exception.getMessage()).toString());
                        versionName = null;
                    }

                    if (!TextUtils.isEmpty(versionName)) {
                        clientSignalsBuilder.l();
                        aa.b_2.w((aa.b_2) clientSignalsBuilder.d, versionName);
                    }

                    aa.b_2 clientSignals = (aa.b_2) clientSignalsBuilder.j();
                    requestBuilder.l();
                    jc.d_2.y((jc.d_2) requestBuilder.d, clientSignals);

                    // Client info carries the Firebase application id, then the installation id
                    // and its token, both taken from the input installation.
                    kc.x_2.a_2 clientInfoBuilder = jc.c_2.z();

                    ba.d_2 firebaseAppForInfo = apiClient.b;
                    firebaseAppForInfo.a();
                    String applicationId = firebaseAppForInfo.c.b;
                    clientInfoBuilder.l();
                    jc.c_2.w((jc.c_2) clientInfoBuilder.d, applicationId);

                    String installationId = installation.a();
                    clientInfoBuilder.l();
                    jc.c_2.x((jc.c_2) clientInfoBuilder.d, installationId);

                    String installationToken = installation.b().a();
                    clientInfoBuilder.l();
                    jc.c_2.y((jc.c_2) clientInfoBuilder.d, installationToken);

                    jc.c_2 clientInfo = (jc.c_2) clientInfoBuilder.j();
                    requestBuilder.l();
                    jc.d_2.z((jc.d_2) requestBuilder.d, clientInfo);

                    jc.d_2 request = (jc.d_2) requestBuilder.j();

                    ch.b_2 stub = grpcClient.a;
                    // The deadline is given in milliseconds and converted: 30000 ms becomes
                    // 30,000,000,000 ns, passed with the shared ticker.
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    wg.d_2 channel = stub.a;
                    wg.c_2 callOptions = stub.b;

                    // Call deadline of 30 seconds
                    wg.r_2.b_2 ticker = wg.r_2.f;
                    Objects.requireNonNull(unit, "units");
                    wg.r_2 deadline = new wg.r_2(ticker, unit.toNanos(30000L), true);
                    // The deadline is set on a new wg.c_2 built from the stub's options rather
                    // than written onto stub.b.
                    wg.c_2 deadlineOptions = new wg.c_2(callOptions);
                    deadlineOptions.a = deadline;

                    // The channel and the options are both checked through u9.f_2.j, with their
                    // names, before the call is built.
                    u9.f_2.j(channel, "channel");
                    u9.f_2.j(deadlineOptions, "callOptions");

                    // Lazily builds the method descriptor for FetchEligibleCampaigns
                    wg.q0_2<jc.d_2, jc.e_2> methodDescriptor = jc.g_2.a;
                    // Double-checked locking: the descriptor is read without a lock, and only when
                    // null is it read again inside the class lock and built there, so a thread
                    // that finds it already set inside the lock reuses it.
                    if (methodDescriptor == null) {
                        synchronized (jc.g_2.class) {
                            methodDescriptor = jc.g_2.a;
                            if (methodDescriptor == null) {
                                wg.q0_2.c_2 methodType = wg.q0_2.c_2.UNARY;
                                String fullMethodName = wg.q0_2.a(
                                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                        "FetchEligibleCampaigns");
                                jc.d_2 defaultRequest = jc.d_2.A();
                                kc.p_2 extensionRegistry = bh.b_2.a;
                                bh.b_2.a_2 requestMarshaller = new bh.b_2.a_2<>(defaultRequest);
                                jc.e_2 defaultResponse = jc.e_2.x();
                                bh.b_2.a_2 responseMarshaller = new bh.b_2.a_2<>(defaultResponse);
                                // The descriptor is unary, uses marshallers built from the default
                                // request and response messages, and is stored in jc.g_2.a only
                                // after it is fully built.
                                methodDescriptor = new wg.q0_2<>(methodType, fullMethodName, requestMarshaller,
                                        responseMarshaller, null, false, false, true, null);
                                jc.g_2.a = methodDescriptor;
                            }
                        }
                    }

                    // Blocking unary call, draining the executor until the response arrives
                    Logger logger = ch.c_2.a;
                    // The call receives this executor through its options, and the loop below
                    // keeps calling d on it from this thread until the future reports done.
                    ch.c_2.e_2 executor = new ch.c_2.e_2();
                    wg.c_2 blockingOptions = deadlineOptions.e(ch.c_2.b, ch.c_2.d_2.BLOCKING);
                    wg.c_2 executorOptions = new wg.c_2(blockingOptions);
                    executorOptions.b = executor;
                    wg.f_2 call = channel.h(methodDescriptor, executorOptions);

                    boolean interrupted = false;
                    Object result;
                    try {
                        y9.c_2 responseFuture = ch.c_2.b(call, request);
                        while (!((y9.a_2) responseFuture).isDone()) {
                            try {
                                executor.d();
                            } catch (InterruptedException exception) {
                                // An interrupt does not end the wait: it is recorded, passed to
                                // call.a with a message, and the loop continues until the future
                                // is done.
                                interrupted = true;
                                call.a("Thread interrupted", exception);
                            }
                        }
                        // The response is taken from the finished future through ch.c_2.c.
                        result = ch.c_2.c(responseFuture);
                    } catch (RuntimeException exception) {
                        // Runtime exceptions and errors are both handed to ch.c_2.a together with
                        // the call.
                        ch.c_2.a(call, exception);
                        throw null;
                    } catch (Error error) {
                        ch.c_2.a(call, error);
                        throw null;
                    } finally {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again here on every exit path; callers can then still see the
                        // interrupt.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    jc.e_2 response = (jc.e_2) result;

                    long expiration = response.y();
                    long now = apiClient.d.a();
                    // The server expiration is kept only if it lies between one minute and three
                    // days after now, bounds included. For example, with now = 1,000,000 ms, an
                    // expiration of 1,030,000 is too soon because the lower bound is 1,060,000.
                    if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                        // Expiration and clock are read again for the upper check, so the two
                        // bounds use clock readings taken at slightly different times.
                        long checkedExpiration = response.y();
                        long checkedNow = apiClient.d.a();
                        if (checkedExpiration <= TimeUnit.DAYS.toMillis(3L) + checkedNow) {
                            return response;
                        }
                    }

                    // An out-of-range expiration is replaced by now plus one day: with now =
                    // 1,000,000 ms that is 1,000,000 + 86,400,000 = 87,400,000.
                    kc.x_2.a_2 responseBuilder = (jc.e_2.b_2) response.b();
                    long currentTime = apiClient.d.a();
                    long defaultExpiration = TimeUnit.DAYS.toMillis(1L) + currentTime;
                    responseBuilder.l();
                    jc.e_2.w((jc.e_2) responseBuilder.d, defaultExpiration);
                    response = (jc.e_2) responseBuilder.j();
                    return response;
                }

                default: {

                    // Default case, reached with opcode 23: input is the current counter for the
                    // rate limit held in second, and the result is the limits with that counter
                    // updated.
                    ob.s0_2 rateLimits = (ob.s0_2)
                            first;

                    sb.n_2 rateLimit = (sb.n_2) second;

                    ob.r0_2 counter = (ob.r0_2) input;

                    ob.s0_2 emptyLimits = ob.v0_2.d;

                    kc.x_2.a_2 counterBuilder = ob.r0_2.D(counter);

                    counterBuilder.l();

                    // ob.r0_2.x is applied to the copied counter before the new total is written.
                    ob.r0_2.x((ob.r0_2) counterBuilder.d);

                    // The new total is one more than B of the input counter, read from the input
                    // rather than the builder; for example 4 becomes 5.
                    long totalImpressions = counter.B() + 1L;

                    counterBuilder.l();

                    ob.r0_2.w(
                            (ob.r0_2) counterBuilder.d, totalImpressions
                    );

                    ob.r0_2 updatedCounter = (
                            ob.r0_2) counterBuilder
                            .j();

                    kc.x_2.a_2 limitsBuilder = ob.s0_2.z(
                            rateLimits
                    );

                    // A null key fails with NullPointerException before the limits builder is
                    // touched, so no null key is written from here.
                    String limiterKey = rateLimit.b();

                    Objects.requireNonNull(
                            limiterKey
                    );

                    // The map returned by ob.s0_2.w for the builder's message is cast to kc.k0_2
                    // and receives the updated counter under the key.
                    limitsBuilder.l();

                    ((kc.k0_2)
                            ob.s0_2.w(
                                    (ob.s0_2) limitsBuilder.d
                            ))
                            .put(
                                    limiterKey, updatedCounter
                            );

                    return (
                            (ob.s0_2) limitsBuilder.j()
                    );
                }
            }

        } catch (Throwable throwable) {
            // Checked throwables leave unwrapped, because rethrow hides them from the compiler.
            throw rethrow(throwable);
        }

    }

    /**
     * Completes the captured TaskCompletionSource: a non-null exception fails it; otherwise it
     * succeeds with the captured taskResult. The try variants leave an already completed source as
     * it is instead of throwing.
     */
    @Override
    public void b(Exception exception) {

        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)
                first;

        ma.a0_2 taskResult = (ma.a0_2)
                second;

        if (exception != null) {
            taskCompletionSource.trySetException(
                    exception
            );
        } else {
            taskCompletionSource.trySetResult(
                    taskResult
            );
        }

    }

    /**
     * Passes the same provider to both handlers, first then second; if the first throws, the
     * second is not called.
     */
    @Override
    public void c(tb.b_2 provider) {

        tb.a_2.a_3 firstHandler = (
                tb.a_2.a_3) first;

        tb.a_2.a_3 secondHandler = (
                tb.a_2.a_3) second;

        tb.a_2.a_3<Object> emptyHandler = (
                ha.t_2.c);

        firstHandler.c(provider);

        secondHandler.c(provider);
    }

    /**
     * Resolves the file the cache would use for the key in second: FileCache.fileNameFor maps the
     * key to a name inside the cache directory of imageRequest.context.
     */
    @Override
    public void d(fh.n_2 emitter) {

        ImageRequest imageRequest = (
                ImageRequest) first;

        String str = (String)
                second;

        FileCache imageCache = FileCache.getInstance(
                imageRequest.context
        );

        String fileName = FileCache.fileNameFor(
                str
        );

        File file = new File(
                imageCache.getDirectory(), fileName
        );

        // b on the emitter is called with the file only when it already exists, and c is called in
        // every case, so on a miss only c is called.
        if (file.exists()) {

            ((sh.e_2.a_2) emitter).b(
                    file
            );

        }

        ((sh.e_2.a_2) emitter).c();

    }

    /**
     * Reached with opcode 14: the message is accepted only while display.l is null, and in that
     * case the message and callbacks are stored on display before e runs with the captured
     * Activity.
     */
    @Override
    public void displayMessage(
            sb.i_2 inAppMessage,

            com.google.firebase.inappmessaging.e_2 callbacks
    ) {

        gb.a_2 display = (gb.a_2) first;

        Activity activity = (Activity)
                second;

        if (display.l == null) {

            // Storing the message before calling e means a later trigger already sees a non-null l
            // and is skipped.
            display.l = inAppMessage;

            display.m = callbacks;

            display.e(
                    activity
            );

        } else {
            // An existing value in l makes this trigger be logged and dropped; its callbacks are
            // neither stored nor invoked.
            i_2.o(
                    "Active FIAM exists. Skipping trigger"
            );
        }

    }

    /**
     * Runs work on the captured uploader: opcode 10 passes the iterable to uploader.c.A, and any
     * other opcode, in practice 11, walks the map; both return null.
     */
    @Override
    public Object execute() {

        h8.e_2 uploader = (h8.e_2) first;

        switch (opcode) {

            case 10:

                uploader.c.A(

                        (Iterable)
                                second
                );

                return null;

            default:

                Map map = (Map)
                        second;

                // Each entry must map a String key to an Integer value, and each goes to
                // uploader.i.d with the INVALID_PAYLOD reason, value first and key last; an empty
                // map makes no calls.
                for (Map.Entry entry :

                        (Set<Map.Entry>) map.entrySet()) {

                    uploader.i.d(

                            (Integer)
                                    entry.getValue(),

                            e8.c_2.a_2.INVALID_PAYLOD,

                            (String)
                                    entry.getKey()
                    );

                }

                return null;

        }

    }

    /**
     * Reached with opcode 25: the task is never inspected, so processor.a(intent) runs whether the
     * task succeeded, failed or was cancelled.
     */
    @Override
    public void onComplete(Task task) {

        zb.e_2 processor = (zb.e_2) first;

        Intent intent = (Intent)
                second;

        int x = zb.e_2.h;

        processor.a(
                intent
        );

    }

    /**
     * Side-effect actions: 15 stores a response; 16 to 18 report an action, an error and a
     * dismissal for the current message; the default, opcode 24, replaces the stored rate limits.
     */
    @Override
    public void run() {

        switch (opcode) {

            // The captured response is assigned to the d field of the ob.g_2, and nothing else
            // happens.
            case 15:
                ((ob.g_2) first).d =
                        (jc.e_2) second;
                return;

            case 16: {

                ob.p_2 displayCallbacks = (ob.p_2) first;

                sb.a_2 action = (sb.a_2) second;

                ob.k0_2 eventsManager = displayCallbacks.f;

                sb.i_2 message = displayCallbacks.h;

                // When message.b.c is false, the installation id is requested with an ob.j0_2
                // success listener, and eventsManager.c is called with fiam_action and true; when
                // it is true, both steps are skipped.
                if (!message.b.c) {
                    eventsManager.c.getId()
                            .addOnSuccessListener(
                                    new ob.j0_2(eventsManager, message, 0)
                            );
                    eventsManager.c(
                            message, "fiam_action", true
                    );
                }

                // Listeners are notified whatever message.b.c holds; each gets its own
                // androidx.room.f_2 runnable with the message and action, posted to ob.k_2.f.
                for (ob.k_2.a_2 listener :
                        eventsManager.f.a_5.values()) {

                    ob.k_2.f.execute(
                            new androidx.room.f_2(listener, message, action)
                    );

                }

                return;
            }

            case 17: {

                ob.p_2 displayCallbacks = (ob.p_2) first;

                com.google.firebase.inappmessaging.e_2.b_2 errorReason = (com.google.firebase.inappmessaging.e_2.b_2)
                        second;

                ob.k0_2 eventsManager = displayCallbacks.f;

                sb.i_2 message = displayCallbacks.h;

                // Unlike 16 and 18, errors only add the success listener carrying the error
                // reason; eventsManager.c is not called.
                if (!message.b.c) {
                    eventsManager.c.getId()
                            .addOnSuccessListener(
                                    new com.applovin.exoplayer2.a.j_2(eventsManager, message, errorReason)
                            );
                }

                for (
                        ob.k_2.c_2 listener : eventsManager.f.c.values()) {

                    ob.k_2.f.execute(
                            new androidx.room.f_2(listener, message, errorReason)
                    );

                }

                return;
            }

            case 18: {

                ob.p_2 displayCallbacks = (ob.p_2) first;

                com.google.firebase.inappmessaging.e_2.a_2 dismissType = (com.google.firebase.inappmessaging.e_2.a_2)
                        second;

                ob.k0_2 eventsManager = displayCallbacks.f;

                sb.i_2 message = displayCallbacks.h;

                // Dismissals call eventsManager.c with fiam_dismiss and false, the opposite flag
                // to fiam_action in case 16.
                if (!message.b.c) {
                    eventsManager.c.getId()
                            .addOnSuccessListener(
                                    new com.applovin.exoplayer2.a.j_2(eventsManager, message, dismissType)
                            );
                    eventsManager.c(
                            message, "fiam_dismiss", false
                    );
                }

                // Dismiss listeners come from map b and receive only the message, not the dismiss
                // type.
                for (ob.k_2.b_2 listener :
                        eventsManager.f.b.values()) {

                    ob.k_2.f.execute(
                            new androidx.browser.trusted.c_2(listener, message)
                    );

                }

                return;
            }

            default: {

                ob.v0_2 rateLimitStore = (ob.v0_2) first;

                ob.s0_2 rateLimits = (ob.s0_2)
                        second;

                ob.s0_2 emptyLimits = ob.v0_2.d;

                // A null limits value throws NullPointerException with "item is null" and leaves
                // the value in c unchanged.
                Objects.requireNonNull(
                        rateLimits, "item is null"
                );

                // The field is replaced by a new rh.m_2 holding the limits rather than being
                // updated in place.
                rateLimitStore.c = new rh.m_2<>(
                        rateLimits
                );

                return;
            }
        }

    }

    /**
     * Continuation for Tasks: opcode 26 may restart work for the intent, and the default, opcode
     * 27, drops the key from the deduplicator; otherwise both return the input task.
     */
    @Override
    public Object then(Task task) {

        switch (opcode) {

            case 26: {

                Context context = (Context)
                        first;

                Intent intent = (Intent)
                        second;

                Object lock = zb.h_2.b;

                // The version check comes first, so getResult is only read on Android O and later;
                // there it must hold an Integer, and only 402 takes the retry path. A failed task
                // makes getResult throw, which fails the continuation.
                if (PlatformVersion.isAtLeastO()
                        && ((Integer) task
                        .getResult()).intValue() == 402) {

                    // The new task comes from zb.h_2.a with the same context and intent, continued
                    // on zb.g_2.d with com.applovin.exoplayer2.c0_2.u, and it is returned instead
                    // of the original task.
                    return (
                            zb.h_2
                                    .a(
                                            context, intent
                                    )
                                    .continueWith(
                                            zb.g_2.d, com.applovin.exoplayer2.c0_2.u
                                    )
                    );

                }

                // Any other result, or an older platform, returns the input task unchanged.
                return task;
            }

            default: {

                zb.u_2 requestDeduplicator = (zb.u_2)
                        first;

                String str = (String)
                        second;

                // The removal holds requestDeduplicator's monitor, so it is serialized with any
                // other code that locks the same object.
                synchronized (requestDeduplicator) {
                    requestDeduplicator.b
                            .remove(
                                    str
                            );
                }

                // The input task is returned as it is, so the caller sees the same outcome once
                // the key is removed.
                return task;
            }
        }

    }

    /**
     * Opcode 0 is handled only by d, which reads imageRequest.context and the key string.
     */
    public ActionDispatcher(
            ImageRequest imageRequest,

            String str
    ) {
        opcode = 0;
        first = imageRequest;
        second = str;
    }

    /**
     * Opcode 1 is handled by case 1 of apply.
     */
    public ActionDispatcher(
            FileCache imageCache,

            String str
    ) {
        opcode = 1;
        first = imageCache;
        second = str;
    }

    /**
     * Opcode 5 is used by the two-argument invoke, which passes collector and player along with
     * the flags.
     */
    public ActionDispatcher(
            com.applovin.exoplayer2.a.a_2 collector,

            an player
    ) {
        opcode = 5;
        first = collector;
        second = player;
    }

    /**
     * Opcodes 2 to 4 and 6 to 9 pair an event time with event data; the one-argument invoke picks
     * the static handler by opcode, and opcode 9 reaches its default.
     */
    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            an.a_2 eventData
    ) {
        opcode = 2;
        first = eventTime;
        second = eventData;
    }

    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            com.applovin.exoplayer2.g.a_2 eventData
    ) {
        opcode = 3;
        first = eventTime;
        second = eventData;
    }

    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            com.applovin.exoplayer2.h.m_2 eventData
    ) {
        opcode = 4;
        first = eventTime;
        second = eventData;
    }

    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            ak eventData
    ) {
        opcode = 6;
        first = eventTime;
        second = eventData;
    }

    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            am eventData
    ) {
        opcode = 7;
        first = eventTime;
        second = eventData;
    }

    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            com.applovin.exoplayer2.m.o_2 eventData
    ) {
        opcode = 8;
        first = eventTime;
        second = eventData;
    }

    public ActionDispatcher(
            com.applovin.exoplayer2.a.b_2.a_2 eventTime,

            ac_2 eventData
    ) {
        opcode = 9;
        first = eventTime;
        second = eventData;
    }

    /**
     * Opcode 13 is read by b, which uses these fields without checking opcode.
     */
    public ActionDispatcher(
            TaskCompletionSource taskCompletionSource,

            ma.a0_2 taskResult
    ) {
        opcode = 13;
        first = taskCompletionSource;
        second = taskResult;
    }

    /**
     * Opcode 29 has no case of its own in a and reaches the interstitial default branch.
     */
    public ActionDispatcher(
            fd.d_2 interstitialAdContext,

            ed.c_2 mediationAdLoader
    ) {
        opcode = 29;
        first = interstitialAdContext;
        second = mediationAdLoader;
    }

    public ActionDispatcher(
            fd.e_2 nativeAdContext,

            ed.c_2 mediationAdLoader
    ) {
        opcode = 28;
        first = nativeAdContext;
        second = mediationAdLoader;
    }

    /**
     * Opcode 14 is consumed by displayMessage.
     */
    public ActionDispatcher(
            gb.a_2 display,

            Activity activity
    ) {
        opcode = 14;
        first = display;
        second = activity;
    }

    /**
     * Opcodes 10 and 11 share the uploader; execute chooses the iterable or map branch by opcode.
     */
    public ActionDispatcher(
            h8.e_2 uploader,

            Iterable iterable
    ) {
        opcode = 10;
        first = uploader;
        second = iterable;
    }

    public ActionDispatcher(
            h8.e_2 uploader,

            Map map
    ) {
        opcode = 11;
        first = uploader;
        second = map;
    }

    public ActionDispatcher(
            ob.g_2 campaignCache,

            jc.e_2 response
    ) {
        opcode = 15;
        first = campaignCache;
        second = response;
    }

    /**
     * Opcodes 16 and 18 share displayCallbacks; run tells them apart by opcode alone.
     */
    public ActionDispatcher(
            ob.p_2 displayCallbacks,

            com.google.firebase.inappmessaging.e_2.a_2 dismissType
    ) {
        opcode = 18;
        first = displayCallbacks;
        second = dismissType;
    }

    public ActionDispatcher(
            ob.p_2 displayCallbacks,

            sb.a_2 action
    ) {
        opcode = 16;
        first = displayCallbacks;
        second = action;
    }

    /**
     * Opcode 12 is used by c, which calls both handlers in order.
     */
    public ActionDispatcher(
            tb.a_2.a_3 firstHandler,

            tb.a_2.a_3 secondHandler
    ) {
        opcode = 12;
        first = firstHandler;
        second = secondHandler;
    }

    /**
     * Opcode 25 is used by onComplete.
     */
    public ActionDispatcher(
            zb.e_2 processor,

            Intent intent
    ) {
        opcode = 25;
        first = processor;
        second = intent;
    }

    public ActionDispatcher(
            ob.w_2 impressionStore,

            jc.a_2 impression
    ) {
        opcode = 19;
        first = impressionStore;
        second = impression;
    }

    public ActionDispatcher(
            ob.w_2 impressionStore,

            HashSet hashSet
    ) {
        opcode = 20;
        first = impressionStore;
        second = hashSet;
    }

    /**
     * Opcode 21 builds the fetch pipeline in apply, which creates an opcode 22 instance from the
     * same campaignManager.
     */
    public ActionDispatcher(
            ob.g0_2 campaignManager,

            fh.i_2 cachedCampaigns
    ) {
        opcode = 21;
        first = campaignManager;
        second = cachedCampaigns;
    }

    public ActionDispatcher(
            ob.g0_2 campaignManager,

            jc.b_2 impressions
    ) {
        opcode = 22;
        first = campaignManager;
        second = impressions;
    }

    /**
     * Opcode 23 has no explicit case and reaches the default branch of apply.
     */
    public ActionDispatcher(
            ob.s0_2 rateLimits,

            sb.n_2 rateLimit
    ) {
        opcode = 23;
        first = rateLimits;
        second = rateLimit;
    }

    /**
     * Opcode 24 reaches the default branch of run.
     */
    public ActionDispatcher(
            ob.v0_2 rateLimitStore,

            ob.s0_2 rateLimits
    ) {
        opcode = 24;
        first = rateLimitStore;
        second = rateLimits;
    }

    /**
     * Opcode 27 reaches the default branch of then.
     */
    public ActionDispatcher(
            zb.u_2 requestDeduplicator,

            String str
    ) {
        opcode = 27;
        first = requestDeduplicator;
        second = str;
    }

    /**
     * Opcode 26 is the explicit case in then.
     */
    public ActionDispatcher(
            Context context,

            Intent intent
    ) {
        opcode = 26;
        first = context;
        second = intent;
    }

    /**
     * Forwards to one static handler of com.applovin.exoplayer2.a.a_2 with the stored event time,
     * the stored event data and t cast to com.applovin.exoplayer2.a.b_2; opcode 9 and any unlisted
     * opcode take the default.
     */
    @Override
    public void invoke(
            Object t
    ) {

        switch (opcode) {

            case 2:

                com.applovin.exoplayer2.a.a_2.u(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (an.a_2) second, (com.applovin.exoplayer2.a.b_2) t
                );

                return;

            case 3:

                com.applovin.exoplayer2.a.a_2.d0(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (com.applovin.exoplayer2.g.a_2) second, (com.applovin.exoplayer2.a.b_2) t
                );

                return;

            case 4:

                com.applovin.exoplayer2.a.a_2.h0(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (com.applovin.exoplayer2.h.m_2) second, (com.applovin.exoplayer2.a.b_2) t
                );

                return;

            case 6:

                com.applovin.exoplayer2.a.a_2.g0(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (ak) second, (com.applovin.exoplayer2.a.b_2) t
                );

                return;

            case 7:

                com.applovin.exoplayer2.a.a_2.k(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (am) second, (com.applovin.exoplayer2.a.b_2) t
                );

                return;

            case 8:

                com.applovin.exoplayer2.a.a_2.v(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (com.applovin.exoplayer2.m.o_2) second, (com.applovin.exoplayer2.a.b_2) t
                );

                return;

            default:

                com.applovin.exoplayer2.a.a_2.V(

                        (com.applovin.exoplayer2.a.b_2.a_2)
                                first,

                        (ac_2) second, (com.applovin.exoplayer2.a.b_2) t
                );

        }

    }

    /**
     * Serves opcode 5 without a switch: the stored collector and player, t and flags all go to the
     * static M.
     */
    @Override
    public void invoke(
            Object t,

            com.applovin.exoplayer2.l.m_2 flags
    ) {

        com.applovin.exoplayer2.a.a_2.M(

                (com.applovin.exoplayer2.a.a_2) first, (an) second,
                (com.applovin.exoplayer2.a.b_2) t, flags
        );

    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so this cast is never checked and
        // the original throwable propagates unchanged; the return type only lets callers write
        // throw rethrow(...), and nothing is ever returned.
        throw (T) thrown;
    }
}
