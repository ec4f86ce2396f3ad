/*
 * Builds the SDK's shared objects once and registers them in the DepsLocator. It also maps a
 * callback mode to an executor and instantiates classes reflectively from a ClassSpec. One Gson
 * and one KeyValueStorage instance are passed to every registration here that needs them, so the
 * config source and the parameter reader share the same serializer and storage.
 */
package unified.vpn.sdk;

import android.content.Context;

import com.anchorfree.bolts.Task;
import com.anchorfree.toolkit.clz.ClassSpec;
import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

class UnifiedSdkDeps {
    /**
     * A single shared thread, so BACKGROUND-mode callbacks run one at a time in submission order.
     */
    private static final Executor BACKGROUND_EXECUTOR = Executors.newSingleThreadExecutor();

    static void init(Context context) {
        DepsLocator locator = DepsLocator.instance();
        Gson gson = new Gson();
        KeyValueStorage kv = new KeyValueStorage(context);
        DefaultNotificationDelegate notificationDelegate = new DefaultNotificationDelegate();
        locator.register(Gson.class, gson);
        locator.register(KeyValueStorage.class, kv);
        locator.register(UnifiedSdkConfigSource.class, new UnifiedSdkConfigSource(kv, gson));
        // In this registry, RemoteVpn is reachable only through its RemoteVpnBolts wrapper.
        locator.register(RemoteVpnBolts.class, new RemoteVpnBolts(new RemoteVpn()));
        locator.register(EventBus.class, new EventBus());
        locator.register(SwitcherParametersReader.class, new SwitcherParametersReader(gson));
        locator.register(SwitchableSourceFactory.class, new SwitchableSourceFactory());
        locator.register(CredsSourcePicker.class, new CredsSourcePicker());
        locator.register(RemoteConfigAccess.class, new RemoteConfigAccess());
        locator.register(RetryService.class, new RetryService());
        locator.register(RemoteDaemonService.class, new RemoteDaemonService());
        locator.register(UcrTrackerFactory.class, new UcrTrackerFactory());
        locator.register(NetworkTypeSourceFactory.class, new NetworkTypeSourceFactory());
        // The same default delegate object is registered under both its interface and its own
        // class.
        locator.register(NotificationDelegate.class, notificationDelegate);
        locator.register(DefaultNotificationDelegate.class, notificationDelegate);
        // The logger spec is registered as null here.
        locator.register(DepsData.class, new DepsData(null));
    }

    static Executor executor(UnifiedSdkConfig.CallbackMode callbackMode) {
        // Any mode other than UI, including null, selects the background executor.
        return callbackMode == UnifiedSdkConfig.CallbackMode.UI ? Task.UI_THREAD_EXECUTOR : BACKGROUND_EXECUTOR;
    }

    @SuppressWarnings("unchecked")
    static <T> T safeInflate(ClassSpec<T> spec) {
        try {
            // Uses the no-argument constructor of the named class. An unknown class, a missing or
            // inaccessible constructor, a constructor that throws, or a null spec all return null
            // instead of throwing. The unchecked cast is not verified at this point.
            return (T) Class.forName(spec.getType()).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
