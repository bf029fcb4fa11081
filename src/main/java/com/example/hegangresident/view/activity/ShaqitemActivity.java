/*
 * Activity that only sets activity_shaqitem as its content; it keeps no state and handles no
 * input.
 */
package com.example.hegangresident.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.hegangresident.R;

public class ShaqitemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaqitem);
    }
}
