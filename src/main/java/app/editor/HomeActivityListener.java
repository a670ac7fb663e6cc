/*
 * Callback interface that receives a HomeActivity through onHomeReady.
 */
package app.editor;

import com.mirator.ui.home.HomeActivity;

public interface HomeActivityListener {
    void onHomeReady(HomeActivity activity);
}
