package com.mirator.ui.web;

public interface WebImageActivity_GeneratedInjector {
    /**
     * The single injection entry point for WebImageActivity.
     */
    void injectWebImageActivity(WebImageActivity activity);
}
