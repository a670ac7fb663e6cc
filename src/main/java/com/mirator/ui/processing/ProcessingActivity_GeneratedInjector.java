package com.mirator.ui.processing;

public interface ProcessingActivity_GeneratedInjector {
    /**
     * The single injection entry point for ProcessingActivity.
     */
    void injectProcessingActivity(ProcessingActivity activity);
}
