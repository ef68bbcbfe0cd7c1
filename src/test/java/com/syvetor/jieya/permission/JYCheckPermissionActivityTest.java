/*
 * Robolectric tests of the storage permission screen's static flow. The first test shows that a
 * denial is stored, so the screen later finishes at once and rejects again without asking. The
 * second test feeds system answers through StoragePermissionHelper and checks that they reach the
 * static callback. Callbacks write into results, and the callback is cleared after each test.
 */
package com.syvetor.jieya.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StoragePermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class JYCheckPermissionActivityTest {

    /**
     * Each callback appends its word and a space, so the order and count of calls can be checked
     * as one string.
     */
    private final StringBuilder results = new StringBuilder();

    private final JYCheckPermissionActivity.PermissionCallback callback = new JYCheckPermissionActivity.PermissionCallback() {
        @Override
        public void onAllowed() {
            results.append("allowed ");
        }

        @Override
        public void onRejected() {
            results.append("rejected ");
        }
    };

    @After
    public void resetCallback() {
        // Clears the static callback so a later test does not report into this instance's results.
        JYCheckPermissionActivity.mJYPermissionCallback = null;
    }

    @Test
    public void aDenialIsRememberedAndTheScreenRejectsAtOnce() {
        // Nothing has been denied yet in a fresh application, so a request is still needed.
        assertTrue(JYCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));
        JYCheckPermissionActivity.requestPermission(callback);
        // the screen it starts (utilcode starts it from whichever activity is on top)
        Intent started = new Intent(RuntimeEnvironment.getApplication(), JYCheckPermissionActivity.class);

        // Built without being created; onStorageDenied is called directly, which gives the first
        // "rejected".
        Robolectric.buildActivity(JYCheckPermissionActivity.class, started).get().onStorageDenied();
        // The denial has been stored, so no further request is judged needed.
        assertFalse(JYCheckPermissionActivity.needRequestPermission(RuntimeEnvironment.getApplication()));

        // Creating the screen again is what triggers the immediate finish.
        JYCheckPermissionActivity again = Robolectric.buildActivity(JYCheckPermissionActivity.class, started).create().get();
        assertTrue(again.isFinishing());
        // Two rejections show that the callback set by requestPermission was reached both times.
        assertEquals("rejected rejected ", results.toString());
    }

    @Test
    public void theSystemsAnswerDecides() {
        // Set directly, since this test never calls requestPermission.
        JYCheckPermissionActivity.mJYPermissionCallback = callback;
        JYCheckPermissionActivity screen = Robolectric.buildActivity(JYCheckPermissionActivity.class).get();

        // Request codes 0 and 1 both reach the callback; only the grant result decides which
        // method is called.
        StoragePermissionHelper.onRequestPermissionsResult(screen, 0, new int[]{PackageManager.PERMISSION_GRANTED});
        StoragePermissionHelper.onRequestPermissionsResult(screen, 1, new int[]{PackageManager.PERMISSION_DENIED});

        // A grant gives "allowed" and a denial gives "rejected", in the order they were fed.
        assertEquals("allowed rejected ", results.toString());
    }
}
