/*
 * Paired hooks, each called with a view of type T, one on attach and one on detach.
 */
package app.editor;

import android.view.View;

public interface ViewCallback<T extends View> {
    void onAttach(T t);

    void onDetach(T t);
}
