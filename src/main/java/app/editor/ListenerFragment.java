/*
 * A fragment base that keeps selection-change listeners in insertion order; addListener returns
 * false for a listener already held, since the LinkedHashSet keeps no duplicates.
 */
package app.editor;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment
{
    public final LinkedHashSet<OnSelectionChangedListener<S>> listeners;
    
    public ListenerFragment() {
        super();
        this.listeners = new LinkedHashSet<>();
    }
    
    public boolean addListener(final OnSelectionChangedListener<S> listener) {
        return this.listeners.add(listener);
    }
}
