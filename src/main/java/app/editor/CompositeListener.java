/*
 * Each event goes to first, then to second; if first throws, second never sees it.
 */
package app.editor;

/**
 * A listener that composes two listeners into one.
 *
 */
public final class CompositeListener implements EventDispatcher.Listener {
    public final EventDispatcher.Listener first;
    public final EventDispatcher.Listener second;

    public CompositeListener(EventDispatcher.Listener first, EventDispatcher.Listener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDispatch(DispatchEvent event) {
        first.onDispatch(event);
        second.onDispatch(event);
    }
}
