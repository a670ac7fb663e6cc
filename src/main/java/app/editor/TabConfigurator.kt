package app.editor

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Titles each tab of the selector after the page at its position. */
class TabConfigurator(
    private val tabs: List<ImageSelectorTab>,
    private val context: Context
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabs[position].title
    }
}
