/*
 * Gives a ViewPager2 one StickerMainFragment page per entry in stickerElements.stickerElements,
 * and each page receives its element as a Parcelable under "stickers".
 */
package com.mirator.photoeditorone.editor.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.fragments.StickerMainFragment

class TabsPagerStickerAdapter(
    fm: FragmentActivity,
    private var stickerElements: StickerElements
    ) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = StickerMainFragment()
        // The arguments are set before the fragment is handed back, so a page recreated by the
        // state adapter gets the same Bundle.
        fragment.arguments = Bundle()
        fragment.requireArguments().putParcelable("stickers", stickerElements.stickerElements[position])
        return fragment
    }

    override fun getItemCount(): Int {
        return stickerElements.stickerElements.size
    }
}
