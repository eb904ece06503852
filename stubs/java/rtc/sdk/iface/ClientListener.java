// Stand-in for the RTC SDK (its native media library is not on this host): only the members this app calls.
package rtc.sdk.iface;

public interface ClientListener {
    /** status 0: the client is ready. */
    void onInit(int status);
}
