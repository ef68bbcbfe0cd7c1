/*
 * Shows the GDT SDK's open-or-install-app dialog and turns its outcomes into ApkDownloadListener
 * calls and AdEventTracker events. showOpenOrInstallDialog stores the SDK's return value in the
 * static lastDialogChoice and reports it. A later button press routes button 1 through
 * reportInstallStatus to onApkFinished, and any other button through reportOpenStatus to
 * onApkStarted. Both paths pick INSTALL when lastDialogChoice is 1 and OPEN otherwise, so they
 * depend on a show call having stored its result first.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广点通 应用打开/安装弹窗 回调处理
 */
public class AppDialogHelper {

    //showOpenOrInstallAppDialog 的返回值
    private static int lastDialogChoice = -100;

    //弹窗中点击的按钮不是 1 时调用
    public static void reportOpenStatus(ApkDownloadListener listener) {
        long startTime = System.currentTimeMillis();
        dispatchInstallOrOpenTracked(listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330516L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds a two-entry JSONObject from type and isActive and records it through AdEventTracker.
     * A JSONException is printed and dropped, so reporting never throws to the dialog code. Here
     * type is always 0, 1 or 2, and isActive is -100 at show time, 1 for a reported start and 0
     * for a reported finish.
     */
    private static void reportAction(int type, int isActive) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), type);
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]), isActive);
            AdEventTracker.getInstance(AppBootstrap.getApplication()).recordEvent(
                    StringDecoder.decode(new byte[0], new byte[0]), jsonObject
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330516L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    //弹窗中点击按钮 1 时调用
    public static void reportInstallStatus(ApkDownloadListener listener) {
        long startTime = System.currentTimeMillis();
        dispatchInstallOrOpen(listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330516L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void showOpenOrInstallDialog(ApkDownloadListener listener) {
        long startTime = System.currentTimeMillis();
        // The callback reads lastDialogChoice, which is set only on the statement after this call.
        // It therefore sees this call's result only if the press arrives after
        // showOpenOrInstallAppDialog returns.
        int clickType = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long startTimeInner = System.currentTimeMillis();
                if (i == 1) {
                    reportInstallStatus(listener);
                } else {
                    reportOpenStatus(listener);
                }
                long durationInner = System.currentTimeMillis() - startTimeInner;
                if (durationInner > 1708929330516L) {
                    System.out.println(durationInner + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        lastDialogChoice = clickType;
        // Only 0 notifies the listener right away, as NO_APP. Other values are stored above, and 1
        // and 2 are also reported. Example: a return of 1 is reported as (1, -100); pressing
        // button 1 later gives onApkFinished(INSTALL) and (1, 0), while another button gives
        // onApkStarted(INSTALL) and (1, 1).
        switch (clickType) {
            case 0:
                //返回 0 时按 NO_APP 处理
                listener.onApkStarted(GdtApkType.Type.NO_APP);
                reportAction(0, -100);
                break;
            case 1:
                reportAction(1, -100);
                break;
            case 2:
                reportAction(2, -100);
                break;
            default:
                break;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330516L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private static void dispatchInstallOrOpen(ApkDownloadListener listener) {
        long startTime = System.currentTimeMillis();
        // lastDialogChoice is -100 until the first show call, so before then, and after a return
        // of 0 or 2, this takes the OPEN branch.
        if (lastDialogChoice == 1) {
            listener.onApkFinished(GdtApkType.Type.INSTALL);
            reportAction(1, 0);
        } else {
            listener.onApkFinished(GdtApkType.Type.OPEN);
            reportAction(2, 0);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330516L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private static void dispatchInstallOrOpenTracked(ApkDownloadListener listener) {
        long startTime = System.currentTimeMillis();
        if (lastDialogChoice == 1) {
            listener.onApkStarted(GdtApkType.Type.INSTALL);
            reportAction(1, 1);
        } else {
            listener.onApkStarted(GdtApkType.Type.OPEN);
            reportAction(2, 1);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708929330516L) {
            System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

}
