/*
 * Adapts one stored object to many callback and wrapper interfaces. Each constructor sets an
 * integer kind and puts the object that role needs in value. Every interface method casts value to
 * the type its role expects, so calling a method that does not match the stored object throws. The
 * roles include window insets dispatch, menu panel callbacks, content info accessors, log routing,
 * reCAPTCHA task chaining, remote calls, fragment results, token refresh backoff, provider
 * queries, HTTP continuations and swipe dismissal. After construction, kind is read only by accept
 * and toString.
 */
package app.tagged

import viewcompat.ContentInfoWrapper
import viewcompat.InsetsControllerImpl
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.WindowInsetsCompat

import auth.RecaptchaException
import auth.TokenRefresher

import http.HttpCall
import http.HttpCallback
import http.HttpResponse

import credentials.RecaptchaConfig

import analytics.ConfigHolder
import analytics.ErrorSource
import analytics.ErrorStatus
import analytics.LogSink

import accessibility.ViewCommand
import appbar.ToolbarBar
import components.ValueSupplier
import contentinfo.InputContentInfoApi25
import coordinator.CoordinatorLayoutParams
import coroutines.SuspendContinuation
import emoji.EmojiTextHelper
import enums.Ordinals
import fido.FidoApiClient
import fido.FidoResultCallback
import fontprovider.ContentQueryWrapper
import holders.ContentHolder
import inject.InstanceProvider
import insets.LegacyInsetsController
import logging.Logger
import menu.MenuBuilder
import menu.MenuCallback
import network.NetworkException
import results.ResultFactory
import sdkinternal.ServerEndpoints
import sdkinternal.UriUtils
import signal.CancelListener
import telemetry.TelemetryClient
import tokens.TokenRefreshHolder
import util.Checks

import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.W_2
import androidx.fragment.app.u_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient

import java.util.ArrayList
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock

import sdk.ApiVersion

// One holder for many small callbacks: [kind] tells which role it plays and [value] holds the matching object.
open class TaggedWrapper :
    OnApplyWindowInsetsListener,
    ValueSupplier,
    OnCompleteListener<Any?>,
    RemoteCall<Any, Any>,
    ContentQueryWrapper,
    ContentInfoWrapper,
    OnFailureListener,
    Continuation<Any, Any>,
    HttpCallback,
    zzv,
    Observer<LifecycleOwner?>,
    ActivityResultCallback<Any?>,
    CancelListener,
    e_2,
    ViewCommand,
    MenuCallback,
    InstanceProvider {

    /**
     * Role selector set once per constructor; after construction only accept (5 versus anything
     * else) and toString (7, 17 or other) branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Object the current role works on. It is public and mutable, so callers may fill it after the
     * kind-only constructor, which leaves it null for every kind except 17.
     */
    @JvmField
    var value: Any? = null

    /**
     * The client argument is not stored; only the config is kept, for the non-5 branch of accept.
     */
    constructor(client: FidoApiClient?, config: RecaptchaConfig?) {
        kind = 15
        value = config
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Wraps the sign-in storage and loads the saved account and then the saved options before the
     * wrapper is returned; getInstance uses this constructor for the shared instance.
     */
    constructor(context: Context) {
        kind = 0
        val storage: SignInStorage = SignInStorage.getInstance(context)
        value = storage
        storage.loadSavedAccount()
        storage.loadSavedOptions()
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Only kind 17 gets a ready-made empty map, so putStatus and putStatusFromCode work at
            // once; any other kind keeps a null value.
            17 -> value = EnumMap<ErrorSource, ErrorStatus>(ErrorSource::class.java)
            else -> {}
        }
    }

    constructor(action: String, parameters: Bundle?) {
        kind = 11
        // A null parameters bundle is replaced by an empty one, so buildDialogUri always receives
        // a non-null Bundle.
        value = buildDialogUri(action, parameters ?: Bundle())
    }

    constructor(map: EnumMap<ErrorSource, ErrorStatus>) {
        kind = 17
        // Copies into a fresh map, so later changes to the caller's map are not seen here and
        // changes here do not reach the caller.
        val copy = EnumMap<ErrorSource, ErrorStatus>(ErrorSource::class.java)
        value = copy
        copy.putAll(map)
    }

    constructor(view: View?) {
        kind = 8
        // API 30 and above use the platform-backed controller bound to the view; older versions
        // fall back to the legacy controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val impl = InsetsControllerImpl(view)
            impl.view = view
            value = impl
        } else {
            value = LegacyInsetsController(view)
        }
    }

    constructor(controller: WindowInsetsController?) {
        kind = 8
        // Built without a view and given the platform controller directly.
        val impl = InsetsControllerImpl(null)
        impl.controller = controller
        value = impl
    }

    constructor(editText: EditText?) {
        kind = 23
        // Fails fast on a null EditText before the emoji helper is created.
        Checks.checkNotNull(editText, "editText cannot be null")
        value = EmojiTextHelper(editText)
    }

    constructor(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 14
        // API 25 and above wrap the platform input content info; older versions use a plain holder
        // of the same three values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            value = InputContentInfoApi25(contentUri, description, linkUri)
        } else {
            value = ContentHolder(contentUri, description, linkUri, 5, false)
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 6
        // Acquires an unstable provider client, which may be null; query treats null as no result
        // and close releases a non-null client.
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(info: ContentInfo) {
        kind = 7
        value = info
    }

    override fun onChanged(lifecycleOwner: LifecycleOwner?) {
        // Does nothing for a null owner or when the fragment does not show a dialog. Otherwise the
        // fragment's view becomes the dialog's content.
        if (lifecycleOwner != null) {
            val dialogFragment: DialogFragment = value as DialogFragment

            if (dialogFragment.mShowsDialog) {
                val dialogView = dialogFragment.requireView()

                // A view that already has a parent cannot become a dialog's content view, so this
                // is rejected with an exception.
                if (dialogView.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }

                // With no dialog created yet, the view is left alone and nothing is set.
                if (dialogFragment.mDialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment $this setting the content view on ${dialogFragment.mDialog}"
                        )
                    }

                    dialogFragment.mDialog.setContentView(dialogView)
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View?,
        windowInsetsCompat: WindowInsetsCompat?
    ): WindowInsetsCompat? {
        // Work runs only when the insets differ from the last ones seen; equal insets are returned
        // unchanged without a relayout.
        val coordinatorLayout: CoordinatorLayout = value as CoordinatorLayout
        var insets: WindowInsetsCompat? = windowInsetsCompat

        if (!Objects.equals(coordinatorLayout.mLastInsets, windowInsetsCompat)) {
            coordinatorLayout.mLastInsets = windowInsetsCompat
            // A top inset above zero turns on the status bar background. A null value here throws,
            // because it differs from any non-null last value.
            coordinatorLayout.mDrawStatusBarBackground = windowInsetsCompat!!.topInset() > 0
            // The view is marked will-not-draw only when there is neither a status bar background
            // nor a view background to paint.
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.mDrawStatusBarBackground && coordinatorLayout.getBackground() == null)

            if (!windowInsetsCompat.impl.isConsumed()) {
                var i = 0
                val childCount: Int = coordinatorLayout.getChildCount()

                while (i < childCount) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    val behavior = (child.layoutParams as CoordinatorLayoutParams).behavior

                    // Each fitting child with a behavior is offered the insets first; the loop stops
                    // once one of them consumes the insets.
                    if (child.fitsSystemWindows && behavior != null) {
                        // The result of each behavior replaces the insets handed to the next
                        // child, so later children see what earlier behaviors left over.
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets!!)
                        if (insets.impl.isConsumed()) {
                            break
                        }
                    }
                    i++
                }
            }
            // Relayout is requested whenever the insets changed, whether or not a child consumed
            // them.
            coordinatorLayout.requestLayout()
        }

        return insets
    }

    override fun onMenuItemSelected(menu: MenuBuilder?, menuItem: MenuItem?): Boolean {
        // Never handles a selection here; returning false lets other handlers see the item.
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar: ToolbarBar = value as ToolbarBar
        // Uses the toolbar's overflow state to decide whether the panel is closing or opening.
        val overflowShowing: Boolean = actionBar.decorToolbar.toolbar.isOverflowMenuShowing()

        val windowCallback: Window.Callback = actionBar.windowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else {
            // The menu is reported as opened only when the window callback agrees to prepare the
            // options panel; a false answer leaves it closed.
            if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) windowCallback.onMenuOpened(
                108,
                menu
            )
        }
    }

    /**
     * These four accessors expect value to be the platform ContentInfo set by the kind 7
     * constructor.
     */
    override fun wrapped(): ContentInfo {
        return value as ContentInfo
    }

    override fun clip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun source(): Int {
        return (value as ContentInfo).source
    }

    override fun flags(): Int {
        return (value as ContentInfo).flags
    }

    override fun zza(
        logPriority: com.google.android.gms.internal.measurement.zzs,
        message: String,
        args: MutableList<Any?>,
        isAlternate: Boolean,
        isError: Boolean
    ) {
        // Routes by the priority ordinal: 0 is debug, 3 is info, and 1 and 4 choose among error
        // and warning sinks. Any other ordinal, such as 2, goes to verbose.
        val sink: LogSink = when (logPriority.ordinal) {
            0 -> (value as ConfigHolder).logSinks().debug

            1 -> when {
                // The alternate flag is checked first, so it wins over isError; with neither flag
                // set the local sink is chosen.
                isAlternate -> (value as ConfigHolder).logSinks().serviceError
                !isError -> (value as ConfigHolder).logSinks().localError
                else -> (value as ConfigHolder).logSinks().error
            }

            4 -> when {
                isAlternate -> (value as ConfigHolder).logSinks().serviceWarning
                !isError -> (value as ConfigHolder).logSinks().localWarning
                else -> (value as ConfigHolder).logSinks().warning
            }

            3 -> (value as ConfigHolder).logSinks().info
            else -> (value as ConfigHolder).logSinks().verbose
        }

        // Only 1 to 3 arguments are forwarded. An empty list, or one with more than 3 entries,
        // logs the message alone.
        when (args.size) {
            1 -> sink.log(message, args[0])
            2 -> sink.log(message, args[0], args[1])
            3 -> sink.log(message, args[0], args[1], args[2])
            else -> sink.log(message)
        }
    }

    /**
     * On success, the task result must be the reCAPTCHA client, and the stored action is run on
     * it.
     */
    override fun then(task: Task<Any>): Any {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(value as RecaptchaAction)
        } else {
            val exception: Exception? = task.exception

            // A failed task is expected to carry an exception; this check enforces that before it
            // is used below.
            Preconditions.checkNotNull(exception)

            if (exception is RecaptchaException) {
                if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                    Log.i(
                        "RecaptchaHandler",
                        "Ignoring error related to fetching recaptcha config - " + exception.message
                    )
                }

                // A reCAPTCHA error becomes a successful task, so the chain goes on instead of
                // failing; any other exception stays a failure.
                return Tasks.forResult("")
            }

            return Tasks.forException<Any>(exception!!)
        }
    }

    override fun accept(client: Any, completionSource: Any) {
        // Kind 5 sends the telemetry data through the service and completes the task with null
        // right away. Every other kind takes the branch below.
        when (kind) {
            5 -> {
                val telemetryClient = client as TelemetryClient
                val source = completionSource as TaskCompletionSource<Any?>
                val service: zaa = telemetryClient.getService()
                val parcel: Parcel = service.zaa()
                // The telemetry data is written into the parcel before the call that sends it.
                zac.zac(parcel, value as TelemetryData)
                service.zad(1, parcel)
                source.setResult(null)
            }

            else -> {
                val fidoClient = client as zzp
                val source = completionSource as TaskCompletionSource<Any?>
                // Here the task is completed by the callback later, not by this method.
                val callback = FidoResultCallback(source)
                fidoClient.getService().zzc(callback, value as RecaptchaConfig)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val activityResult = result as ActivityResult
        val fragmentManager = value as FragmentManager
        // Removes the oldest launch record, so results are matched to launches in first-in,
        // first-out order.
        val launchedInfo = fragmentManager.mLaunchedFragments.pollFirst()

        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val fragmentWho: String = launchedInfo.mWho
            // The record stores the fragment's who string rather than the fragment, so the
            // fragment is looked up again and may no longer exist.
            val fragment: Fragment? = fragmentManager.mFragmentStore.findFragmentByWho(fragmentWho)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $fragmentWho")
            } else {
                // Passes on the request code saved when the activity was launched, together with
                // the result code and data.
                fragment.onActivityResult(launchedInfo.mRequestCode, activityResult.resultCode, activityResult.data)
            }
        }
    }

    override fun onCancel() {
        (value as W_2).a()
    }

    override fun get(): Any? {
        return value
    }

    fun putStatus(source: ErrorSource, status: ErrorStatus) {
        (value as EnumMap<ErrorSource, ErrorStatus>).put(source, status)
    }

    /**
     * Maps a numeric code to a status: -30 is TCF, -20 and 0 are API, -10 is MANIFEST and 30 is
     * INITIALIZATION. Any other code, such as 5, stores UNSET.
     */
    fun putStatusFromCode(source: ErrorSource, code: Int) {
        val status: ErrorStatus = when (code) {
            -30 -> ErrorStatus.TCF

            -20 -> ErrorStatus.API

            -10 -> ErrorStatus.MANIFEST

            0 -> ErrorStatus.API

            30 -> ErrorStatus.INITIALIZATION

            else -> ErrorStatus.UNSET
        }

        (value as EnumMap<ErrorSource, ErrorStatus>).put(source, status)
    }

    override fun toString(): String {
        return when (kind) {
            7 -> "ContentInfoCompat{${value as ContentInfo}}"
            17 -> {
                val statuses = value as EnumMap<ErrorSource, ErrorStatus>
                // Encodes every error source in declaration order as one code each after a leading
                // "1"; a source with no entry writes UNSET's code. With three sources the result
                // is "1" followed by three codes.
                StringBuilder("1").apply {
                    for (source in ErrorSource.values()) {
                        val status: ErrorStatus =
                            statuses[source] ?: ErrorStatus.UNSET

                        append(status.code)
                    }
                }.toString()
            }

            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var sharedInstance: TaggedWrapper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedWrapper {
            // The first wrapper created is cached, and later calls return it whatever context they
            // pass; the synchronized companion methods keep two threads from each creating one.
            val instance = sharedInstance

            return if (instance != null) {
                instance
            } else {
                val instance = TaggedWrapper(context)
                sharedInstance = instance
                instance
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstanceFromContext(context: Context): TaggedWrapper {
            // Passes the application context so the cached instance does not hold on to a
            // shorter-lived context.
            return getInstance(context.applicationContext)
        }
    }

    @Synchronized
    fun clearStorage() {
        // Holds the storage's lock while clearing, so the clear does not interleave with other
        // work that takes the same lock; apply writes the cleared preferences to disk
        // asynchronously.
        val storage: SignInStorage = value as SignInStorage
        val lock: ReentrantLock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun close() {
        (value as ContentProviderClient?)?.release()
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // With no provider client, the query returns null without trying.
        val contentProviderClient: ContentProviderClient =
            value as ContentProviderClient? ?: return null

        return try {
            // The selection is fixed, so selectionArgs must hold exactly the one value bound to
            // the single placeholder.
            contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A remote failure is logged and turned into a null cursor instead of being thrown to
            // the caller.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun onResponse(
        call: HttpCall, response: HttpResponse
    ) {
        (value as SuspendContinuation).resumeWith(response)
    }

    override fun onFailure(
        call: HttpCall, e: Throwable
    ) {
        (value as SuspendContinuation).resumeWith(ResultFactory.createFailure(e))
    }

    override fun onComplete(task: Task<Any?>) {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        // Only network failures schedule a retry; other exceptions are ignored here.
        if (exception !is NetworkException) return

        val logger: Logger = TokenRefresher.logger

        logger.log("Failure to refresh token; scheduling refresh after failure")

        val tokenRefresher: TokenRefresher = (value as TokenRefreshHolder).refresher

        val currentRetryInSeconds: Int = tokenRefresher.retrySeconds.toInt()

        // Back off by doubling up to 960 seconds; anything unexpected starts again at 30.
        tokenRefresher.retrySeconds = when (currentRetryInSeconds) {
            // Doubling runs 30, 60, 120, 240, 480 and then 960. After 960 it stays at 960, and any
            // value outside this list, such as 45, resets to 30.
            30, 60, 120, 240, 480 -> 2L * tokenRefresher.retrySeconds
            960 -> 960L
            else -> 30L
        }

        // The next refresh time is the current time plus the delay; with 60 seconds it is now plus
        // 60000 milliseconds.
        tokenRefresher.nextRefreshTime = System.currentTimeMillis() + tokenRefresher.retrySeconds * 1000L
        logger.log("Scheduling refresh for ${tokenRefresher.nextRefreshTime}")

        // Posts the refresh task with the same delay that was used for the next refresh time.
        tokenRefresher.handler.postDelayed(tokenRefresher.refreshTask, tokenRefresher.retrySeconds * 1000L)
    }

    fun finishDispatch() {
        (value as u_2).d.L()
    }

    override fun perform(view: View): Boolean {
        val behavior = value as SwipeDismissBehavior<*>
        // Only a view the behavior allows to be dismissed is moved; otherwise nothing changes and
        // false is returned.
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction = behavior.swipeDirection
            // Direction 0 in right-to-left layouts, or 1 in left-to-right layouts, moves the view
            // left by its width; every other case moves it right. Alpha is then set to zero to
            // hide it.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }
}

/**
 * Dialog names in the first list build a URI on a fixed host; all other actions use the server
 * dialog authority with the current API version before the path.
 */
private fun buildDialogUri(action: String, parameters: Bundle): Uri {
    val ordinals: IntArray = Ordinals.values(2)
    val dialogNames = ArrayList<String>(ordinals.size)
    for (ordinal in ordinals) {
        dialogNames.add(
            when (ordinal) {
                1 -> "context_choose"
                2 -> "join_tournament"
                else -> throw NullPointerException()
            }
        )
    }
    if (dialogNames.contains(action)) {
        return UriUtils.buildUri("fb.gg", "/dialog/$action", parameters)
    } else {
        return UriUtils.buildUri(ServerEndpoints.dialogAuthority(), "${ApiVersion.current()}/dialog/$action", parameters)
    }
}
