/*
 * Shows text items from a parcelable list passed as "text_data" in a two-column staggered grid. A
 * tapped item reaches this fragment through its own listener callback and is posted on the default
 * EventBus. onCreate loads the list, and onActivityCreated then checks the shared session holder
 * for an edited bitmap and either backs out or builds the list, so the list must be loaded first.
 * When scrolling changes state with the last adapter item visible in any span, it posts a close
 * event and a Unit event.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mirator.AiBlurEditor.databinding.TextMainFragmentBinding
import com.mirator.photoeditorone.editor.models.TextElements
import com.mirator.photoeditorone.editor.ui.adapters.TextsAdapter
import com.mirator.photoeditorone.editor.ui.adapters.TextsAdapter.OnTextSelectedListener as TextSelectionListener
import com.mirator.photoeditorone.editor.events.CloseBottomSheetEvent as ScrollEndEvent
import app.editor.BlurSessionHolder as BitmapRepository

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

class TextMainFragment : Fragment(), TextSelectionListener {

    companion object {}

    override fun onTextSelected(textToSticker: TextElements.TextElement.CItem) {

        // The selected item object itself is the event, so subscribers receive it by its CItem
        // type.
        EventBus.getDefault().post(textToSticker)
    }


    private var binding: TextMainFragmentBinding? = null

    /**
     * Needs the binding, so it is only called after onCreateView has inflated the layout.
     */
    private fun dummyAdjustRecyclerView(testList: ArrayList<TextElements.TextElement.CItem>) {
        val context = requireContext()
        val adapter = TextsAdapter(testList, context, this )
        binding!!.textRecyclerView.adapter = adapter
        binding!!.textRecyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding!!.textRecyclerView.isNestedScrollingEnabled = false
        binding!!.textRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The end check runs only when the scroll state changes, not on every scrolled offset.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var stateChanged = false


                // An empty adapter never counts as reaching the end.
                if (binding!!.textRecyclerView.adapter!!.itemCount == 0) stateChanged =
                    false else {
                    val layoutManager = binding!!.textRecyclerView.layoutManager as StaggeredGridLayoutManager?
                    val lastVisibleItemPositions: IntArray = layoutManager!!.findLastVisibleItemPositions(null)
                    var maxSize = 0

                    // Largest last visible position across all spans
                    for (i in lastVisibleItemPositions.indices) {
                        // Example: spans report [7, 8] with 9 items, so maxSize ends at 8, which
                        // equals 9 - 1, and stateChanged becomes true.
                        if (i == 0) maxSize = lastVisibleItemPositions[i] else if (lastVisibleItemPositions[i] > maxSize) maxSize =
                            lastVisibleItemPositions[i]

                    }
                    // A maxSize of -1 means no span has a visible item, and that case is excluded
                    // here.
                    stateChanged =
                        maxSize != -1 && maxSize == binding!!.textRecyclerView.adapter!!.itemCount - 1
                }

                if (stateChanged) {
                    EventBus.getDefault().apply{
                        EventBus.getDefault().post(ScrollEndEvent(false))
                        post(Unit)
                    }

                }
            }
        })
    }

    /**
     * Runs after onCreateView, so binding is already set, and after onCreate, so testList is
     * already loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (BitmapRepository.instance == null) {
            BitmapRepository.instance = BitmapRepository()
        }
        val bitmap = BitmapRepository.instance?.bitmapsModel?.editedBitmap

        if (bitmap == null) requireActivity().onBackPressed() else
        dummyAdjustRecyclerView(
            testList = testList
    )
    }





   /**
    * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
    */
   private lateinit var testList: ArrayList<TextElements.TextElement.CItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the "text_data" entry is missing from the arguments.
        testList =
            requireArguments().getParcelableArrayList<TextElements.TextElement.CItem>("text_data")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextMainFragmentBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
