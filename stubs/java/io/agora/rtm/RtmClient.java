// Stand-in for the Agora RTM SDK (the signalling service is not on this host): only the members this app calls.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The signalling client: it keeps the logged-in user and reports to the callbacks and listeners on the
 * main thread, after the call returns (as the real client reports from its own thread).
 */
public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    /** Login error for an empty user id. */
    public static final int LOGIN_ERR_INVALID_ARGUMENT = 3;

    private final RtmClientListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RtmCallManager callManager = new RtmCallManager(this);
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    public void login(String token, final String userId, final ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            post(() -> {
                if (callback != null) {
                    callback.onFailure(new ErrorInfo(LOGIN_ERR_INVALID_ARGUMENT, "invalid userId"));
                }
            });
            return;
        }
        this.userId = userId;
        post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        });
    }

    public void logout(final ResultCallback<Void> callback) {
        final boolean wasLoggedIn = userId != null;
        userId = null;
        post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (wasLoggedIn) {
                listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            }
        });
    }

    /** The logged-in user, null when logged out. */
    public String getUserId() {
        return userId;
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    void post(Runnable report) {
        mainHandler.post(report);
    }
}
