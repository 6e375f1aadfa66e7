/*
 * Shows the agreement screen; onCreate only inflates activity_agreement and adds no behavior of
 * its own.
 */
package com.example.live.livebrostcastdemo.major.login.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.live.livebrostcastdemo.R;

public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agreement);

    }
}
