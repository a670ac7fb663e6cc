/*
 * Gives a ViewPager2 one TextMainFragment page per TextElement, tied to the given FragmentManager
 * and Lifecycle, and each page receives that element's cItems under "text_data".
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.ui.fragments.TextMainFragment

class TabsPagerTextAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private var list: ArrayList<TextElements.TextElement>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val cItems = list[position].cItems
        val fragment: Fragment = TextMainFragment()
        fragment.arguments = Bundle()
        // ArrayList(cItems) copies the items into a new ArrayList, the type putParcelableArrayList
        // requires. An empty cItems still produces a page, with an empty list.
        fragment.requireArguments().putParcelableArrayList("text_data", ArrayList(cItems))
        return fragment
    }
}
