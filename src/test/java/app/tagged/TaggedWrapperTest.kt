/*
 * Exercises TaggedWrapper, a class with many constructors that each take a different collaborator,
 * under Robolectric so that real views, shared preferences, loopers and the captured log are
 * available. Each test builds a wrapper around one collaborator, calls the interface method that
 * this wrapper answers, and then checks the collaborator's visible state, a Task, or the last log
 * entry. Several constructors also take an integer such as 1 or 5 whose effect no assertion looks
 * at.
 */
package app.tagged

import analytics.ConfigHolder
import analytics.ErrorSource
import analytics.ErrorStatus
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.widget.EditText
import android.widget.Toolbar
import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.W_2
import androidx.fragment.app.u_2
import androidx.lifecycle.LifecycleOwner
import appbar.DecorToolbar
import appbar.ToolbarBar
import auth.RecaptchaException
import auth.TokenRefresher
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.measurement.zzs as Priority
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import contentinfo.InputContentInfoApi25
import coordinator.CoordinatorLayoutParams
import coroutines.SuspendContinuation
import credentials.RecaptchaConfig
import emoji.EmojiTextHelper
import fido.FidoApiClient
import http.HttpCall
import http.HttpResponse
import menu.MenuBuilder
import network.NetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sdkinternal.ServerEndpoints
import standin.FontsProvider
import standin.TelemetryBinder
import telemetry.TelemetryClient
import telemetry.TelemetryService
import tokens.TokenRefreshHolder
import viewcompat.InsetsControllerImpl
import viewcompat.WindowInsetsCompat
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Robolectric supplies the Android framework classes, the main looper shadow and ShadowLog that
 * the assertions below read.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedWrapperTest {
    /**
     * The Robolectric application, used wherever views, preferences or providers need a Context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun signInStorageIsSharedLoadedAndCleared() {
        // Seeds the same preferences file that SignInStorage reads before any wrapper exists, so
        // the loaded account and options can be checked afterwards.
        context.getSharedPreferences("app.tagged.SignInStorage", Context.MODE_PRIVATE).edit()
            .putString("account", "ann").putString("options", "email").commit()
        // getInstance and getInstanceFromContext must hand back one shared wrapper, whose value is
        // the already loaded SignInStorage.
        val wrapper = TaggedWrapper.getInstance(context)
        assertSame(wrapper, TaggedWrapper.getInstanceFromContext(context))
        val storage = wrapper.value as SignInStorage
        assertEquals("ann", storage.account)
        assertEquals("email", storage.options)
        // clearStorage is expected to empty the whole preferences file, not just the two loaded
        // fields.
        wrapper.clearStorage()
        assertTrue(storage.preferences.all.isEmpty())
    }

    @Test
    fun telemetryReachesTheServiceAsCallOne() {
        // TelemetryBinder is built with the service descriptor and collects what reaches it in
        // received.
        val binder = TelemetryBinder(TelemetryService.DESCRIPTOR)
        val source = TaskCompletionSource<Any?>()
        // accept should send the TelemetryData in exactly one transaction and then complete the
        // source successfully with a null result.
        TaggedWrapper(TelemetryData("crash"), 5).accept(TelemetryClient(binder), source)
        assertEquals("crash", binder.received.single().log)
        assertTrue(source.task.isSuccessful)
        assertNull(source.task.result)
    }

    @Test
    fun fidoServiceAnswerCompletesTheTask() {
        val source = TaskCompletionSource<Any?>()
        // The answer carries the config key, so key1 comes back as signed:key1.
        TaggedWrapper(FidoApiClient(), RecaptchaConfig("key1")).accept(zzp(zzs()), source)
        assertEquals("signed:key1", source.task.result)
    }

    @Test
    fun fontQueryGoesToTheProviderOrReturnsNull() {
        // Registers a content provider under the authority fonts, so queries on that authority
        // resolve inside Robolectric.
        Robolectric.setupContentProvider(FontsProvider::class.java, "fonts")
        val uri = Uri.parse("content://fonts/file")
        val wrapper = TaggedWrapper(context, uri)
        // The provider's cursor is expected to echo the selection argument in column 1; use closes
        // the cursor even when an assertion fails.
        wrapper.query(uri, null, arrayOf("Roboto"))!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("Roboto", cursor.getString(1))
        }
        wrapper.close()
        // An authority with no provider makes query return null rather than throw; close is still
        // called on both wrappers.
        val missing = Uri.parse("content://missing/file")
        val none = TaggedWrapper(context, missing)
        assertNull(none.query(missing, null, arrayOf("Roboto")))
        none.close()
    }

    @Test
    fun contentInfoIsReadThrough() {
        val clip = ClipData.newPlainText("label", "hi")
        // A clipboard source plus one flag gives every getter below a known value to match.
        val info = ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        val wrapper = TaggedWrapper(info)
        assertSame(info, wrapper.wrapped())
        assertSame(clip, wrapper.clip())
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, wrapper.source())
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, wrapper.flags())
        // toString wraps the platform object's own text in ContentInfoCompat{...}.
        assertEquals("ContentInfoCompat{$info}", wrapper.toString())
    }

    @Test
    fun insetsControllerFromViewAndFromController() {
        // setup takes the activity through to resumed and visible, so its window's decor view is
        // attached and has an insets controller.
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // Built from a view, the wrapper keeps that view and takes the view's own platform
        // controller.
        val fromView = TaggedWrapper(window.decorView).value as InsetsControllerImpl
        assertSame(window.decorView, fromView.view)
        assertNotNull(fromView.controller)
        assertSame(window.decorView.windowInsetsController, fromView.controller)
        val controller = window.insetsController
        // Built from a controller alone, the wrapper stores that same controller.
        assertSame(controller, (TaggedWrapper(controller).value as InsetsControllerImpl).controller)
    }

    @Test
    fun dialogUriPicksHostAndAddsParameters() {
        val bundle = Bundle()
        bundle.putString("to", "5")
        // Two dialog names go to one fixed host with no version segment, and bundle entries become
        // query parameters, so to=5 gives ?to=5; any other name goes to the configured dialog
        // authority under v17.0, and a null bundle adds no query.
        assertEquals("https://fb.gg/dialog/context_choose?to=5", TaggedWrapper("context_choose", bundle).value.toString())
        assertEquals("https://fb.gg/dialog/join_tournament", TaggedWrapper("join_tournament", null).value.toString())
        assertEquals("https://${ServerEndpoints.dialogAuthority()}/v17.0/dialog/share", TaggedWrapper("share", null).value.toString())
    }

    @Test
    fun inputContentInfoCarriesTheUris() {
        val content = Uri.parse("content://images/1")
        val link = Uri.parse("https://example.org/1")
        val description = ClipDescription("image", arrayOf("image/png"))
        // Unwraps to the platform InputContentInfo to check that all three arguments reach it
        // unchanged.
        val info = (TaggedWrapper(content, description, link).value as InputContentInfoApi25).info
        assertEquals(content, info.contentUri)
        assertSame(description, info.description)
        assertEquals(link, info.linkUri)
    }

    @Test
    fun consentStatusCopiesPutsAndPrints() {
        val callerMap = EnumMap<ErrorSource, ErrorStatus>(ErrorSource::class.java)
        callerMap[ErrorSource.AD_STORAGE] = ErrorStatus.TCF
        // The wrapper must copy the map: the AD_USER_DATA entry put on callerMap afterwards does
        // not show up in its text.
        val wrapper = TaggedWrapper(callerMap)
        callerMap[ErrorSource.AD_USER_DATA] = ErrorStatus.MANIFEST
        // The text is a leading 1 and then one status code per ErrorSource in enum order, so
        // AD_STORAGE at TCF gives 11000; INITIALIZATION for AD_USER_DATA then sets the third
        // source's slot, giving 11040.
        assertEquals("11000", wrapper.toString())
        wrapper.putStatus(ErrorSource.AD_USER_DATA, ErrorStatus.INITIALIZATION)
        assertEquals("11040", wrapper.toString())
        val fresh = TaggedWrapper(17)
        // Raw codes map as -30 to 1, -20 to 2, -10 to 3, 0 to 2, 30 to 4 and 7 to 0; each put
        // overwrites the same last slot, so only that character changes.
        val codes = mapOf(-30 to '1', -20 to '2', -10 to '3', 0 to '2', 30 to '4', 7 to '0')
        for ((code, status) in codes) {
            fresh.putStatusFromCode(ErrorSource.AD_PERSONALIZATION, code)
            assertEquals("1000$status", fresh.toString())
        }
    }

    @Test
    fun emojiHelperNeedsAnEditText() {
        val editText = EditText(context)
        assertSame(editText, (TaggedWrapper(editText).value as EmojiTextHelper).editText)
        // A null EditText must fail in the constructor with NullPointerException carrying exactly
        // this message.
        val error = assertThrows(NullPointerException::class.java) { TaggedWrapper(null as EditText?) }
        assertEquals("editText cannot be null", error.message)
    }

    @Test
    fun dialogObserverMovesTheViewIntoTheDialog() {
        val owner = object : LifecycleOwner {}
        // A null owner must be ignored: this fragment has no view or dialog, yet nothing throws.
        TaggedWrapper(DialogFragment(), 1).onChanged(null)
        val fragment = DialogFragment()
        // mView and mDialog are set directly because no fragment lifecycle runs here.
        fragment.mView = View(context)
        fragment.mDialog = Dialog(context)
        val wrapper = TaggedWrapper(fragment, 1)
        wrapper.onChanged(owner)
        // After a non-null owner, the fragment's view hangs under the dialog window's decor view.
        assertSame(fragment.mDialog.window!!.decorView, fragment.mView.rootView)
        // A second non-null owner on the same fragment is expected to throw IllegalStateException.
        assertThrows(IllegalStateException::class.java) { wrapper.onChanged(owner) }
    }

    @Test
    fun coordinatorKeepsNewInsetsOnly() {
        val layout = CoordinatorLayout(context)
        val wrapper = TaggedWrapper(layout, 1)
        val top = WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 24, 0, 0)).build()
        val insets = WindowInsetsCompat(top)
        val consumed = WindowInsetsCompat(WindowInsets.CONSUMED)
        val seen = mutableListOf<WindowInsetsCompat>()
        // Two children each get a behavior that records the insets it sees and returns consumed
        // insets.
        repeat(2) {
            layout.addView(View(context).apply { fitsSystemWindows = true }, CoordinatorLayoutParams(0, 0).apply {
                behavior = object : CoordinatorLayout.Behavior() {
                    override fun onApplyWindowInsets(parent: CoordinatorLayout, child: View, insets: WindowInsetsCompat) =
                        consumed.also { seen.add(insets) }
                }
            })
        }
        // Only one behavior is called, since the first returns consumed insets, and that consumed
        // value is what the wrapper returns.
        assertSame(consumed, wrapper.onApplyWindowInsets(layout, insets))
        assertEquals(listOf(insets), seen)
        // The new insets are stored, and with a 24 px top inset the status bar background is
        // drawn, so the layout no longer has willNotDraw set.
        assertSame(insets, layout.mLastInsets)
        assertTrue(layout.mDrawStatusBarBackground)
        assertFalse(layout.willNotDraw())
        // Equal insets in a fresh object leave mLastInsets as the earlier instance, because
        // WindowInsetsCompat compares by the insets it wraps.
        wrapper.onApplyWindowInsets(layout, WindowInsetsCompat(WindowInsets(top)))
        assertSame(insets, layout.mLastInsets)
        // Empty insets have no top inset, so the status bar background is dropped and the layout
        // goes back to willNotDraw.
        wrapper.onApplyWindowInsets(layout, WindowInsetsCompat(WindowInsets.Builder().build()))
        assertFalse(layout.mDrawStatusBarBackground)
        assertTrue(layout.willNotDraw())
    }

    @Test
    fun toolbarMenuReportsClosedOrOpened() {
        // With the overflow menu showing, only the panel is closed; otherwise the panel is
        // prepared, and it is reported as opened only when preparing returns true.
        assertEquals(listOf("onPanelClosed 108"), menuModeCalls(overflowShowing = true, prepared = true))
        assertEquals(listOf("onPreparePanel 0", "onMenuOpened 108"), menuModeCalls(overflowShowing = false, prepared = true))
        assertEquals(listOf("onPreparePanel 0"), menuModeCalls(overflowShowing = false, prepared = false))
    }

    private fun menuModeCalls(overflowShowing: Boolean, prepared: Boolean): List<String> {
        val calls = ArrayList<String>()
        // A dynamic proxy implements Window.Callback, recording each method name with its first
        // argument and returning prepared; for void methods such as onPanelClosed that return
        // value is ignored.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            calls.add("${method.name} ${args[0]}")
            prepared
        } as Window.Callback
        // Overriding isOverflowMenuShowing lets each call choose the branch without a real
        // overflow menu.
        val toolbar = object : Toolbar(context) {
            override fun isOverflowMenuShowing(): Boolean = overflowShowing
        }
        TaggedWrapper(ToolbarBar(DecorToolbar(toolbar), callback), 1).onMenuModeChange(MenuBuilder(context))
        return calls
    }

    @Test
    fun logRoutingPicksTheSinkAndForwardsArgs() {
        val wrapper = TaggedWrapper(ConfigHolder("Measure"), 1)
        // zza takes a priority, the message, the args list, an alternate flag and an error flag;
        // the last ShadowLog entry shows which sink was picked.
        fun logged(priority: Priority, isAlternate: Boolean, isError: Boolean, vararg args: Any?): String {
            wrapper.zza(priority, "msg", args.toMutableList(), isAlternate, isError)
            val item = ShadowLog.getLogs().last()
            return "${item.type} ${item.tag} ${item.msg}"
        }
        assertEquals("${Log.DEBUG} Measure msg", logged(Priority.DEBUG, false, false))
        assertEquals("${Log.VERBOSE} Measure msg", logged(Priority.VERBOSE, false, false))
        assertEquals("${Log.INFO} Measure msg", logged(Priority.INFO, false, false))
        // For ERROR and WARN, the alternate flag selects the -service tag, otherwise the error
        // flag selects the plain tag, and with neither flag the -local tag is used.
        assertEquals("${Log.ERROR} Measure-service msg", logged(Priority.ERROR, true, true))
        assertEquals("${Log.ERROR} Measure-local msg", logged(Priority.ERROR, false, false))
        assertEquals("${Log.ERROR} Measure msg", logged(Priority.ERROR, false, true))
        assertEquals("${Log.WARN} Measure-service msg", logged(Priority.WARN, true, false))
        assertEquals("${Log.WARN} Measure-local msg", logged(Priority.WARN, false, false))
        assertEquals("${Log.WARN} Measure msg", logged(Priority.WARN, false, true))
        // Up to three args are appended after the message, separated by spaces; four args leave
        // only the message.
        assertEquals("${Log.DEBUG} Measure msg a", logged(Priority.DEBUG, false, false, "a"))
        assertEquals("${Log.DEBUG} Measure msg a b", logged(Priority.DEBUG, false, false, "a", "b"))
        assertEquals("${Log.DEBUG} Measure msg a b c", logged(Priority.DEBUG, false, false, "a", "b", "c"))
        assertEquals("${Log.DEBUG} Measure msg", logged(Priority.DEBUG, false, false, "a", "b", "c", "d"))
    }

    @Test
    fun recaptchaContinuationRunsOrRecovers() {
        val wrapper = TaggedWrapper(RecaptchaAction("login"), 1)
        // Given a successful task holding a client, then yields a task with the token for the
        // action, here token:login.
        assertEquals("token:login", (wrapper.then(Tasks.forResult<Any>(RecaptchaTasksClient())) as Task<*>).result)
        // A RecaptchaException is turned into a successful empty-string result.
        assertEquals("", (wrapper.then(Tasks.forException(RecaptchaException("no config"))) as Task<*>).result)
        val failure = IOException("offline")
        // Any other exception is passed on: the returned task fails with that same exception
        // object.
        val failed = wrapper.then(Tasks.forException(failure)) as Task<*>
        assertFalse(failed.isSuccessful)
        assertSame(failure, failed.exception)
    }

    @Test
    fun fragmentResultReachesTheFirstLaunchedFragment() {
        var received = ""
        val manager = FragmentManager()
        // Only the fragment with who first is active; gone has no fragment in the store.
        manager.mFragmentStore.mActive["first"] = object : Fragment() {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                received = "$requestCode $resultCode ${data?.action}"
            }
        }
        // Each result takes the head of mLaunchedFragments, so the three results below go to
        // first, then to gone, then find the queue empty.
        manager.mLaunchedFragments.add(FragmentManager.LaunchedFragmentInfo("first", 7))
        manager.mLaunchedFragments.add(FragmentManager.LaunchedFragmentInfo("gone", 8))
        val wrapper = TaggedWrapper(manager, 1)
        wrapper.onActivityResult(ActivityResult(Activity.RESULT_OK, Intent("done")))
        // The fragment gets the launch's request code 7 together with the result code and the
        // intent.
        assertEquals("7 ${Activity.RESULT_OK} done", received)
        wrapper.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        // A queued entry whose fragment is missing is logged, not delivered.
        assertEquals("Activity result delivered for unknown Fragment gone", ShadowLog.getLogs().last().msg)
        wrapper.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        assertTrue(ShadowLog.getLogs().last().msg.startsWith("No Activities were started for result"))
        // The empty-queue case is only logged, so the first fragment's received text stays
        // unchanged.
        assertEquals("7 ${Activity.RESULT_OK} done", received)
    }

    @Test
    fun cancelValueLatchAndDispatchReachTheirTargets() {
        val reached = ArrayList<String>()
        // W_2 and u_2's D are Java interfaces, so Kotlin lambdas implement them; onCancel must
        // reach a() and finishDispatch must reach L().
        TaggedWrapper(W_2 { reached.add("cancel") }, 1).onCancel()
        TaggedWrapper(u_2 { reached.add("dispatch") }, 1).finishDispatch()
        assertEquals(listOf("cancel", "dispatch"), reached)
        val latch = CountDownLatch(1)
        val wrapper = TaggedWrapper(latch, 1)
        // get returns the latch itself, and onComplete counts it down to zero.
        assertSame(latch, wrapper.get())
        wrapper.onComplete(Tasks.forResult(null))
        assertEquals(0L, latch.count)
    }

    @Test
    fun httpCallbackResumesTheContinuation() {
        val results = ArrayList<Result<Any?>>()
        // The continuation appends each Result it is resumed with, so results holds them in call
        // order.
        val wrapper = TaggedWrapper(SuspendContinuation(Continuation(EmptyCoroutineContext) { results.add(it) }), 1)
        val response = HttpResponse(200, "ok")
        val error = IOException("reset")
        wrapper.onResponse(HttpCall("https://example.org"), response)
        wrapper.onFailure(HttpCall("https://example.org"), error)
        // onResponse resumes with a success holding the response, and onFailure resumes with a
        // failure holding the exception.
        assertSame(response, results[0].getOrNull())
        assertSame(error, results[1].exceptionOrNull())
    }

    @Test
    fun tokenRefreshBacksOffAndSchedules() {
        var refreshes = 0
        val refresher = TokenRefresher(Handler(Looper.getMainLooper()), Runnable { refreshes++ })
        val wrapper = TaggedWrapper(TokenRefreshHolder(refresher), 1)
        // A failure that is not a NetworkException leaves the retry delay unset at -1.
        wrapper.onFailure(IllegalStateException("not a network failure"))
        assertEquals(-1L, refresher.retrySeconds)
        val now = System.currentTimeMillis()
        // The first network failure sets 30 seconds, and nextRefreshTime must fall 30000 ms after
        // some moment between now and the check.
        wrapper.onFailure(NetworkException("offline"))
        assertEquals(30L, refresher.retrySeconds)
        assertTrue(refresher.nextRefreshTime - now - 30_000L in 0L..System.currentTimeMillis() - now)
        // The refresh task is posted with that delay: nothing runs after 29 seconds of idle looper
        // time, and one run follows the 30th second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(0, refreshes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, refreshes)
        // Later failures double the delay (30 to 60), keep it at 960 once there, and turn 45 into
        // 30.
        for ((before, after) in listOf(30L to 60L, 960L to 960L, 45L to 30L)) {
            refresher.retrySeconds = before
            wrapper.onFailure(NetworkException("offline"))
            assertEquals(after, refresher.retrySeconds)
        }
    }

    @Test
    fun swipeDismissMovesTheViewOffOrRefuses() {
        // Lays out a 100 px wide view at left 0, sets the swipe direction, runs perform, and
        // reports the result, the final left and the alpha.
        fun swiped(direction: Int, layoutDirection: Int, behavior: SwipeDismissBehavior<View> = SwipeDismissBehavior()): String {
            val view = object : View(context) {
                override fun getLayoutDirection(): Int = layoutDirection
            }
            view.layout(0, 0, 100, 10)
            behavior.swipeDirection = direction
            val performed = TaggedWrapper(behavior, 1).perform(view)
            return "$performed ${view.left} ${view.alpha}"
        }
        // Direction 0 moves the view right by its width in LTR and left in RTL, direction 1 does
        // the opposite, and alpha always ends at 0.
        assertEquals("true 100 0.0", swiped(0, View.LAYOUT_DIRECTION_LTR))
        assertEquals("true -100 0.0", swiped(0, View.LAYOUT_DIRECTION_RTL))
        assertEquals("true -100 0.0", swiped(1, View.LAYOUT_DIRECTION_LTR))
        assertEquals("true 100 0.0", swiped(1, View.LAYOUT_DIRECTION_RTL))
        val refusing = object : SwipeDismissBehavior<View>() {
            override fun canSwipeDismissView(view: View): Boolean = false
        }
        // When canSwipeDismissView is false, perform returns false and the view keeps its place
        // and full alpha.
        assertEquals("false 0 1.0", swiped(0, View.LAYOUT_DIRECTION_LTR, refusing))
    }
}
