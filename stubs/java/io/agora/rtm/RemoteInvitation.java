// Stand-in for the Agora RTM SDK (the signalling service is not on this host): only the members this app calls.
package io.agora.rtm;

/** A call invitation from a peer (callerId) to this user to join channelId. */
public class RemoteInvitation {
    public static final int STATE_RECEIVED = 1;
    public static final int STATE_REFUSED = 3;
    public static final int STATE_ACCEPTED = 4;
    public static final int STATE_CANCELED = 5;

    private final String callerId;
    private final String channelId;
    int state = STATE_RECEIVED;

    RemoteInvitation(String callerId, String channelId) {
        this.callerId = callerId;
        this.channelId = channelId;
    }

    public String getCallerId() {
        return callerId;
    }

    public String getChannelId() {
        return channelId;
    }

    /** STATE_RECEIVED until this user accepts or refuses it or the caller cancels it. */
    public int getState() {
        return state;
    }
}
