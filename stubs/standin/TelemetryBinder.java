// Stand-in for Google Play services' telemetry service: keeps the TelemetryData of each call 1.
package standin;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;
import java.util.List;

public class TelemetryBinder extends Binder {
    public final List<TelemetryData> received = new ArrayList<>();
    private final String descriptor;

    public TelemetryBinder(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        if (data.readInt() != 0) {
            received.add(TelemetryData.CREATOR.createFromParcel(data));
        }
        return true;
    }
}
