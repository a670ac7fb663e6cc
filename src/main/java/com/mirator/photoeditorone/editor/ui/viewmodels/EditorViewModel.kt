package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.gallery.utils.Event
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.editor.BitmapSaver
import app.editor.BlurSessionHolder
import app.editor.SaveImageToGalleryTask
import app.editor.SaveState
import app.editor.StickerFileUtils
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import com.mirator.photoeditorone.editor.models.FilterList
import com.mirator.photoeditorone.editor.models.FitElement
import com.mirator.photoeditorone.editor.models.MoshiInstance
import com.mirator.photoeditorone.editor.models.OverlayList
import com.mirator.photoeditorone.editor.models.StickerElements
import com.mirator.photoeditorone.editor.models.TextElements
import com.squareup.moshi.Types
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.idik.lib.cipher.so.CipherClient

/**
 * The photo editor's state: the picture the tools work on, the stack of saved steps for undo and
 * redo, the save result, and the tool lists read from the app's assets.
 */
@HiltViewModel
class EditorViewModel @Inject constructor(
    val imageSaver: BitmapSaver,
) : ViewModel() {

    /** Files of the editing steps, oldest first; the screen moves through them with undo/redo. */
    val stackEditList: MutableList<Uri> = ArrayList()

    /** Each bitmap a tool applies, once. */
    val editorState = MutableLiveData<Event<Bitmap>>()

    /** Progress and outcome of saving to the gallery, once each. */
    val saveResult = MutableLiveData<Event<SaveState>>()

    val resultEvent: LiveData<Event<SaveState>>
        get() = saveResult

    /** The picture the editor started from: the session's edited bitmap. */
    val originalBitmap: Bitmap?
        get() = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap

    /**
     * The picture the tools work on and the save stores: the session's edited bitmap, which each
     * applied step and each undo or redo replaces. Setting it (from any thread) reports it through
     * [editorState].
     */
    var bitmap: Bitmap?
        get() = BlurSessionHolder.instance?.bitmapsModel?.editedBitmap
        set(value) {
            if (value != null) editorState.postValue(Event(value))
        }

    /** The newest step's file, or null before the first step is stored. */
    fun currentUri(): Uri? = stackEditList.lastOrNull()

    fun currentBitmap(): Bitmap? = bitmap

    /** A picture loaded back from a step (crop result): the tools go on from it. */
    fun updateBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
    }

    /** Saves the current picture to the gallery, reporting through [saveResult]. */
    fun saveCurrentImage(context: Context) {
        SaveImageToGalleryTask(this, context).run()
    }

    private fun <T> readAsset(context: Context, path: String, type: java.lang.reflect.Type): T {
        val json = StickerFileUtils.readAssetText(context, path)
        return MoshiInstance.moshi.adapter<T>(type).fromJson(json.toString())!!
    }

    fun getAdjustmentElementsFromAsset(context: Context): ArrayList<AdjustDetailModel> =
        ArrayList(readAsset<List<AdjustDetailModel>>(context, CipherClient.adjusmentsPath(),
            Types.newParameterizedType(List::class.java, AdjustDetailModel::class.java)))

    fun getStructureElementsFromAsset(context: Context): ArrayList<AdjustDetailModel> =
        ArrayList(readAsset<List<AdjustDetailModel>>(context, CipherClient.structurePath(),
            Types.newParameterizedType(List::class.java, AdjustDetailModel::class.java)))

    fun getFilterElementsFromAsset(context: Context): List<FilterList.FilterElements> =
        readAsset<FilterList>(context, CipherClient.filtersPath(), FilterList::class.java).filterElements

    fun getOverLayElementsFromAsset(context: Context): List<OverlayList.OverlayElement> =
        readAsset<OverlayList>(context, CipherClient.overlayPath(), OverlayList::class.java).overlayElements

    fun getFinalElementsFromJson(context: Context): MutableList<FitElement.FitColor> =
        readAsset<FitElement>(context, CipherClient.fitPath(), FitElement::class.java).fitColors.toMutableList()

    fun getStickerElementsFromAsset(context: Context): StickerElements =
        readAsset(context, CipherClient.stickerPath(), StickerElements::class.java)

    fun getTextElementsFromAsset(context: Context): TextElements =
        readAsset(context, CipherClient.textPath(), TextElements::class.java)
}
