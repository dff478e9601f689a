package app.tagged

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

// The saved sign-in account and options, kept in the app's shared preferences.
class SignInStorage private constructor(context: Context) {

    @JvmField
    val lock: ReentrantLock = ReentrantLock()

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("app.tagged.SignInStorage", Context.MODE_PRIVATE)

    var account: String? = null

    var options: String? = null

    fun loadSavedAccount() {
        account = read("account")
    }

    fun loadSavedOptions() {
        options = read("options")
    }

    private fun read(key: String): String? {
        lock.lock()
        try {
            return preferences.getString(key, null)
        } finally {
            lock.unlock()
        }
    }

    companion object {
        private var instance: SignInStorage? = null

        // One storage per process, on the application context so that no activity is held.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage {
            return instance ?: SignInStorage(context.applicationContext).also { instance = it }
        }
    }
}
