// Stand-in for the Agora RTM SDK (the signalling service is not on this host): only the members this app calls.
package io.agora.rtm;

/** Only named in the listener's callbacks: no peer sends messages or media here. */
public class RtmMediaOperationProgress {
}
