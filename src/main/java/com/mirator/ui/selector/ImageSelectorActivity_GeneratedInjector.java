package com.mirator.ui.selector;

public interface ImageSelectorActivity_GeneratedInjector {
    /**
     * The single injection entry point for ImageSelectorActivity.
     */
    void injectImageSelectorActivity(ImageSelectorActivity activity);
}
