/*
 * Checks that looking up IWebBusinessService through ARouter, by its interface alone, gives a
 * service whose createWebInterface returns the app's JYWebInterface.
 */
package com.syvetor.jieya.router;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.jieya.web.JYWebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JYWebBusinessServiceTest {

    @Test
    public void webPagesGetTheAppsWebInterfaceThroughARouter() {
        // the application set ARouter up; YGSdkWebActivity asks for the service by its interface
        IWebBusinessService service = ARouter.getInstance().navigation(IWebBusinessService.class);
        // A null lookup would fail here with an exception rather than an assertion message.
        assertTrue(service.createWebInterface() instanceof JYWebInterface);
    }
}
