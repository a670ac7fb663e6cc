/*
 * Shows the purchase screen with week, month, year and lifetime options sold through
 * BillingManager. onCreate and onResume each create and initialize a BillingManager that reports
 * back through the BillingListener methods here. initViews, called from onCreate and again when
 * subscriptions load, sets the layout afresh, fetches prices on a new thread and makes each button
 * start its purchase. A completed purchase sets AppConfig.isPremium and moves on to StartActivity,
 * finishing this screen.
 */
package com.mirator.AiBlurEditor.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.mirator.AiBlurEditor.R;

import caldator.AppConfig;
import caldator.BaseActivity;
import caldator.BillingManager;
import caldator.ProductDetails;
import caldator.PurchaseInfo;

public class SplashActivityUpdated extends BaseActivity implements BillingManager.BillingListener {

    public ImageView closeButton;
    public Button lifetimeButton, monthButton, yearButton, weekButton;
    /**
     * Replaced on every onResume; purchases, price lookups and activity results go through
     * whichever instance the field holds at the time.
     */
    public BillingManager billingManager;


    @Override
    public void onBackPressed() {
        f.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inapp_updated);
        billingManager = new BillingManager(this, AppConfig.licenseKey, this);
        billingManager.initialize();
        // Buttons are found here, after the layout is set, and again in every later initViews
        // call.
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        // A new manager is built on each resume, which also happens right after onCreate, and it
        // replaces the one created there.
        billingManager = new BillingManager(this, AppConfig.licenseKey, this);
        billingManager.initialize();

    }


    /**
     * Sets each button's label to the store price plus a period, e.g. a month price of "4.99"
     * gives "4.99 PER MONTH". It does nothing unless billing is initialized and the device is
     * online.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updatePrices() {
        try {
            if (billingManager != null && billingManager.isInitialized() && AppConfig.isOnline()) {
                ProductDetails monthInfo = billingManager.getSubscriptionDetails(AppConfig.monthSubscriptionId);
                ProductDetails yearInfo = billingManager.getSubscriptionDetails(AppConfig.yearSubscriptionId);
                // The lifetime option is a one-time "inapp" product; the other three are looked up
                // as subscriptions.
                ProductDetails lifetimeInfo = billingManager.getProductDetails(AppConfig.lifetimeProductId, "inapp");
                ProductDetails weekInfo = billingManager.getSubscriptionDetails(AppConfig.weekSubscriptionId);
                // If any product's details are missing, the resulting exception is logged and the
                // labels not yet set keep their layout text.
                lifetimeButton.setText(lifetimeInfo.price + " LIFETIME ");
                monthButton.setText(monthInfo.price + " PER MONTH");
                weekButton.setText(weekInfo.price + " PER WEEK");
                yearButton.setText(yearInfo.price + " PER YEAR");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Static hook that lets the price thread in initViews call updatePrices on a given screen.
     */
    public static void refreshPrices(SplashActivityUpdated splashActivityUpdated) {
        splashActivityUpdated.updatePrices();
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
    }

    @Override
    public void onBillingDisconnected() {
    }

    @Override
    public void onSubscriptionsLoaded() {
        Log.i("subsMonth", "" + this.billingManager.isSubscribed(AppConfig.yearSubscriptionId));
        Log.i("subsYear", "" + this.billingManager.isSubscribed(AppConfig.monthSubscriptionId));
        // Rebuilds the screen once subscriptions are known, which sets the layout again and starts
        // a new price fetch.
        this.initViews();
    }

    @Override
    public void onPurchaseComplete(String s, PurchaseInfo purchaseInfo) {
        // The premium flag is set before StartActivity is launched.
        AppConfig.isPremium = true;
        this.startActivity((new Intent(this, StartActivity.class)));
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the billing manager recognizes are consumed there; all others go to the
        // superclass.
        if (this.billingManager.handleActivityResult(requestCode, resultCode, data)) {

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs the downward slide when the screen goes to the background, the reverse of the
        // upward slide run on resume.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }


    public final void initViews() {
        // Setting the layout again replaces the view tree, so the fields below must be looked up
        // again and the listeners set on the new buttons.
        setContentView(R.layout.inapp_updated);
        closeButton = findViewById(R.id.tvClose);
        monthButton = findViewById(R.id.purchase_button_month);
        yearButton = findViewById(R.id.purchase_button_year);
        lifetimeButton = findViewById(R.id.purchase_button_fulltime);
        weekButton = findViewById(R.id.purchase_button_week);


        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Prices are fetched on a new thread each time initViews runs.
                SplashActivityUpdated.refreshPrices(SplashActivityUpdated.this);
            }
        })).start();

        weekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes its own product id to the billing manager's purchase call;
                // the result comes back through onPurchaseComplete or onBillingError.
                SplashActivityUpdated.this.billingManager.purchase(SplashActivityUpdated.this, AppConfig.weekSubscriptionId);
            }
        });

        monthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivityUpdated.this.billingManager.purchase(SplashActivityUpdated.this, AppConfig.monthSubscriptionId);
            }
        });
        yearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivityUpdated.this.billingManager.purchase(SplashActivityUpdated.this, AppConfig.yearSubscriptionId);
            }
        });

        lifetimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivityUpdated.this.billingManager.purchase(SplashActivityUpdated.this, AppConfig.lifetimeProductId);
            }
        });


        // The close control goes through onBackPressed, so it behaves exactly like the Back key.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SplashActivityUpdated.this.onBackPressed();

            }
        });

    }


}
