/*
 * Receives an asynchronous outcome, either as a value through success or as an exception through
 * failure.
 */
package unified.vpn.sdk;

public interface Callback<T> {
    void success(T response);

    void failure(Exception e);
}
