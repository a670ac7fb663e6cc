/*
 * Stands in for the MediaStore files table in Robolectric tests. onCreate opens a database with
 * one files table whose columns are the FileColumns names the gallery reads, and add inserts rows
 * into it. query passes projection, selection, arguments and sort order straight to SQLite. The
 * provider must be created, which runs onCreate, before add is called, because db is lateinit.
 * Writes through the provider interface do nothing: insert returns null, and delete and update
 * report zero rows.
 */
package ai.prinolix.gallery

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore.Files.FileColumns

/**
 * The device's MediaStore for tests: the "media" provider over one in-memory files table, which
 * runs the gallery's own SQL (selection, arguments, order).
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so each provider instance starts empty.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (${FileColumns._ID} INTEGER PRIMARY KEY, ${FileColumns.BUCKET_DISPLAY_NAME} TEXT, " +
                "${FileColumns.DATA} TEXT, ${FileColumns.DISPLAY_NAME} TEXT, ${FileColumns.DATE_MODIFIED} INTEGER, " +
                "${FileColumns.MIME_TYPE} TEXT, ${FileColumns.WIDTH} INTEGER, ${FileColumns.HEIGHT} INTEGER, " +
                "${FileColumns.SIZE} INTEGER, ${FileColumns.DURATION} INTEGER, ${FileColumns.MEDIA_TYPE} INTEGER)"
        )
        return true
    }

    /** Adds one file: [type] is the MEDIA_TYPE, [date] the modification time. */
    fun add(path: String, album: String, mime: String, type: Int, date: Long, size: Long = 1000) {
        // _ID is left out, so SQLite assigns the next rowid and ids follow insertion order.
        db.insert("files", null, ContentValues().apply {
            put(FileColumns.DATA, path)
            put(FileColumns.BUCKET_DISPLAY_NAME, album)
            // The display name is the text after the last slash, so /sdcard/DCIM/Camera/new.jpg
            // gets new.jpg. Every row is 640 by 480.
            put(FileColumns.DISPLAY_NAME, path.substringAfterLast('/'))
            put(FileColumns.MIME_TYPE, mime)
            put(FileColumns.MEDIA_TYPE, type)
            put(FileColumns.DATE_MODIFIED, date)
            put(FileColumns.SIZE, size)
            put(FileColumns.WIDTH, 640)
            put(FileColumns.HEIGHT, 480)
        })
    }

    /**
     * The uri is ignored, so every query reads this one table, whatever path it names.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("files", projection, selection, selectionArgs, null, null, sortOrder)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
}
