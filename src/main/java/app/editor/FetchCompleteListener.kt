package app.editor

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Logs the outcome of a remote config fetch; activated values are read from [config] afterwards. */
class FetchCompleteListener(private val config: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Log.d("RemoteConfig", "Fetched; updated: ${task.result}, home interstitials: ${config.getValue("interstitial_ads_on_home").asBoolean()}")
        } else {
            Log.d("RemoteConfig", "Fetch failed; the defaults stay in use", task.exception)
        }
    }
}
