/*
 * Wires the font pager to a scrollable tab strip, then gives each tab a custom view with a
 * category icon, a title and an opacity.
 */
package app.editor

import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout

// Configures fonts viewpager & tab layout
class TabSetupTask(
    val fragment: TextEditorFragment,
    val adapter: FontPagerAdapter,
) : Runnable {
    override fun run() {

        // Throws if the view binding is gone when the task runs.
        val binding = fragment.binding!!

        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isUserInputEnabled = true
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        TabLayoutMediator(binding.tabLayout, binding.viewPager, Strategy.INSTANCE).attach()

        // Loops over the tabs present after attach; textAssets must have at least that many
        // entries, in tab order.
        for (i in 0 until binding.tabLayout.tabCount) {
            val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.custom_tab, null) as ConstraintLayout
            val tabIcon: ImageView = view.findViewById(R.id.tabIcon) as ImageView
            val tabTitle: TextView = view.findViewById(R.id.tabtitle)
            val textAsset = fragment.textElements!!.textAssets[i]
            // Names match case-insensitively; any other name leaves the icon unset here, and an
            // exception while setting the icon is only logged.
            try {
                when {
                    textAsset.cName.equals("phrase", true) -> {
                        tabIcon.setImageResource(R.drawable.ic_phrase)
                    }
                    textAsset.cName.equals("captions", true) -> {
                        tabIcon.setImageResource(R.drawable.ic_captions)
                    }
                    textAsset.cName.equals("quotes", true) -> {
                        tabIcon.setImageResource(R.drawable.ic_quotes)
                    }
                    textAsset.cName.equals("paragraphs", true) -> {
                        tabIcon.setImageResource(R.drawable.iconparagraph)
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.d("TAG", "exception : $e")
            }
            tabTitle.text = textAsset.cName
            // The first tab starts fully opaque and the rest at half alpha, marking it as the
            // initial selection.
            val alpha = if (i == 0) 1f else .5f
            tabIcon.alpha = alpha
            tabTitle.alpha = alpha
            binding.tabLayout.getTabAt(i)!!.customView = view
        }
    }
}
