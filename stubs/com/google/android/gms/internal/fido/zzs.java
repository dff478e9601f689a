// Stand-in for Google Play services' FIDO service: answers each request through its callback.
package com.google.android.gms.internal.fido;

import credentials.RecaptchaConfig;
import fido.FidoResultCallback;

public class zzs {
    public void zzc(FidoResultCallback callback, RecaptchaConfig options) {
        callback.onResult("signed:" + options.getKey());
    }
}
