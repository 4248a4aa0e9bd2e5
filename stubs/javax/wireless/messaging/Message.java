package javax.wireless.messaging;

/** Stand-in for the SMS API (JSR 120): the members the game calls. */
public interface Message {
    void setAddress(String address);
}
