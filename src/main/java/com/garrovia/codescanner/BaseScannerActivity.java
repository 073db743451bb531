/*
 * Activity base class whose setupToolbar body is empty and whose menu switch has no cases, so
 * every selection goes to AppCompatActivity.
 */
package com.garrovia.codescanner;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

public class BaseScannerActivity extends AppCompatActivity {

    public void setupToolbar(){

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

        }


        return super.onOptionsItemSelected(item);
    }

}
