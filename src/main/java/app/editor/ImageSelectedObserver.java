/*
 * LiveData observer that turns a selected bitmap into a file path for a callback. It takes the
 * event's content once. When that content is a bitmap, it writes the bitmap as PNG into a new temp
 * file in the activity's cache directory and passes the file's absolute path to onImageSelected.
 * The file prefix comes from the owner's fileName, or from the bitmap's hash code when that is
 * null. Any failure, including a checked IOException from file creation or writing, is rethrown
 * from onChanged unchecked.
 */
package app.editor;

import ai.prinolix.gsearch.utils.Event;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import java.io.File;
import java.io.FileOutputStream;

public final class ImageSelectedObserver implements Observer {
    public final Function1 onImageSelected;
    public final AppCompatActivity activity;
    public final OwnerActivity owner;

    public ImageSelectedObserver(Function1 onImageSelected, AppCompatActivity activity, OwnerActivity owner) {
        this.onImageSelected = onImageSelected;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object obj) {
        try {
            Function1 onImageSelected = this.onImageSelected;
            Activity activity = this.activity;
            OwnerActivity owner = this.owner;
            Event event = (Event) obj;
            Intrinsics.checkNotNullParameter(onImageSelected, "$onImageSelected");
            Intrinsics.checkNotNullParameter(activity, "$activity");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // Null content leaves onChanged with no file written and no callback, so the event
            // yields no new path.
            Bitmap bitmap = (Bitmap) event.getContentIfNotHandled();
            if (bitmap != null) {
                File cacheDir = activity.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "activity.cacheDir");
                String fileName = owner.fileName;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Intrinsics.checkNotNullParameter(bitmap, "<this>");
                Intrinsics.checkNotNullParameter(cacheDir, "dir");
                Intrinsics.checkNotNullParameter(compressFormat, "format");
                // A null suffix makes createTempFile use ".tmp", so the name is the prefix plus
                // generated digits plus ".tmp", even though the content is PNG.
                File file = File.createTempFile(fileName == null ? String.valueOf(bitmap.hashCode()) : fileName, null, cacheDir);
                Intrinsics.checkNotNullExpressionValue(file, "");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // PNG is lossless, so the quality value 90 has no effect on the output.
                    bitmap.compress(compressFormat, 90, fileOutputStream);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        // On a failed write the stream is still closed, with the original
                        // throwable passed along, before that throwable propagates.
                        ClassMappingKt.closeFinally(fileOutputStream, th);
                    }
                }
                ClassMappingKt.closeFinally(fileOutputStream, null);
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "createTempFile(fileName,…     }\n    }.absolutePath");
                // Runs only after the stream is closed, so the callback receives a fully written
                // file.
                onImageSelected.invoke(absolutePath);
            }
        } catch (Throwable throwable) {
            // onChanged declares no checked exceptions, so sneakyThrow lets IOException escape
            // unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails; the method always throws and
        // never returns a value.
        throw (T) thrown;
    }

}
