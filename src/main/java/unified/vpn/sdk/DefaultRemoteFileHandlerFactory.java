/*
 * Takes storage, a file downloader, a retry service, the event bus and an executor as its
 * construction inputs.
 */
package unified.vpn.sdk;

import java.util.concurrent.Executor;

class DefaultRemoteFileHandlerFactory {
    DefaultRemoteFileHandlerFactory(KeyValueStorage kv, FileDownloader fileDownloader, RetryService retryService, EventBus eventBus, Executor executor) {
    }
}
