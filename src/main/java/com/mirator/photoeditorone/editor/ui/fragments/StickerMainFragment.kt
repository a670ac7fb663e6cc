/*
 * Shows a three-column grid of stickers from a StickerElement passed in the arguments and turns
 * taps into events. A tap that yields a bitmap posts it on the default EventBus, while a tap with
 * no bitmap opens PurchaseActivity. onCreate reads the "stickers" argument. onViewCreated checks
 * the shared session holder for an edited bitmap and either leaves through a back press or builds
 * the list. A scroll listener posts a close event and a Unit event once the last item is on
 * screen.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirator.AiBlurEditor.databinding.StickerMainFragmentBinding
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.ui.adapters.StickersAdapter
import com.mirator.photoeditorone.editor.events.UpdateBitmapEvent as StickerBitmapEvent
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent as ScrollEndEvent
import app.editor.BlurSessionHolder as BitmapRepository
import com.mirator.ui.purchase.PurchaseActivity

import org.greenrobot.eventbus.EventBus

class StickerMainFragment : Fragment() {


    /**
     * Non-null only between onCreateView and onDestroyView, so the !! uses in populateRecyclerView
     * rely on being called inside that window.
     */
    private var binding: StickerMainFragmentBinding? = null

    private lateinit var stickerElement: StickerElements.StickerElement




    companion object {}


    @SuppressLint("ClickableViewAccessibility")
    private fun populateRecyclerView(stickerElement: StickerElements.StickerElement) {

        binding!!.stickerRecyclerView.adapter =
            StickersAdapter(stickerElement) { _: StickerElements.StickerElement.CItem, bitmap: Bitmap? ->
                if (bitmap==null) {
                    val purchaseIntent = Intent(requireActivity(), PurchaseActivity::class.java)
                    purchaseIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(purchaseIntent)
                }
                else
                EventBus.getDefault().post(StickerBitmapEvent(bitmap))
            }

        val sglm = GridLayoutManager(requireContext(), 3).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding!!.stickerRecyclerView.layoutManager = sglm
        binding!!.stickerRecyclerView.isNestedScrollingEnabled = false
        binding!!.stickerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 9 items, 6 children attached and first visible position 3, the
                // check gives 6 + 3 >= 9, so the end counts as reached.
                val x1 = sglm.childCount
                val x2 = sglm.itemCount
                val Firstitems = sglm.findFirstVisibleItemPosition()

                // The last item is in view
                if (x1 + Firstitems >=x2) {

                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                    // nothing is laid out, so this keeps an empty list from firing the events.
                    if (Firstitems >= 0) {

                        // This runs on every onScrolled call while the condition holds, so both
                        // events can be posted many times during one gesture.
                        EventBus.getDefault().apply {
                            EventBus.getDefault().post(ScrollEndEvent(false))
                            post(Unit)
                        }

                    }
                }
            }
        })




    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if there are no arguments, and the !! throws if the "stickers"
        // entry is missing; stickerElement must be set here before onViewCreated reads it.
        val bundle = requireArguments().getParcelable<StickerElements.StickerElement>("stickers")
        stickerElement = bundle!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StickerMainFragmentBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the session holder on demand so that the editedBitmap lookup below has an
        // instance to read.
        if (BitmapRepository.instance == null) {
            BitmapRepository.instance = BitmapRepository()
        }
        val bitmap = BitmapRepository.instance?.bitmapsModel?.editedBitmap
        if (bitmap == null) requireActivity().onBackPressed() else
            populateRecyclerView(stickerElement)
    }

}
