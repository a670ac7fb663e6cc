/*
 * Runnable that resets a fragment's GL renderer filters. It calls releaseFilters on the renderer
 * and then adds the filter of the fragment's transform. Both the renderer and the transform are
 * read from the fragment when the runnable runs.
 */
package app.editor;

public final class RendererSetupRunnable implements Runnable {
    public final FilterOrOverlayFragment fragment;

    public RendererSetupRunnable(FilterOrOverlayFragment filterOrOverlayFragment) {
        this.fragment = filterOrOverlayFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterOrOverlayFragment filterOrOverlayFragment = this.fragment;
        eg1.f(filterOrOverlayFragment, "this$0");
        GLRenderer gLRenderer = filterOrOverlayFragment.renderer;
        eg1.c(gLRenderer);
        // Release comes before add, so the transform's filter is added after the earlier filters
        // are released.
        gLRenderer.releaseFilters();
        GLRenderer gLRenderer2 = filterOrOverlayFragment.renderer;
        eg1.c(gLRenderer2);
        Transform transform = filterOrOverlayFragment.transform;
        eg1.c(transform);
        gLRenderer2.addFilter(transform.filter);
    }
}
