// Stand-in for Google Play services' measurement log listener.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs priority, String message, List<Object> args, boolean isAlternate, boolean isError);
}
