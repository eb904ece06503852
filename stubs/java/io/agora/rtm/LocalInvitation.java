// Stand-in for the Agora RTM SDK (the signalling service is not on this host): only the members this app calls.
package io.agora.rtm;

/** A call invitation from this user to calleeId; this app sends none, so none is made here. */
public class LocalInvitation {
    private String calleeId;
    private String channelId;

    public String getCalleeId() {
        return calleeId;
    }

    public String getChannelId() {
        return channelId;
    }
}
