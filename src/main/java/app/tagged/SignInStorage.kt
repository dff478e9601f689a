package app.tagged

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// The saved sign-in account and options, kept in the app's shared preferences.
class SignInStorage private constructor(context: Context) {

    @JvmField
    val lock: ReentrantLock = ReentrantLock()

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("app.tagged.SignInStorage", Context.MODE_PRIVATE)

    /**
     * Null until loadSavedAccount runs, or when no account is saved.
     */
    var account: String? = null

    /**
     * Null until loadSavedOptions runs, or when no options are saved.
     */
    var options: String? = null

    fun loadSavedAccount() {
        lock.withLock { account = preferences.getString("account", null) }
    }

    fun loadSavedOptions() {
        lock.withLock { options = preferences.getString("options", null) }
    }

    companion object {
        private var instance: SignInStorage? = null

        // One storage per process, on the application context so that no activity is held.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage {
            // Synchronized, so two first calls at once still build only one instance.
            return instance ?: SignInStorage(context.applicationContext).also { instance = it }
        }
    }
}
