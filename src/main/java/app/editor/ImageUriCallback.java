/*
 * Handles the Boolean result of an activity-result launch for ImageSelectorActivity by copying the
 * content behind the activity's selectedUri into a local file and passing that file's absolute
 * path to onMediaSelected. For content Uris the file name comes from the provider's display name,
 * otherwise from the last segment of the Uri path. The copy lands in the temp-file directory under
 * that name when it resolves there, else in a fresh temp file. A false result is only logged, and
 * any IOException escapes unchecked through sneakyThrow.
 */
package app.editor;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.mirator.ui.selector.ImageSelectorActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUriCallback implements ActivityResultCallback<Boolean> {
    public final /* synthetic */ ImageSelectorActivity activity;

    public ImageUriCallback(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    public final void onActivityResult(Boolean obj) {
        try {
            String fileName;
            // A true result with a null selectedUri falls through and does nothing.
            Uri uri = this.activity.selectedUri;
            if (((Boolean) obj).booleanValue()) {
                Uri selectedUri = uri;
                if (selectedUri != null) {
                    ImageSelectorPresenter fileUtils = this.activity.presenter;
                    if (fileUtils != null) {
                        ImageSelectorActivity imageSelectorActivity = this.activity;
                        Intrinsics.checkNotNullParameter(imageSelectorActivity, "context");
                        Intrinsics.checkNotNull(selectedUri);
                        // The stream is opened before the name is worked out, and a null stream
                        // from the resolver fails checkNotNull.
                        InputStream inputStream = imageSelectorActivity.getContentResolver().openInputStream(selectedUri);
                        Intrinsics.checkNotNull(inputStream);
                        // Only content Uris are queried for a display name; other schemes go
                        // straight to the path fallback.
                        if (Intrinsics.areEqual(selectedUri.getScheme(), "content")) {
                            Cursor query = imageSelectorActivity.getContentResolver().query(selectedUri, null, null, null, null);
                            fileName = null;
                            if (query != null) {
                                try {
                                    // Only the first row's _display_name column is read. An
                                    // Exception here is printed and leaves fileName null, so the
                                    // path fallback is used.
                                    if (query.moveToFirst()) {
                                        fileName = query.getString(query.getColumnIndex("_display_name"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } catch (Throwable th) {
                                    // Other Throwables close the cursor before propagating; the
                                    // normal and Exception paths close it just below.
                                    query.close();
                                    throw th;
                                }
                            }
                            if (query != null) {
                                query.close();
                            }
                            if (fileName != null) {
                                // Keeping only the last name segment turns a display name such as
                                // "a/b/photo.jpg" into "photo.jpg".
                                fileName = new File(fileName).getName();
                            }
                        } else {
                            fileName = null;
                        }
                        if (fileName == null) {
                            // This fallback keeps the part after the last separator, e.g. path
                            // "/external/images/42" gives "42". A path without a separator is used
                            // whole.
                            fileName = selectedUri.getPath();
                            Intrinsics.checkNotNull(fileName);
                            String separator = File.separator;
                            Intrinsics.checkNotNullExpressionValue(separator, "separator");
                            int slashIndex = fileName.lastIndexOf(separator);
                            if (slashIndex != -1) {
                                fileName = fileName.substring(slashIndex + 1);
                                Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");
                            }
                        }
                        // Splits at the last dot, e.g. "photo.edit.jpg" gives prefix "photo.edit"
                        // and suffix ".jpg". With no dot, the suffix is empty.
                        int dotIndex = fileName.lastIndexOf(".");
                        String prefix = fileName;
                        String suffix = "";
                        if (dotIndex != -1) {
                            String namePart = fileName.substring(0, dotIndex);
                            Intrinsics.checkNotNullExpressionValue(namePart, "this as java.lang.String…ing(startIndex, endIndex)");
                            String extensionPart = fileName.substring(dotIndex);
                            Intrinsics.checkNotNullExpressionValue(extensionPart, "this as java.lang.String).substring(startIndex)");
                            prefix = namePart;
                            suffix = extensionPart;
                        }
                        // createTempFile needs a prefix of at least three characters, so a shorter
                        // one, as in "ab.jpg", is padded.
                        File tempFile = File.createTempFile(prefix.length() < 3 ? prefix + "_tmp" : prefix, suffix);
                        Intrinsics.checkNotNullExpressionValue(tempFile, "createTempFile(splitName[0], splitName[1])");
                        // The target keeps the original name but sits beside the temp file.
                        File file = new File(tempFile.getParent(), fileName);
                        File tempDir = tempFile.getCanonicalFile().getParentFile();
                        // If the canonical parent differs, as for a name of "..", the copy goes
                        // into the temp file itself instead.
                        if (tempDir == null || !tempDir.equals(file.getCanonicalFile().getParentFile())) {
                            file = tempFile;
                        }
                        // An existing file with the target name is removed first so the rename can
                        // take its place. Both outcomes are only logged, and the copy below writes
                        // to file either way.
                        if (!file.equals(tempFile)) {
                            if (file.exists() && file.delete()) {
                                Log.d("FileUtil", "Delete old " + fileName + " file");
                            }
                            if (tempFile.renameTo(file)) {
                                Log.d("FileUtil", "Rename file to " + fileName);
                            }
                        }
                        // Marks the file for removal when the JVM exits.
                        file.deleteOnExit();
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                        } catch (FileNotFoundException e2) {
                            e2.printStackTrace();
                        }
                        Intrinsics.checkNotNull(fileOutputStream);
                        // Copies in 4096-byte chunks until read returns -1, then closes both
                        // streams and hands the absolute path to the activity.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (-1 == read) {
                                inputStream.close();
                                fileOutputStream.close();
                                String absolutePath = file.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                                imageSelectorActivity.onMediaSelected(absolutePath);
                                return;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    } else {
                        // Reached when the activity's presenter was never injected. Always throws.
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                }
            } else {
                Log.d("jejeje ", "CameraActivity: The image was not saved at given uri");
            }
        } catch (IOException e) {
            // onActivityResult cannot declare IOException, so failures from opening, querying,
            // creating or copying are rethrown unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception object is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
