// Stand-in for a shrunk Google Play services interface that TaggedWrapper implements; nothing is called on it.
package com.google.android.gms.common.internal;

public interface e_2 {
}
