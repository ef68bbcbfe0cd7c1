/*
 * Checks that UserGroupTestManager puts a user in a test group only after the settings record
 * consent. It then decides by the value given: "12345678" is in, while a one-digit value and an
 * empty value are out.
 */
package com.syvetor.jieya.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsManager;

@RunWith(RobolectricTestRunner.class)
public class UserGroupTestManagerTest {

    @Test
    public void aUserIsInTheGroupsOfItsDeviceIdsCheckValue() {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        // before consent the device id isn't read: no group
        assertFalse(groups.isTestUser("12345678"));

        // The same singleton is queried before and after this call, so its first negative answer
        // must not stick.
        SettingsManager.getInstance().markEnabled();
        assertTrue(groups.isTestUser("12345678"));
        assertFalse(groups.isTestUser("9"));
        assertFalse(groups.isTestUser(""));
    }
}
