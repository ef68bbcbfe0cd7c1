package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugManager {
    private static volatile DebugManager instance = null;
    private List<DebugModel> models = new ArrayList<>();

    public void refresh() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private DebugManager(Context context) {
    }

    public static DebugManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (DebugManager.class) {
                    if (instance == null) {
                        instance = new DebugManager(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929331587L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        DebugManager manager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public DebugManager add(DebugModel model) {
        long startTime = System.currentTimeMillis();
        this.models.add(model);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel get(long id) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void remove(DebugModel model) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugManager clearModels() {
        long startTime = System.currentTimeMillis();
        this.models.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        List<DebugModel> list = this.models;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
