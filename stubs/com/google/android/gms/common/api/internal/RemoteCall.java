// Stand-in for Google Play services' RemoteCall: a call made on a bound client.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<A, R> {
    void accept(A client, R completionSource) throws RemoteException;
}
