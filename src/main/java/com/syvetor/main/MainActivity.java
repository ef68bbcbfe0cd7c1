/*
 * Builds the main screen and hands its styling, its start, its permission check and each later
 * lifecycle event to the main business service taken from ComponentManager. Once the permission
 * check reports denied, granted or skipped, handleResult loads the page named by the launching
 * intent's data. It asks the service for the fragment, puts it into main_container through
 * showFragment, and then reports true to the service's result callback. The service field is set
 * in onCreate, and every other method reads it, so none of them may run before onCreate.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.exception.HandlerException;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.R;

import unnamed.AnimationCallback;
import unnamed.PageRequest;
import unnamed.ValueConsumer;

/**
 * The main screen: styled and filled by the main business service, it shows the home page fragment the service
 * picks once the permission step is over.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Assigned in onCreate before the service gets any call; it stays the same instance for the
     * activity's whole life.
     */
    private IMainBusinessService businessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        businessService = ComponentManager.Companion.getInstance().getMainBusinessService();
        businessService.initMainActivityStyle(this);
        businessService.onMainCreate(this, getIntent());
        // Three of the four outcomes load the same page, so the page appears whether permission
        // was given or not. Only onPermissionRequested does nothing, so the load waits for one of
        // the other three.
        businessService.checkPermission(new AnimationCallback() {
            @Override
            public void onPermissionDenied() {
                handleResult(getIntent().getDataString());
            }

            @Override
            public void onPermissionRequested() {
            }

            @Override
            public void onPermissionGranted() {
                handleResult(getIntent().getDataString());
            }

            @Override
            public void onRequestSkipped() {
                handleResult(getIntent().getDataString());
            }
        });
    }

    /** Shows the page for {@code url} (null: the home page) as the service picks it. */
    public void handleResult(String url) {
        try {
            // The fragment reaches the screen through showFragment; the result callback below runs
            // only when this call returns without throwing.
            businessService.loadHomeFragment(this, new PageRequest(url, null), this::showFragment);
        } catch (HandlerException e) {
            // the page's route path is one of the hidden strings, which ARouter refuses when empty
            Log.w(TAG, "no route for the home page: " + e.getMessage());
            // Returning here keeps the result callback from being told true when no page was
            // loaded.
            return;
        }
        // The service may hand back null, and then nothing is reported.
        ValueConsumer<Boolean> resultCallback = businessService.getResultCallback();
        if (resultCallback != null) {
            resultCallback.accept(true);
        }
    }

    private void showFragment(LayoutBaseFragment fragment) {
        // replace removes whatever fragment main_container held, so a second handleResult swaps
        // the page rather than stacking it. commitAllowingStateLoss lets the commit run even after
        // the activity's state was saved, and the change is then lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        businessService.onMainResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        businessService.onMainPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        businessService.onMainActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        businessService.onMainDestroy();
        // isFinishing is false when the activity is destroyed only to be recreated, as on a
        // configuration change, so the service releases activities only when the screen closes for
        // good.
        if (isFinishing()) {
            businessService.releaseActivities(this);
        }
    }
}
