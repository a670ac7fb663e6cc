/*
 * Queries the device MediaStore for image and video rows above zero bytes, most recently modified
 * first. Each usable row becomes a Media, filtered by the current settings. Settings live in a
 * mutable field, so a call to setSettings changes what later calls of getAllMediaItems return.
 * Each call runs a fresh query and builds a new list.
 */
package ai.prinolix.gallery.data.repository

import ai.prinolix.gallery.data.models.Media
import ai.prinolix.gallery.data.models.MimeType
import ai.prinolix.gallery.factories.GallerySettings
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

class MediaRepositoryImpl(private val context: Context, private var settings: GallerySettings):
    MediaRepository {
    override fun getAllMediaItems(): MutableList<Media> {

        val mediaList = mutableListOf<Media>()

        val contentUri: Uri = MediaStore.Files.getContentUri("external")

        // These two MEDIA_TYPE values fill the two ? placeholders of the selection, in that order.
        val selectionArgs = arrayOf((MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE).toString(), (MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO).toString())

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DURATION
        )

        // The selection keeps only image or video rows with SIZE above zero. The sort order puts
        // the newest DATE_MODIFIED first. query may return null, which leaves the list empty.
        val cursor = context.contentResolver.query(
            contentUri,
            projection,
            "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=?) AND ${MediaStore.Files.FileColumns.SIZE} > 0",
            selectionArgs,
            "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )


        cursor?.let {

            // An empty result returns before the do-while, which would otherwise read a row before
            // checking that one exists.
            if (!cursor.moveToFirst())
                return@let

            // Column indexes are looked up once before the loop. Every looked-up column is in the
            // projection.
            val columnPathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            val columnDisplayNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            val columnNameIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val columnDateTimeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
            val columnTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
            val columnSizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
            val columnDurationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
            val columnWidthIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.WIDTH)
            val columnHeightIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.HEIGHT)

            do {
                // A row is skipped if its path, bucket name, display name, MIME type or size is
                // null. A null date, duration, width or height becomes zero instead.
                val path = if (cursor.isNull(columnPathIndex)) null else cursor.getString(
                    columnPathIndex
                )
                if (path != null) {
                    val display = if (cursor.isNull(columnDisplayNameIndex)) null else cursor.getString(
                        columnDisplayNameIndex
                    )
                    if (display != null) {
                        val name = if (cursor.isNull(columnNameIndex)) null else cursor.getString(
                            columnNameIndex
                        )
                        if (name != null) {
                            val datetime = (if (cursor.isNull(columnDateTimeIndex)) null else cursor.getLong(
                                columnDateTimeIndex
                            )) ?: 0L
                            val type = if (cursor.isNull(columnTypeIndex)) null else cursor.getString(
                                columnTypeIndex
                            )
                            if (type != null) {
                                val size = if (cursor.isNull(columnSizeIndex)) null else cursor.getLong(
                                    columnSizeIndex
                                )
                                if (size != null) {
                                    val duration = (if (cursor.isNull(columnDurationIndex)) null else cursor.getLong(
                                        columnDurationIndex
                                    )) ?: 0L
                                    val width = (if (cursor.isNull(columnWidthIndex)) null else cursor.getInt(
                                        columnWidthIndex
                                    )) ?: 0
                                    val height = (if (cursor.isNull(columnHeightIndex)) null else cursor.getInt(
                                        columnHeightIndex
                                    )) ?: 0

                                    // Keep items of the requested media type that fit the size and duration limits
                                    val condition = path.isNotEmpty() && type.isNotEmpty()
                                            && (MimeType.IMAGE != settings?.mimeType || type.contains(MimeType.IMAGE.toString(), true))
                                            && (MimeType.VIDEO != settings?.mimeType || type.contains(MimeType.VIDEO.toString(), true))
                                            && !(type.startsWith(MimeType.IMAGE.toString(), true) && settings?.imageMaxSize != null && size > settings?.imageMaxSize!!)
                                            && !(type.startsWith(MimeType.VIDEO.toString(), true) && (
                                            (settings?.videoMinSecond != null && duration < settings?.videoMinSecond!! * 1000)
                                                    || (settings?.videoMaxSecond != null && duration > settings?.videoMaxSecond!! * 1000)
                                            ))

                                    // MIME types are matched without regard to case. With mimeType
                                    // IMAGE, a video/mp4 row fails; with ALL, both type checks
                                    // pass. With imageMaxSize 1000, a 2000-byte image/jpeg is
                                    // dropped. Video limits are seconds multiplied by 1000 and
                                    // compared to duration: with videoMinSecond 3, a 2500 duration
                                    // is dropped.
                                    if (condition) {
                                        // The bucket display name is stored as the media's album,
                                        // which AlbumRepositoryImpl uses as the album key.
                                        mediaList.add(
                                            Media(path, name, display, size, datetime, duration, width, height)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }while (cursor.moveToNext())
        }

        // The cursor is closed once all rows are read.
        cursor?.close()

        return mediaList
    }

    override fun getSettings() = settings

    override fun setSettings(value: GallerySettings) {
        // The new settings take effect only on the next getAllMediaItems call.
        settings = value
    }

}
