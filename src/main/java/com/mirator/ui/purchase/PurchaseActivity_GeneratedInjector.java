package com.mirator.ui.purchase;

public interface PurchaseActivity_GeneratedInjector {
    /**
     * The single injection entry point for PurchaseActivity.
     */
    void injectPurchaseActivity(PurchaseActivity activity);
}
