package app.editor;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mirator.ui.background.BGActivity;

import java.lang.ref.WeakReference;

public class BackdropViewModel extends ViewModel {

    public MutableLiveData<Integer> progress = new MutableLiveData<Integer>();
    public String category;

    /**
     * Context must be a BGActivity, or the cast below throws ClassCastException.
     */
    public void startDownload(Context context, int backdropRemoteIdx, int backdropLocalIndx) {

        if (!AppState.ready) {
            try {
                // Toast failures are swallowed so a not-ready state never crashes the caller.
                Toast.makeText(context, "Please wait", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        } else {
            // A negative local index leaves the loading view untouched and starts no task.
            if (backdropLocalIndx < 0) {
                return;
            }
            BGActivity activity = (BGActivity) context;
            activity.binding.loadingView.setVisibility(View.VISIBLE);
            activity.binding.loadingView.setEnabled(true);

            BackdropLoadTask backdropLoadTask = new BackdropLoadTask();
            // Passed as a WeakReference so the running task does not keep the activity alive.
            backdropLoadTask.execute(backdropRemoteIdx, backdropLocalIndx, new WeakReference<BGActivity>(activity));
        }
    }

    /**
     * Missing only if neither the local file nor the bundled asset exists. For example, category
     * "sky" and index 3 check the asset "backdrops/sky/backdrop_3.jpg". A null category becomes
     * "null" in both paths.
     */
    public boolean isBackdropMissing(Context context, int index) {
        String remoteBackdrop = "backdrops/" + category + "/" + "backdrop_" + index + ".jpg";
        if (AppConfig.fileExists(context, "." + context.getString(2131886569) + "/" + category + "/" + "backdrop_" + index + ".jpg") ||
                AppConfig.assetExists(context, remoteBackdrop))
            return false;
        else return true;
    }
}
