// Stand-in for Google Play services' measurement log priority.
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, VERBOSE, INFO, WARN
}
