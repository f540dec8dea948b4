/*
 * Only getters exist, so Status and Message are null until they are filled from outside the class.
 */
package fenmetia.com.erecharge.model;

/**
 * A reply that carries only a Status ("1" or "0") and a Message.
 */
public class OtpData {
    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }
}
