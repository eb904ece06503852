// Stand-in for the Agora RTM SDK (the signalling service is not on this host): only the members this app calls.
package io.agora.rtm;

/**
 * Call invitations of an RtmClient. deliverRemoteInvitation and cancelRemoteInvitation are the peer's
 * side: they stand for a caller's invitation and its cancelling arriving from the network.
 */
public class RtmCallManager {
    /** Error for answering an invitation that is no longer waiting for an answer. */
    public static final int ERR_INVITATION_NOT_PENDING = 1;

    private final RtmClient client;
    private RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    /** Replaces the previous listener; null stops the reports. */
    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, RemoteInvitation.STATE_ACCEPTED, callback);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, RemoteInvitation.STATE_REFUSED, callback);
    }

    private void answer(final RemoteInvitation invitation, final int state, final ResultCallback<Void> callback) {
        if (invitation.state != RemoteInvitation.STATE_RECEIVED) {
            client.post(() -> {
                if (callback != null) {
                    callback.onFailure(new ErrorInfo(ERR_INVITATION_NOT_PENDING, "invitation not pending"));
                }
            });
            return;
        }
        invitation.state = state;
        client.post(() -> {
            if (callback != null) {
                callback.onSuccess(null);
            }
            if (listener != null && state == RemoteInvitation.STATE_ACCEPTED) {
                listener.onRemoteInvitationAccepted(invitation);
            } else if (listener != null) {
                listener.onRemoteInvitationRefused(invitation);
            }
        });
    }

    /**
     * A peer (callerId) invites the logged-in user to the channel: the listener gets
     * onRemoteInvitationReceived. Returns the invitation, or null when no user is logged in (nothing
     * reaches a logged-out client).
     */
    public RemoteInvitation deliverRemoteInvitation(String callerId, String channelId) {
        if (client.getUserId() == null) {
            return null;
        }
        final RemoteInvitation invitation = new RemoteInvitation(callerId, channelId);
        client.post(() -> {
            if (listener != null) {
                listener.onRemoteInvitationReceived(invitation);
            }
        });
        return invitation;
    }

    /** The caller withdraws an invitation that was not answered yet: onRemoteInvitationCanceled. */
    public void cancelRemoteInvitation(final RemoteInvitation invitation) {
        if (invitation.state != RemoteInvitation.STATE_RECEIVED) {
            return;
        }
        invitation.state = RemoteInvitation.STATE_CANCELED;
        client.post(() -> {
            if (listener != null) {
                listener.onRemoteInvitationCanceled(invitation);
            }
        });
    }
}
