/*
 * Wraps another log delegate and swallows every Throwable it throws, so errors in external logging
 * never reach the SDK code that logs.
 */
package unified.vpn.sdk;

class SafeExternalLogDelegate implements UnifiedLogDelegate {
    private final UnifiedLogDelegate delegate;

    SafeExternalLogDelegate(UnifiedLogDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setLogLevel(int level) {
        // Catching Throwable also absorbs Errors, and a failed call leaves no record.
        try {
            delegate.setLogLevel(level);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void log(int priority, String tag, String message) {
        try {
            delegate.log(priority, tag, message);
        } catch (Throwable ignored) {
        }
    }
}
