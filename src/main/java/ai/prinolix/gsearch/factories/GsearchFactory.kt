package ai.prinolix.gsearch.factories

import ai.prinolix.gsearch.presentation.list.GsearchFragment
import androidx.fragment.app.Fragment

/**
 * A simple singleton object which creates and returns a new instance of [Fragment] specifically
 * for Gsearch module, using [newInstance] function.
 */
object GsearchFactory {

    /**
     * Returns a new [Fragment] instance which requires to be attached and used in the host
     * Application.
     *
     * @param settings settings for a new [Fragment] instance.
     */
    @JvmStatic
    fun newInstance(settings: GsearchSettings): Fragment =
        GsearchFragment().apply {
            // Settings go into the fragment arguments so they are still available when the system
            // recreates the fragment.
            arguments = settings.toBundle()
        }
}
