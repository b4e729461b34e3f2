/*
 * Injects its dependencies from the main component before super.onCreate, so injected members are
 * set before restored fragments can use them.
 */
package de.rendavia.mticket.di.product.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import de.rendavia.mticket.di.product.MainComponentLocator;

public class MobileShopActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainComponentLocator.getMainComponent(this).inject(this);
        super.onCreate(savedInstanceState);
    }
}
