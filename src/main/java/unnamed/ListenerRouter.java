/*
 * Routes login callbacks to two composite listeners, one that fans each event out to a list and
 * one that calls a single primary listener before its own list, and getListener picks between them
 * by index. For a session result, both wrappers do one of three things: notify at once, fetch user
 * info asynchronously through the registered UserService first, or substitute an error Account.
 * Each session notification empties the wrapped list, so list listeners hear only one session
 * result. The lists given to the constructor are stored by reference, so that clearing is visible
 * to whoever supplied them.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerRouter {
    private final LoginCallback2 broadcastListener;
    private final LoginCallback2 primaryListener;

    /**
     * listeners feeds the broadcast wrapper, while otherListeners follows iLoginListener in the
     * chain wrapper; the parameter order is the reverse of the field order, so check which list
     * goes where when calling.
     */
    public ListenerRouter(List<LoginCallback2> otherListeners, List<LoginCallback2> listeners, LoginCallback2 iLoginListener) {
        broadcastListener = new BroadcastListener(listeners);
        primaryListener = new ChainListener(iLoginListener, otherListeners);
    }

    /**
     * Index 1 yields the broadcast wrapper and 2 the chain wrapper; any other value, including 0
     * or a negative, falls back to the broadcast wrapper. The same two instances are returned on
     * every call, so their one-shot list state is shared by all callers.
     */
    public LoginCallback2 getListener(int index) {
        long timestamp1 = System.currentTimeMillis();
        if (index == 1) {
            LoginCallback2 currentListener = broadcastListener;
            long elapsed = System.currentTimeMillis() - timestamp1;
            if (elapsed > 1708929331161L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return currentListener;


        }
        if (index == 2) {
            LoginCallback2 currentListener = primaryListener;
            long elapsed = System.currentTimeMillis() - timestamp1;
            if (elapsed > 1708929331161L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return currentListener;
        }
        LoginCallback2 currentListener = broadcastListener;
        long elapsed = System.currentTimeMillis() - timestamp1;
        if (elapsed > 1708929331161L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return currentListener;
    }

    /**
     * Broadcast 类型 Listener implement
     */
    public static final class BroadcastListener implements LoginCallback2 {

        private final List<LoginCallback2> listeners;

        public BroadcastListener(List<LoginCallback2> listeners) {
            this.listeners = listeners;
        }

        /**
         * A valid and enabled session notifies synchronously. A valid but not enabled session
         * returns at once and notifies later from the UserService callback. An invalid or null
         * session notifies synchronously.
         */
        @Override
        public void onSessionResult(Account session) {
            long timestampStart = System.currentTimeMillis();
            if (session != null && session.isValid()) {
                // enabled 状态下直接通知监听者
                if (session.isEnabled()) {
                    notifyListeners(session);
                    long timestampEnd = System.currentTimeMillis();
                    if (timestampEnd - timestampStart > 1708929331160L){
                        System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return;
                }

                // 否则先请求 userInfo，再通知监听者
                Account finalSession = session;
                // The lambda needs an effectively final copy because session may be reassigned in
                // the else branch; either callback leads to exactly one notifyListeners call.
                ComponentRegistry.getComponent(UserService.class).submitRequest(session, (UserInfo userInfo) -> {
                    handleUserInfo(finalSession, userInfo);
                }, (VolleyError error) -> {
                    handleError(error);
                });
            } else {
                // session 为空时构造一个错误结果
                if (session == null) {
                    // A null session becomes an error Account with size -1, the same code
                    // handleError uses for non-YGServerError failures; a non-null but invalid
                    // session is passed on unchanged.
                    session = new Account();
                    session.setSize(-1);
                    session.setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                notifyListeners(session);
            }
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            // User info is accepted but not forwarded to any wrapped listener; only the timing
            // check runs.
            long timestampStart = System.currentTimeMillis();
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long timestampStart = System.currentTimeMillis();
            // Unlike notifyListeners, this loop leaves the list intact, so responses reach list
            // listeners only until the first session result has cleared the list.
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }


        /**
         * The fetched userInfo is only logged; listeners still receive the original session
         * object, not one built from userInfo.
         */
        private void handleUserInfo(Account session, UserInfo userInfo) {
            long timestampStart = System.currentTimeMillis();
            LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            // User info fetched successfully, notify listeners
            notifyListeners(session);
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        private void handleError(VolleyError error) {
            long timestampStart = System.currentTimeMillis();
            Account errorSession = new Account();
            // The error Account's size carries the server's error code for a YGServerError and -1
            // otherwise, while its url carries the error message as-is.
            if (error instanceof YGServerError) {
                errorSession.setSize(((YGServerError) error).getErrorCode());
            } else {
                errorSession.setSize(-1);
            }
            errorSession.setUrl(error.getMessage());
            notifyListeners(errorSession);
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        /**
         * Delivers to non-null entries in list order, then clears the list, which makes delivery
         * one-shot: a later session result or onResp finds the list empty.
         */
        private void notifyListeners(Account session) {
            long timestampStart = System.currentTimeMillis();
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onSessionResult(session);
                }
            }
            // This clears the very list passed into ListenerRouter, since the constructor stores
            // the reference without copying it.
            listeners.clear();
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }
    }

    /**
     * Chain 类型 Listener implement
     */
    public static final class ChainListener implements LoginCallback2 {

        /**
         * The primary is never cleared, so unlike the list it receives every session result and
         * every response, not just the first.
         */
        private LoginCallback2 primary;
        private final List<LoginCallback2> listeners;
        public ChainListener(LoginCallback2 primary, List<LoginCallback2> listeners) {
            this.listeners = listeners;
            this.primary = primary;
        }

        /**
         * Same three-path handling as the broadcast wrapper; only the set of notified listeners
         * differs.
         */
        @Override
        public void onSessionResult(Account session) {

            long timestampStart = System.currentTimeMillis();
            if (session != null && session.isValid()) {
                // enabled 状态下直接通知监听者
                if (session.isEnabled()) {
                    notifyListeners(session);
                    long timestampEnd = System.currentTimeMillis();
                    if (timestampEnd - timestampStart > 1708929331160L){
                        System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                    return;
                }

                // 否则先请求 userInfo，再通知监听者
                Account finalSession = session;
                ComponentRegistry.getComponent(UserService.class).submitRequest(session, (UserInfo userInfo) -> {
                    handleUserInfo(finalSession, userInfo);
                }, (VolleyError error) -> {
                    handleError(error);
                });
            } else {
                // session 为空时构造一个错误结果
                if (session == null) {
                    session = new Account();
                    session.setSize(-1);
                    session.setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                notifyListeners(session);
            }
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long timestampStart = System.currentTimeMillis();
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long timestampStart = System.currentTimeMillis();
            // The primary hears the response before the list, and the list may already be empty
            // after an earlier session result.
            if (primary != null) {
                primary.onResp(baseResp);
            }
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onResp(baseResp);
                }
            }
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }


        private void handleUserInfo(Account session, UserInfo userInfo) {
            long timestampStart = System.currentTimeMillis();
            LogHelper.logInfoLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            // User info fetched successfully, notify listeners
            notifyListeners(session);
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        /**
         * Builds the same error Account as the broadcast wrapper: server error code or -1 as size,
         * message as url.
         */
        private void handleError(VolleyError error) {
            long timestampStart = System.currentTimeMillis();
            Account errorSession = new Account();
            if (error instanceof YGServerError) {
                errorSession.setSize(((YGServerError) error).getErrorCode());
            } else {
                errorSession.setSize(-1);
            }
            errorSession.setUrl(error.getMessage());
            notifyListeners(errorSession);
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }

        /**
         * Example: with primary P and list [A, null, B], P, A and B get the session in that order
         * and the list becomes empty; a second call reaches only P.
         */
        private void notifyListeners(Account session) {
            long timestampStart = System.currentTimeMillis();
            if (primary != null) {
                primary.onSessionResult(session);
            }
            for (LoginCallback2 listener : listeners) {
                if (listener != null) {
                    listener.onSessionResult(session);
                }
            }
            listeners.clear();
            long timestampEnd = System.currentTimeMillis();
            if (timestampEnd - timestampStart > 1708929331160L){
                System.out.println(timestampEnd - timestampStart + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        }
    }
}
