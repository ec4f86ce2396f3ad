/*
 * Robolectric tests that drive the SDK's static API as an app would, while feeding state and
 * connection reports straight into the service-side RemoteVpn handle. The class is itself the
 * Callback, so every success value and every failure exception is appended to the shared list got.
 * State listeners, log handlers and the event bus append to the same list, and next() polls it.
 * Before each test, setUp rebuilds the global, drops all handles and selects UI callback mode.
 */
package unified.vpn.sdk;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unified.vpn.sdk.UnifiedSdkProtocol.*;
import static unified.vpn.sdk.VpnState.*;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.anchorfree.toolkit.clz.ClassSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnifiedSdkTest implements Callback {
    /**
     * Static so that the static nested Handler and ThrowingLogger, which the SDK receives only by
     * class name, can reach it. Copy-on-write so that additions from other threads are safe while
     * the test thread reads and removes.
     */
    static final List<Object> got = new CopyOnWriteArrayList<>();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The store that the tests inspect for saved settings and client entries, such as
     * "client:other".
     */
    private final SharedPreferences prefs = context.getSharedPreferences("unified_sdk", 0);
    /**
     * Makes the SDK meet a listener error, whose text "listener failed" the logging tests then
     * search for.
     */
    private final VpnStateListener throwing = state -> {
        throw new IllegalStateException("listener failed");
    };
    private RemoteVpn service;

    @Override
    public void success(Object response) {
        got.add(response);
    }

    @Override
    public void failure(Exception e) {
        got.add(e);
    }

    @Before
    public void setUp() {
        // Nulling the global before init forces a new one, and clearInstances drops the handles
        // left over from earlier tests.
        got.clear();
        SdkInitProvider.global = null;
        init(context);
        service = SdkInitProvider.global.remoteVpn.delegate;
        clearInstances();
        UnifiedSdkGlobal.update(UnifiedSdkConfig.CallbackMode.UI);
    }

    /**
     * Polls up to 500 times with 10 ms between polls, about 5 s in all, idling the main looper
     * when asked so that posted callbacks run. If nothing arrives, remove(0) throws
     * IndexOutOfBoundsException, which fails the test.
     */
    private Object next(boolean idle) throws InterruptedException {
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            if (idle) {
                shadowOf(getMainLooper()).idle();
            }
            Thread.sleep(10);
        }
        return got.remove(0);
    }

    /**
     * Idling after the report lets the listener run on the main looper, so its exception reaches
     * the SDK's logging before the caller checks the logs.
     */
    private void reportWithAThrowingListener(RemoteVpn service) {
        addVpnStateListener(throwing);
        service.vpnStateChanged(CONNECTED);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initStartsOnceAndHandsOutAHandle() {
        UnifiedSdkGlobal global = SdkInitProvider.global;
        init(context);
        // A second init must keep the same global instead of replacing it.
        assertSame(global, SdkInitProvider.global);
        assertNotNull(getInstance(new ClientInfo("carrier")));
    }

    @Test
    public void handlesAreHeldRegisteredAndCleared() throws Exception {
        UnifiedSdk main = getInstance(new ClientInfo("carrier"));
        getInstance("other", new ClientInfo("other"), new UnifiedSdkConfig(UnifiedSdkConfig.CallbackMode.BACKGROUND));
        // A named handle is expected to leave a "client:<name>" entry in prefs, which
        // clearInstance must remove again.
        assertTrue(prefs.contains("client:other"));
        getVpnState(this);
        assertEquals(IDLE, next(false));

        clearInstance("other");
        assertNull(getInstance("other"));
        assertFalse(prefs.contains("client:other"));
        assertSame(main, getInstance());
        clearInstances();
        // With no handles left, getInstance() is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, UnifiedSdkProtocol::getInstance);
    }

    @Test
    public void vpnStatesReachListenersUntilRemoved() throws Exception {
        VpnStateListener listener = got::add;
        // The throwing listener is added first, so the assertion also shows that its failure does
        // not stop delivery to the next listener.
        addVpnStateListener(throwing);
        addVpnStateListener(listener);
        service.vpnStateChanged(CONNECTING);
        service.vpnStateChanged(CONNECTED);
        removeVpnStateListener(listener);
        service.vpnStateChanged(DISCONNECTING);
        shadowOf(getMainLooper()).idle();
        // DISCONNECTING came after removal, so the listener got only CONNECTING and CONNECTED, in
        // that order. DISCONNECTING still becomes the state that getVpnState returns.
        assertEquals(asList(CONNECTING, CONNECTED), got);

        got.clear();
        getVpnState(this);
        assertEquals(DISCONNECTING, next(true));
    }

    @Test
    public void statusComesFromStateCredentialsAndConnection() throws Exception {
        getStatus(this);
        SessionInfo info = (SessionInfo) next(true);
        // For "IDLE null null" to come out, country, config and transport must each concatenate to
        // nothing, while credentials and status are both null.
        assertEquals("IDLE null null", info.getState() + info.getSessionConfig().getCountry() + info.getConfig()
                + info.getTransport() + " " + info.getCredentials() + " " + info.getStatus());

        Bundle params = new Bundle();
        params.putString("start_config", "{sessionConfig:{country:US,transport:tcp},clientInfo:{carrierId:carrier}}");
        params.putString("credentials", "{servers:[{country:DE}]}");
        service.vpnStateChanged(CONNECTED);
        service.connectedWith(new VpnServiceCredentials("config", params), new ConnectionStatus("tcp", "server"));
        getStatus(this);
        info = (SessionInfo) next(true);
        // State comes from the CONNECTED report, and US and carrier from start_config. "config"
        // comes from the credentials object, DE from the credentials JSON, and "server" from the
        // ConnectionStatus.
        assertEquals("CONNECTED,US,config,carrier,tcp,DE,server", String.join(",", "" + info.getState(),
                info.getSessionConfig().getCountry(), info.getConfig(), info.getCarrier(), info.getTransport(),
                info.getCredentials().getServers().get(0).getCountry(), info.getStatus().getServerIp()));
    }

    @Test
    public void vpnProcessShowsTheStoredNotification() {
        ShadowApplication.setProcessName(context.getPackageName() + ":vpn");
        // Re-running setUp under the ":vpn" process name rebuilds the global as it would be built
        // in the VPN process.
        setUp();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        service.vpnStateChanged(CONNECTED);
        // With no notification config stored yet, a CONNECTED report shows nothing.
        assertEquals(0, manager.getActiveNotifications().length);

        update(new SdkNotificationConfig("Title", "Message"));
        assertEquals("Title", manager.getActiveNotifications()[0].getNotification().extras.getString("android.title"));
    }

    @Test
    public void settingsAreStored() throws Exception {
        update(asList(new TransportConfig("hydra")), () -> got.add("stored"));
        // next removes "stored", so got.get(0) below is the first event posted to the bus.
        assertEquals("stored", next(true));

        SdkInitProvider.global.eventBus.register(got::add);
        UnifiedSdkGlobal.setReconnectionEnabled(true);
        UnifiedSdkGlobal.setAnalyticsEnabled(false);
        UnifiedSdkGlobal.update(new ClassSpec<>("Tracker"));
        // The TreeMap sorts the keys, so the expected string is stable: four settings, with the
        // tracker and transports stored as JSON.
        assertEquals("{analytics=false, reconnection=true, tracker={\"type\":\"Tracker\"}, transports=[{\"name\":\"hydra\"}]}",
                new java.util.TreeMap<>(prefs.getAll()).toString());
        assertTrue(got.get(0) instanceof ConfigUpdatedEvent);
    }

    @Test
    public void loggingLevelFiltersAndTheHandlerGetsLines() {
        setLoggingLevel(Log.ASSERT);
        reportWithAThrowingListener(service);
        // At ASSERT level, the listener failure writes nothing under the "UnifiedSDK" tag.
        assertTrue(ShadowLog.getLogsForTag("UnifiedSDK").isEmpty());

        setLoggingLevel(Log.VERBOSE);
        UnifiedSdkGlobal.setLogHandler(new ClassSpec<>(Handler.class.getName()));
        reportWithAThrowingListener(service);
        assertTrue(ShadowLog.getLogsForTag("UnifiedSDK").get(0).msg.contains("listener failed"));
        // The handler given by class name receives the same line as the Android log.
        assertTrue(got.get(0).toString().contains("listener failed"));
    }

    @Test
    public void externalLoggerGetsLinesAndKeepsItsErrors() {
        SdkInitProvider.global = null;
        UnifiedSdkDeps.init(context);
        // The DepsData is registered before the global is constructed, so the global is built with
        // ThrowingLogger as its external logger.
        DepsLocator.instance().register(DepsData.class, new DepsData(new ClassSpec<>(ThrowingLogger.class.getName())));
        SdkInitProvider.global = new UnifiedSdkGlobal(context);
        setLoggingLevel(Log.VERBOSE);
        reportWithAThrowingListener(SdkInitProvider.global.remoteVpn.delegate);
        // ThrowingLogger throws from both setLogLevel and log. Reaching this line shows that
        // neither exception escapes, and the message was still recorded.
        assertTrue(got.get(0).toString().contains("listener failed"));
    }

    /**
     * Records each logged message in got so the tests can look for it.
     */
    static class Handler implements HydraLogDelegate.LogHandler {
        @Override
        public void log(int priority, String tag, String message) {
            got.add(message);
        }
    }

    static class ThrowingLogger extends Handler implements UnifiedLogDelegate {
        @Override
        public void setLogLevel(int level) {
            throw new IllegalStateException();
        }

        @Override
        public void log(int priority, String tag, String message) {
            // Records the message first, so the test sees it even though this method then throws.
            super.log(priority, tag, message);
            throw new IllegalStateException();
        }
    }
}
