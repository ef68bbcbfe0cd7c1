/*
 * Connects the app to the Alipay SDK for two flows, account authorization and payment, and reports
 * each step as an analytics event. Authorization starts in showDialog: a user who is already bound
 * is answered at once from UserService. Otherwise requestAuthInfo fetches an encrypted auth string
 * through authClient, handleAuthResponse decrypts and completes it, and startAuth runs AuthTask
 * and then sends the server binding via postCredentials. Payment starts in showTitledDialog and
 * runs startPay, which maps the PayTask result map to DialogCallback success or numbered failures.
 * setApplication must run first because it creates the authClient that every network step uses,
 * and lastAuthTime is the only state kept between calls.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayBridge extends BaseApplicationHolder implements DialogBridge {

    // 标签
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 认证的数据
    private JsonApiClient authClient;

    // 上次认证时间
    private long lastAuthTime;

    // 设置 application
    @Override
    public void setApplication(Application param) {
        // super.setApplication runs before the client is built because JsonApiClient receives the
        // inherited application field that call assigns; authClient is assigned nowhere else, so
        // every later auth and pay step that touches it depends on this call having happened.
        long startTime = System.currentTimeMillis();
        // 设置 application
        super.setApplication(param);
        // 认证的客户端
        authClient = new JsonApiClient(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 显示
    @Override
    public void showDialog(final Activity param_act, final boolean param_boo, final LoadCallback4 param_callback) {
        long startTime = System.currentTimeMillis();


        // A user whose Alipay account is already bound skips the SDK entirely: the stored ali user
        // id is reported as a successful auth event with no sid and returned through onResult on
        // the caller's thread before this method returns.
        UserService service = ComponentRegistry.getComponent(UserService.class);
        // 是否登录
        if (service.isAliBound()) {
            postAuthEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), service.getUserInfo().getAliUserId(), null);
            // 成功
            AuthResultData d = new AuthResultData();
            d.setUserId(service.getUserInfo().getAliUserId());
            param_callback.onResult(d);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331155L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 获取关键数据
        requestAuthInfo(param_act, param_boo, param_callback);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showTitledDialog(final Activity title, final String flag, final String info, final DialogCallback title1) {
        // flag becomes the order string passed to payV2, and info is used only as the number that
        // saveAuthCode submits after a non-success result; this method returns before any
        // DialogCallback call is made.
        long startTime = System.currentTimeMillis();

        // 异步执行
        TaskExecutor2.executeTimed(new Runnable() {
            @Override
            public void run() {
                // 开始支付
                startPay(title, flag, title1, info);
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openLink(Context context_a, String title) {
        // The link is parsed as given, with no check. FLAG_ACTIVITY_NEW_TASK is set because
        // context_a may be a non-Activity context such as the Application, and Android refuses to
        // start an activity from one without a new task. If no activity handles the intent,
        // ActivityNotFoundException reaches the caller.
        long startTime = System.currentTimeMillis();

        // 链接
        Uri uri = Uri.parse(title);
        // 意图
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context_a.startActivity(intent);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK result and the missing-class failure are both handed back through
     * ThreadUtils2.postToMainThread, so the callback, the events and the postCredentials request
     * start from the main thread rather than from the task that runs authV2.
     */
    private void startAuth(final Activity activity_0, final String info_02, final LoadCallback4 authInfo_0) {
        long startTime = System.currentTimeMillis();
        try {
            // 类不存在时进入 ClassNotFoundException 分支
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Event code 1 marks that SDK auth is about to start; its description is chosen by
            // whether PackageUtils.isMarketAvailable returns true.
            if (PackageUtils.isMarketAvailable(activity_0.getApplicationContext())) {
                postResultEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                postResultEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }

            // 阿里认证任务
            final AuthTask task = new AuthTask(activity_0);
            // authV2 returns only once the Alipay flow ends; true asks the SDK to show its loading
            // indicator.
            final Map<String, String> authResult = task.authV2(info_02, true);


            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();

                    // 解析认证结果
                    ParsedAdInfo param_05 = new ParsedAdInfo(authResult, true);
                    // getSourceName of the parsed map serves as the status code compared below. On
                    // the success code, getLeftValue and getRightValue supply the two values sent
                    // to the server; any other code reports onError and event 3 with the code and
                    // getExtraValue.
                    String l_code_0 = param_05.getSourceName();
                    LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + l_code_0);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(l_code_0)) {
                        // 成功
                        String l_nick_name_1 = param_05.getLeftValue();
                        String l_token_1 = param_05.getRightValue();

                        // Event 2 is posted before the server call, so it records the SDK success
                        // even if postCredentials later fails; the right value fills the user id
                        // slot and the left value the info slot.
                        postResultEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), l_token_1, l_nick_name_1);
                        final LoadCallback4 title = authInfo_0;
                        // Only the server response settles the callback: success binds the right
                        // value as the ali user id and returns it, while a Volley error goes to
                        // onError. The left value travels as the sid in either auth event.
                        authClient.postCredentials(l_nick_name_1, l_token_1,
                                response -> handleAuthSuccess(l_token_1, title, l_nick_name_1, response),
                                volleyError -> handleAuthFailure(title, l_token_1, l_nick_name_1, volleyError));
                    } else {
                        // 结果 失败
                        String l_error_info_02 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), l_code_0, param_05.getExtraValue());
                        authInfo_0.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + l_code_0);

                        postResultEvent(3, l_error_info_02, null, null);
                    }

                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1708929331155L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e_0) {
            // When the SDK class cannot be loaded, the same main-thread report shape is kept, with
            // onError and event 3 carrying one fixed message.
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // 失败
                    authInfo_0.onError(title);
                    postResultEvent(3, title, null, null);
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1708929331155L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 提交认证成功
    private void handleAuthSuccess(String userId, LoadCallback4 callback_1, String userid, JSONObject responseJson) {
        long startTime = System.currentTimeMillis();
        // Binding happens before onResult, so a later showDialog already sees isAliBound and
        // returns this id without the SDK; userId here is the right value of the auth result and
        // userid the left value.
        ComponentRegistry.getComponent(UserService.class).bindAliUserId(userId);
        AuthResultData result = new AuthResultData();
        result.setUserId(userId);
        callback_1.onResult(result);

        String authInfo3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo3);
        // 成功了
        postAuthEvent(true, authInfo3, userId, userid);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAuthFailure(LoadCallback4 listener, String userId_01, String userid, VolleyError e_02) {
        long startTime = System.currentTimeMillis();
        // The message is a fixed prefix plus VolleyError.toString(), and the same text goes to the
        // local log, onError and the failed auth event, so all three match; nothing is bound in
        // UserService on this path.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + e_02.toString();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        // 失败
        listener.onError(message);
        postAuthEvent(false, message, userId_01, userid);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331155L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 开始支付
    private void startPay(Activity activity, String title_b, final DialogCallback title1, final String orsder_no) {
        // Codes handed to DialogCallback.onFailure: the parsed numeric status for ordinary SDK
        // failures, 500 when that status is not an integer, 502 when payV2 returned null and 501
        // when the SDK class cannot be loaded. Only the 501 case is called on the current thread
        // instead of being posted to the main thread.
        long startTime = System.currentTimeMillis();
        try {
            // 类不存在时进入 ClassNotFoundException 分支
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 支付任务
            PayTask task = new PayTask(activity);
            // payV2 returns only when the payment flow ends; true asks the SDK to show its loading
            // indicator.
            final Map<String, String> payResult = task.payV2(title_b, true);

            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();

                    if (payResult != null) {
                        // 支付返回
                        String l_resultStatus_0 = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String l_result_message_01 = payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Only an exact match with the success status calls onSuccess. A null
                        // status falls into the else branch, where Integer.parseInt throws and the
                        // code becomes 500.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                                l_resultStatus_0)) {
                            // 成功
                            title1.onSuccess();
                        } else {
                            try {
                                // For example, a status of "123" yields onFailure(123, message),
                                // while "12a" yields onFailure(500, fixed text).
                                int code = Integer.parseInt(l_resultStatus_0);
                                // 失败
                                title1.onFailure(code, l_result_message_01);
                            } catch (Exception e_0) {
                                // 状态码无法解析
                                title1.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // 保存认证码
                            try {
                                // saveAuthCode runs only on the failure branch and after
                                // DialogCallback has already been told, and any exception it
                                // throws is caught here so it cannot change the reported payment
                                // outcome.
                                saveAuthCode(payResult.get(StringDecoder.decode(new byte[]{}, new byte[]{})), orsder_no);
                            } catch (Exception e_0) {
                            }
                        }

                    } else {
                        title1.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1708929331155L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (
                ClassNotFoundException param_e) {
            title1.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 统计时间
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 报告事件
    private void postAuthEvent(boolean booleanResult, String authDesc, String userId, String sid) {
        // The result flag and description are always set, while userId and sid are added only when
        // non-empty, so null and "" both leave the key out. A JSONException is printed and the
        // event is still reported with whatever fields were put before it.
        long startTime = System.currentTimeMillis();

        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanResult);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authDesc);
            if (!TextUtils.isEmpty(userId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            if (!TextUtils.isEmpty(sid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sid);
            }
        } catch (JSONException e_1) {
            e_1.printStackTrace();
        }

        // 上报事件
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 保存认证码
    private void saveAuthCode(final String params, String sid_0) {
        // Parses params as a JSON object, reads a nested object and a string code from it, and
        // submits the raw params with sid_0 through authClient only when that code differs from a
        // fixed value. Empty or null params do nothing. A missing key or malformed JSON throws
        // JSONException, which is printed, so nothing is submitted.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject x = new JSONObject(params);
                JSONObject authInfo = x.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String l_code_0 = authInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(l_code_0)) {
                    authClient.submitData(params, sid_0);
                }
            } catch (
                    JSONException e_0) {
                e_0.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报
    private void postResultEvent(int code, String desc, String userid, String info) {
        // Event codes used in this class are 1 when SDK auth is about to start, 2 when the SDK
        // reported success, and 3 for a failure. Besides code and desc, one fixed key/value pair
        // is always added, and userid and info appear only when non-empty.
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(userid)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userid);
            }
            if (!TextUtils.isEmpty(info)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            }
        } catch (JSONException e_0) {
            e_0.printStackTrace();
        }
        // 上报事件
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 事件
    private void reportError(String desc, LoadCallback4 listener) {
        // Pairs the callback's onError with event 3 carrying the same text; handleAuthError and
        // handleAuthResponse use it when the config fetch fails before the SDK is reached.
        long startTime = System.currentTimeMillis();
        listener.onError(desc);
        // 行为
        postResultEvent(3, desc, null, null);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestAuthInfo(final Activity activity, final boolean message, final LoadCallback4 callback) {
        // lastAuthTime starts at 0, so the first call always proceeds. After that, calls within
        // 1000 ms of the last accepted one are dropped with only a log line, and their callback
        // gets neither onResult nor onError. For example, after an accepted call at t=5000, a call
        // at 5600 is dropped and one at 6100 proceeds and moves the mark to 6100.
        long startTime = System.currentTimeMillis();
        // 距上一次请求不足一秒时忽略
        if (lastAuthTime != 0 && System.currentTimeMillis() - lastAuthTime < 1000) {
            LogHelper.logInfoLocal(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The mark is stamped when the request is sent, so the window counts from the request
        // start, not from its completion, and a failed fetch does not clear it.
        lastAuthTime = System.currentTimeMillis();
        authClient.fetchConfig(authInfo -> handleAuthResponse(message, activity, callback, authInfo),
                volleyError -> handleAuthError(callback, volleyError));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAuthError(LoadCallback4 param_callback, VolleyError volleyError_01) {
        long startTime = System.currentTimeMillis();
        // The VolleyError detail is not passed on; the callback and event 3 receive a fixed
        // message.
        reportError(StringDecoder.decode(new byte[]{}, new byte[]{}), param_callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAuthResponse(boolean param_01, Activity activity, LoadCallback4 param_callback, JSONObject authInfo_32) {
        long startTime = System.currentTimeMillis();
        try {
            // A null response or one without the expected field takes the same path as a
            // JSONException: reportError with a fixed message, and the SDK is never started.
            if (authInfo_32 != null && authInfo_32.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String key = authInfo_32.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 解密
                String authInfo_280 = TextCodec.decryptFromBase64(key);

                // If the decrypted auth string lacks a given marker, one of two suffixes is
                // appended, chosen by the boolean passed into showDialog; a string that already
                // contains the marker is used as decrypted.
                if (!authInfo_280.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (param_01) {
                        authInfo_280 = authInfo_280 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        authInfo_280 = authInfo_280 + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }

                runAuthTask(activity, authInfo_280, param_callback);
            } else {
                // 解析失败
                reportError(StringDecoder.decode(new byte[]{}, new byte[]{}), param_callback);
            }
        } catch (
                JSONException e_32) {
            e_32.printStackTrace();
            // 解析失败
            reportError(StringDecoder.decode(new byte[]{}, new byte[]{}), param_callback);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 运行任务
    private void runAuthTask(final Activity activity, final String title, final LoadCallback4 callback) {
        // Hands startAuth to TaskExecutor2 because authV2 blocks until the Alipay flow ends; this
        // method returns right away, and the callback is answered later from startAuth or the
        // server response.
        long startTime = System.currentTimeMillis();
        // 运行任务
        TaskExecutor2.executeTimed(() -> {
            startAuth(activity, title, callback);
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
