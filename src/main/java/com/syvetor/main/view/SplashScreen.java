/*
 * Launcher activity: it shows the splash layout and then calls the service's launch, splash-start
 * and before-main hooks, in that order. The service calls openMain back when its pre-main work is
 * done; openMain starts MainActivity and closes the splash. Results of activities started from
 * this screen go to the service through onActivityResult.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.R;
import com.syvetor.main.MainActivity;

/**
 * The launcher: shows the app's name, lets the main business service run its start hooks, then opens MainActivity.
 */
public class SplashScreen extends BaseActivity {

    private IMainBusinessService businessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        businessService = ComponentManager.Companion.getInstance().getMainBusinessService();
        businessService.onAppLaunch();
        businessService.onSplashStart(this);
        // openMain runs only when the service calls it back, so the splash stays until the service
        // calls it.
        businessService.runBeforeMain(this, this::openMain);
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing after starting MainActivity takes the splash off the back stack, so Back from
        // the main screen does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        businessService.onSplashActivityResult(requestCode, resultCode, data);
    }
}
