/*
 * Observes a list of image URLs for GoogleActivity and switches the screen from the loading and
 * category views to an image grid. A new adapter and a three-column layout are installed on every
 * non-null update.
 */
package app.editor;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mirator.ui.google.GoogleActivity;
import com.mirator.ui.google.adapter.GoogleImagesAdapter;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageGridObserver implements Observer<ArrayList> {

    public final GoogleActivity googleActivity;

    public ImageGridObserver(GoogleActivity googleActivity) {
        this.googleActivity = googleActivity;
    }

    @Override
    public final void onChanged(ArrayList imageUrlList) {
        ArrayList list = imageUrlList;
        // Throws NullPointerException at callback time if the observer was built without an
        // activity.
        Objects.requireNonNull(googleActivity);
        // A null update is ignored, so the loader and category views stay as they were.
        if (list != null) {
            googleActivity.binding.progressLoader.setVisibility(View.INVISIBLE);
            // Runs before the new adapter is attached, so the refresh acts on the grid state from
            // before this update.
            googleActivity.refreshGrid();
            googleActivity.binding.categoriesContent.setVisibility(View.GONE);
            googleActivity.binding.googleImagesRecycler.setVisibility(View.VISIBLE);
            GoogleImagesAdapter gridAdapter =
                    new GoogleImagesAdapter(googleActivity, list);
            // Three columns laid out vertically; items of different heights stack in staggered
            // columns.
            googleActivity.binding.googleImagesRecycler.setLayoutManager(
                    new StaggeredGridLayoutManager(
                            3,
                            StaggeredGridLayoutManager.VERTICAL));
            googleActivity.binding.googleImagesRecycler.setAdapter(gridAdapter);
        }
    }
}
