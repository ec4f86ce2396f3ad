/*
 * Takes a socket as a raw int descriptor or a ParcelFileDescriptor and returns a boolean.
 */
package unified.vpn.sdk;

import android.os.ParcelFileDescriptor;

interface VpnRouter {
    boolean bypassSocket(int fd);

    boolean bypassSocket(ParcelFileDescriptor fd);
}
