package com.syvetor.jieya.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DebugManager;

@RunWith(RobolectricTestRunner.class)
public class JYDebugTest {

    @Test
    public void theDebugSwitchStoresTheFlag() {
        DebugModel model = JYDebug.createDebugModel();
        DebugModelItemSwitch item = (DebugModelItemSwitch) model.getItems().get(0);
        assertFalse(item.isChecked());

        item.setChecked(RuntimeEnvironment.getApplication(), true);

        assertTrue(JYDebug.isDebugEnabled());
        assertTrue(((DebugModelItemSwitch) JYDebug.createDebugModel().getItems().get(0)).isChecked());
    }

    @Test
    public void theDebugPanelKeepsThePagesItIsGiven() {
        DebugModel model = JYDebug.createDebugModel();
        DebugManager manager = DebugManager.getInstance(RuntimeEnvironment.getApplication()).clearModels().add(model);
        assertTrue(manager.getModels().contains(model));
    }
}
