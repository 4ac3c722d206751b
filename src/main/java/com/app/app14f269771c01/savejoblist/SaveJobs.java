package com.app.app14f269771c01.savejoblist;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.app14f269771c01.R;

/**
 * The saved-jobs screen. Nothing in the app saves a job yet, so it shows that there are none.
 */
public class SaveJobs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_jobs);
    }
}
