/*
 * TelemetryClient builds one TelemetryService over its binder at construction, and getService
 * returns that instance; the service gives its base class the descriptor.
 */
package telemetry

import android.os.IBinder
import com.google.android.gms.internal.base.zaa

class TelemetryService(binder: IBinder) : zaa(binder, DESCRIPTOR) {
    companion object {
        const val DESCRIPTOR: String = "telemetry.TelemetryService"
    }
}

class TelemetryClient(binder: IBinder) {
    private val service: TelemetryService = TelemetryService(binder)

    fun getService(): TelemetryService = service
}
