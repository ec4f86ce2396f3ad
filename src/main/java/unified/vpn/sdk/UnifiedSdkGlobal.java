/*
 * Builds the process-wide SDK state once and gives static access to it. The constructor pulls
 * shared services from DepsLocator and assembles a switchable credentials source. It hooks
 * composite listeners that fan VPN state, call and traffic events out to the three listener lists,
 * then installs telemetry. It adds notification and internal reporting work in the VPN process and
 * a connection probe service in the main process, and installs the log delegate last. Static
 * update and setter methods reach the single instance through getInstance and change its config
 * source, posting bus events where subscribers must hear of the change, while getStatus fills one
 * SessionInfo builder through three chained remote queries.
 */
package unified.vpn.sdk;

import static com.anchorfree.toolkit.utils.ObjectHelper.requireNonNull;
import static unified.vpn.sdk.BoltsExtensions.callbackContinue;
import static unified.vpn.sdk.UnifiedSdkDeps.executor;
import static unified.vpn.sdk.UnifiedSdkDeps.safeInflate;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.anchorfree.bolts.Task;
import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

class UnifiedSdkGlobal {

    private static final Logger LOGGER = Logger.create("UnifiedSDK");

    /**
     * Runs the continuations that fill the SessionInfo builder in getStatus; being a single
     * thread, those steps execute one after another on the same thread.
     */
    private static final Executor THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Starts on the UI thread executor, and update(CallbackMode) swaps its target. The composite
     * listeners, the transport update callback and getStatus(Callback) all receive this same
     * object, so a swap changes where they deliver without rebuilding them.
     */
    static final ProxyExecutor CALLBACK_EXECUTOR = new ProxyExecutor(Task.UI_THREAD_EXECUTOR);

    private final Context context;
    private final UnifiedLogDelegate logDelegate;
    final SwitchableCredentialsSource credentialsSource;

    /**
     * Copy-on-write lists let the composite listeners iterate while callers add or remove
     * listeners from other threads, at the cost of copying the whole list on each change.
     */
    final List<VpnStateListener> vpnStateListeners = new CopyOnWriteArrayList<>();
    final List<VpnCallback> vpnCallbacks = new CopyOnWriteArrayList<>();
    final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    final UnifiedSdkConfigSource configSource;
    final EventBus eventBus;
    final RemoteVpnBolts remoteVpn;
    private final Gson gson;


    UnifiedSdkGlobal(Context context) {
        this.context = context;
        KeyValueStorage kv = DepsLocator.instance().provide(KeyValueStorage.class);

        configSource = DepsLocator.instance().provide(UnifiedSdkConfigSource.class);
        remoteVpn = DepsLocator.instance().provide(RemoteVpnBolts.class);
        eventBus = DepsLocator.instance().provide(EventBus.class);
        gson = DepsLocator.instance().provide(Gson.class);

        SwitcherParametersReader parametersReader = DepsLocator.instance().provide(SwitcherParametersReader.class);
        SwitchableSourceFactory hydraSourceFactory = DepsLocator.instance().provide(SwitchableSourceFactory.class);
        CredsSourcePicker credsSourcePicker = DepsLocator.instance().provide(CredsSourcePicker.class);
        // Must come after the four field assignments above, because createRemoteFileListener reads
        // the configSource and eventBus fields.
        RemoteFileListener remoteFileListener = createRemoteFileListener(context, kv, gson);

        credentialsSource = new SwitchableCredentialsSource(
                gson,
                kv,
                this.configSource,
                parametersReader,
                hydraSourceFactory,
                credsSourcePicker,
                remoteFileListener);

        // Hands the freshly built source to CredentialsContentProvider through a static setter, so
        // this line must stay after credentialsSource is assigned.
        CredentialsContentProvider.setCredentialsSource(credentialsSource);


        // Each composite wraps one listener list and delivers on CALLBACK_EXECUTOR; the state and
        // traffic composites also receive the event bus, the call composite does not.
        remoteVpn
                .delegate
                .addVpnListener(new CompositeVpnListener(vpnStateListeners, eventBus, LOGGER, CALLBACK_EXECUTOR));
        remoteVpn
                .delegate
                .addVpnCallback(new CompositeVpnCallListener(vpnCallbacks, LOGGER, CALLBACK_EXECUTOR));

        remoteVpn
                .delegate
                .addTrafficListener(new CompositeTrafficListener(trafficListeners, eventBus, LOGGER, CALLBACK_EXECUTOR));


        RemoteDaemonService remoteDaemonService = DepsLocator.instance().provide(RemoteDaemonService.class);
        UcrTrackerFactory ucrTrackerFactory = DepsLocator.instance().provide(UcrTrackerFactory.class);

        TelemetryDelegateFactory delegateFactory = new TelemetryDelegateFactory(context);
        // Telemetry gets its own single-thread executor and becomes the global tracker delegate in
        // every process this constructor runs in, not just one of them.
        Telemetry telemetry = new Telemetry(
                this.configSource,
                eventBus,
                ucrTrackerFactory.create(),
                delegateFactory,
                Executors.newSingleThreadExecutor()
        );
        Tracker.INSTANCE.setTrackerDelegate(telemetry);

        // VPN-process-only work: the notification service and internal reporting, the latter given
        // a method reference to getStatus and its own scheduled executor.
        if (ProcessUtils.isVpnProcess(context)) {
            createRemoteFileListener(context, kv, gson);
            createCnlAndNotifications(context, remoteDaemonService);
            new InternalReporting(
                    configSource,
                    delegateFactory,
                    new LatencyCalculator(),
                    ucrTrackerFactory.create("internal"),
                    new InternalTestFrequency(kv),
                    gson,
                    eventBus,
                    this::getStatus,
                    Executors.newSingleThreadScheduledExecutor()
            );
        }


        // Main-process-only work: builds the connection probing chain from a dedicated network
        // layer, an IP info fetcher, a result uploader and the probe factory.
        if (ProcessUtils.isMainProcess(context)) {
            OkHttpNetworkLayer networkLayer = new OkHttpNetworkLayer.Builder().build();
            // A pool with zero idle connections and a one-nanosecond keep-alive means OkHttp keeps
            // no connection for reuse, so each request through this layer opens a new one.
            networkLayer.setConnectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS));
            IpInfoFetcher ipInfoFetcher = new IpInfoFetcher(networkLayer);
            ProbeResultsUploader resultUploader = new ProbeResultsUploader(ipInfoFetcher);
            NetworkTypeSourceFactory networkTypeSourceFactory = DepsLocator.instance().provide(NetworkTypeSourceFactory.class);
            ConnectionStatusProvider connectionStatusProvider = new ConnectionStatusProvider() {
                @NonNull
                @Override
                public Task<ConnectionStatus> getConnectionStatus() {
                    return remoteVpn.getConnectionStatus();
                }

                @NonNull
                @Override
                public Task<SdkConnectionInfo> getConnectionInfo() {
                    // Resolves to null when no credentials are stored. Otherwise country,
                    // transport and carrier come from the start config parsed out of the
                    // credentials' custom params, and the target country comes from
                    // getTargetCountry.
                    return remoteVpn.getLastCredentials().continueWith(result -> {
                        VpnServiceCredentials credentials = result.getResult();
                        if (credentials != null) {
                            SwitcherParametersReader parametersReader = new SwitcherParametersReader(SwitchableCredentialsSource.getGson());
                            Bundle customParams = credentials.customParams;
                            SwitcherStartConfig startConfig = parametersReader.startConfigFromResponse(customParams);
                            String targetCountry = getTargetCountry(parametersReader, customParams);

                            Map<String, String> extras = new HashMap<>();
                            // Only the probe_user session extra is forwarded, stored under the key
                            // user.
                            extras.put("user", startConfig.getSessionConfig().getExtras().get("probe_user"));

                            return new SdkConnectionInfo(startConfig.getSessionConfig().getCountry(),
                                    startConfig.getSessionConfig().getTransport(),
                                    targetCountry,
                                    startConfig.getClientInfo().getCarrierId(),
                                    extras);
                        }
                        return null;
                    });

                }
            };

            VpnRouter router = new VpnRouter() {
                @Override
                public boolean bypassSocket(int fd) {
                    return false;
                }

                @Override
                public boolean bypassSocket(@NonNull ParcelFileDescriptor fd) {
                    return false;
                }
            };

            // The second ProbeConfig value is two minutes expressed in seconds, that is 120.
            ConnectionProbeFactory probeFactory = new ConnectionProbeFactory(
                    new ProbeConfig(30, TimeUnit.MINUTES.toSeconds(2)),
                    remoteVpn.delegate,
                    configSource,
                    new SdkConnectionTest(
                            new SdkConnectionProbe(networkLayer),
                            new DefaultNetworkProbeFactory()
                                    .createNetworkFullProbe(context, router,
                                            networkTypeSourceFactory.create(
                                                    Executors.newSingleThreadScheduledExecutor())
                                    ),
                            connectionStatusProvider
                    ),
                    connectionStatusProvider,
                    resultUploader,
                    Executors.newSingleThreadScheduledExecutor()
            );

            new ConnectionProbeService(
                    probeFactory,
                    eventBus,
                    connectionStatusProvider,
                    ipInfoFetcher
            );
        }

        // The log delegate is created and installed only after every other component of the
        // constructor exists.
        DepsData depsData = DepsLocator.instance().provide(DepsData.class);
        logDelegate = createLogDelegate(depsData, gson, kv);
        Logger.setLogDelegate(logDelegate);

    }

    /**
     * Walks every server and keeps the country of the last one that has it, so servers with
     * countries US, null and DE give DE. With null credentials or no server country, the empty
     * string is returned.
     */
    private String getTargetCountry(SwitcherParametersReader parametersReader, Bundle customParams) {
        String targetCountry = "";
        PartnerApiCredentials credentials = parametersReader.credentialsFromResponse(customParams);
        if (credentials != null) {
            for (CredentialsServer server : credentials.getServers()) {
                if (server.getCountry() != null) {
                    targetCountry = server.getCountry();
                }
            }
        }
        return targetCountry;
    }

    /**
     * Builds the notification service on its own scheduler, then asks once for the current VPN
     * state and feeds it in as a VpnStateEvent. A null state sends nothing.
     */
    private void createCnlAndNotifications(Context context, RemoteDaemonService remoteDaemonService) {
        NotificationDelegate notificationDelegate = DepsLocator.instance().provide(NotificationDelegate.class);
        DefaultNotificationDelegate defaultNotificationDelegate = DepsLocator.instance().provide(DefaultNotificationDelegate.class);
        UnifiedSDKNotificationService notificationService = new UnifiedSDKNotificationService(context,
                eventBus,
                configSource,
                notificationDelegate,
                defaultNotificationDelegate,
                remoteDaemonService,
                Executors.newSingleThreadScheduledExecutor());

        remoteVpn.getState().continueWith(task -> {
            VpnState result = task.getResult();
            if (result != null) {
                notificationService.onReceiveEvent(new VpnStateEvent(result));
            }
            return null;
        });
    }

    /**
     * Both the handler factory and the listener itself get a new single-thread executor, and the
     * download handlers share the same key-value storage and event bus as the rest of the SDK.
     */
    private RemoteFileListener createRemoteFileListener(Context context, KeyValueStorage kv, Gson gson) {
        RemoteConfigAccess access = DepsLocator.instance().provide(RemoteConfigAccess.class);
        RetryService retryService = DepsLocator.instance().provide(RetryService.class);
        return new RemoteFileListener(
                gson,
                access,
                kv,
                configSource,
                new DefaultRemoteFileHandlerFactory(
                        kv,
                        new FileDownloader(),
                        retryService,
                        eventBus,
                        Executors.newSingleThreadExecutor()
                ),
                Executors.newSingleThreadExecutor()
        );
    }

    /**
     * Picks the executor for the given mode and points CALLBACK_EXECUTOR at it; nothing else is
     * reconfigured.
     */
    static void update(UnifiedSdkConfig.CallbackMode callbackMode) {
        CALLBACK_EXECUTOR.setExecutor(executor(callbackMode));
    }

    public static void update(@NonNull List<TransportConfig> transportConfig,
                              @NonNull CompletableCallback callback) {

        // continueWith runs whether storing succeeded, failed or was cancelled, so the callback
        // completes in every case and is told nothing of an error; it runs on CALLBACK_EXECUTOR.
        getInstance()
                .configSource.storeTransports(transportConfig)
                .continueWith(task -> {
                    callback.complete();
                    return null;
                }, CALLBACK_EXECUTOR);
    }


    /**
     * This and setAnalyticsEnabled write straight to the config source and post no bus event,
     * unlike the notification and tracker updates.
     */
    public static void setReconnectionEnabled(boolean enabled) {
        getInstance()
                .configSource
                .setReconnectionEnabled(enabled);
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        getInstance()
                .configSource
                .setAnalyticsEnabled(enabled);
    }

    /**
     * Synchronized read of the instance held by SdkInitProvider, with requireNonNull guarding
     * every static entry point here against use before that instance is set.
     */
    static synchronized UnifiedSdkGlobal getInstance() {
        return requireNonNull(SdkInitProvider.global);
    }

    static Context getContext() {
        return requireNonNull(getInstance().context);
    }

    /**
     * The NotificationUpdateEvent is posted after the store task finishes, whatever its outcome,
     * and the instance is looked up again inside the continuation.
     */
    public static void update(SdkNotificationConfig notificationConfig) {
        getInstance()
                .configSource
                .storeNotification(notificationConfig)
                .continueWith(task -> {
                    getInstance().eventBus.post(new NotificationUpdateEvent());
                    return null;
                });
    }

    /**
     * Same pattern for the tracker delegate spec: once internalConfigure finishes, with any
     * outcome, a ConfigUpdatedEvent is posted on the bus.
     */
    static void update(ClassSpec<? extends SdkTrackerDelegate> spec) {
        getInstance()
                .configSource
                .internalConfigure(spec)
                .continueWith(task -> {
                    getInstance()
                            .eventBus
                            .post(new ConfigUpdatedEvent());

                    return null;
                });

    }

    static void setLoggingLevel(int level) {
        getInstance().logDelegate.setLogLevel(level);
    }

    /**
     * Has an effect only when the fallback HydraLogDelegate is active; when an external logger
     * wrapped in SafeExternalLogDelegate is in use, the handler spec is dropped without error.
     */
    static void setLogHandler(ClassSpec<? extends HydraLogDelegate.LogHandler> handlerSpec) {
        if (getInstance().logDelegate instanceof HydraLogDelegate) {
            ((HydraLogDelegate) getInstance().logDelegate).setLogHandler(handlerSpec);
        }
    }

    /**
     * Both client methods only change the set of registered clients held by the config source.
     */
    void unregister(@NonNull String clientId) {
        getInstance().configSource.removeClient(clientId);
    }

    void register(@NonNull String componentId,
                  @NonNull ClientInfo clientInfo,
                  @NonNull UnifiedSdkConfig sdkConfig) {
        getInstance().configSource.registerClient(componentId, clientInfo, sdkConfig);
    }


    /**
     * Uses the logger class from DepsData, wrapped in SafeExternalLogDelegate, when it can be
     * inflated, otherwise falls back to HydraLogDelegate itself, so setLogHandler can reach it.
     */
    private UnifiedLogDelegate createLogDelegate(@NonNull DepsData depsData,
                                                 @NonNull Gson gson,
                                                 @NonNull KeyValueStorage kv) {
        UnifiedLogDelegate externalLogDelegate = safeInflate(depsData.getLoggerClassSpec());
        if (externalLogDelegate != null) {
            return new SafeExternalLogDelegate(externalLogDelegate);
        } else {
            return new HydraLogDelegate(gson, kv);
        }
    }


    /**
     * Fills session config, raw config, client info, carrier, transport and partner credentials
     * from the last credentials' custom params. With no credentials it sets an empty session
     * config, empty config and transport strings and null credentials, leaving client info and
     * carrier unset.
     */
    private Task<SessionInfo.Builder> buildCredsStatus(SessionInfo.Builder builder) {
        return remoteVpn
                .getLastCredentials()
                .continueWith(task -> {
                    SwitcherParametersReader parametersReader = new SwitcherParametersReader(gson);
                    VpnServiceCredentials lastCredentials = task.getResult();
                    if (lastCredentials != null) {
                        Bundle customParams = lastCredentials.customParams;
                        SwitcherStartConfig startConfig = parametersReader.startConfigFromResponse(customParams);
                        PartnerApiCredentials partnerApiCredentials = parametersReader.credentialsFromResponse(customParams);
                        ClientInfo clientInfo = parametersReader.clientInfo(customParams);

                        builder
                                .withSessionConfig(startConfig.getSessionConfig())
                                .withConfig(lastCredentials.config)
                                .withClientInfo(clientInfo)
                                .withCarrier(clientInfo.getCarrierId())
                                .withTransport(startConfig.getSessionConfig().getTransport())
                                .withCredentials(partnerApiCredentials);
                    } else {
                        builder
                                .withSessionConfig(SessionConfig.empty())
                                .withConfig("")
                                .withTransport("")
                                .withCredentials(null);
                    }


                    return builder;
                }, THREAD_EXECUTOR);
    }

    /**
     * Last step of getStatus: adds the connection status only when one is returned, so a null
     * status leaves the builder's status untouched.
     */
    private Task<SessionInfo.Builder> buildConnectionInfo(SessionInfo.Builder builder) {
        return remoteVpn
                .getConnectionStatus()
                .continueWith(task -> {
                    ConnectionStatus status = task.getResult();
                    if (status != null) {
                        builder.withStatus(status);
                    }
                    return builder;
                }, THREAD_EXECUTOR);
    }

    /**
     * Runs state, credentials and connection status one after another, each continuation receiving
     * the builder returned by the step before, and then builds the SessionInfo. A step that yields
     * no builder trips requireNonNull instead of building.
     */
    @NonNull
    Task<SessionInfo> getStatus() {
        return Task
                .forResult(new SessionInfo.Builder())
                .continueWithTask(task -> buildStateTask(requireNonNull(task.getResult())))
                .continueWithTask(task -> buildCredsStatus(requireNonNull(task.getResult())))
                .continueWithTask(task -> buildConnectionInfo(requireNonNull(task.getResult())))
                .continueWith(task ->
                        requireNonNull(task.getResult())
                                .build());
    }

    /**
     * Adapts the task to a callback; callbackContinue runs on CALLBACK_EXECUTOR, so the callback
     * uses the thread chosen by update(CallbackMode).
     */
    void getStatus(@NonNull Callback<SessionInfo> callback) {
        getStatus()
                .continueWith(callbackContinue(callback), CALLBACK_EXECUTOR);
    }

    /**
     * First step of getStatus: sets the VPN state when the remote call returns one, otherwise
     * passes the builder on unchanged.
     */
    private Task<SessionInfo.Builder> buildStateTask(SessionInfo.Builder builder) {
        return remoteVpn
                .getState()
                .continueWith(task -> {
                    VpnState state = task.getResult();
                    if (state != null) {
                        builder.withState(state);
                    }
                    return builder;
                }, THREAD_EXECUTOR);
    }
}
