// Stand-in for the Agora RTM SDK (the signalling service is not on this host): only the members this app calls.
package io.agora.rtm;

/** A call invitation from this user to calleeId. */
public class LocalInvitation {
    private final String calleeId;
    private String channelId;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
