package app.editor

import android.content.Context
import android.graphics.Bitmap
import com.mirator.ui.utils.ColorFilters
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The blur editor's filter thumbnails: each of its filters applied to a small copy of the
 * session's photo, in filter order.
 */
@Singleton
class FilterRepository @Inject constructor(
    private val context: Context
) {

    /** Fills [filterList] from the session's photo, then tells [appliedFilter]. */
    fun loadFilters(appliedFilter: AppliedFilter) {
        val photo = BlurSessionHolder.instance?.bitmapsModel?.originalBitmap
        if (photo != null) {
            val thumbnail = Bitmap.createScaledBitmap(
                photo, THUMBNAIL_WIDTH, maxOf(1, THUMBNAIL_WIDTH * photo.height / photo.width), true
            )
            val filters = ColorFilters(context, thumbnail)
            for (position in 0 until FILTER_COUNT) {
                filterList.add(filters.apply(position))
            }
        }
        appliedFilter.onFiltersLoaded()
    }

    companion object {
        /** The filters the blur editor offers (positions 0 to 15). */
        const val FILTER_COUNT = 16

        const val THUMBNAIL_WIDTH = 150

        @JvmField
        val filterList: MutableList<Bitmap> = ArrayList()
    }
}
