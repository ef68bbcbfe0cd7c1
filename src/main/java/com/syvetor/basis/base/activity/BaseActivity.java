package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens; ActivityStackManager keeps the titles of the BaseActivity screens it tracks.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
