/*
 * Only getters are defined, so all four fields stay null unless filled from outside the class, and
 * getStatus on an unfilled reply returns null.
 */
package fenmetia.com.erecharge.model;

/**
 * A reply: Status "1" or "0", a Message, and the encrypted Data with its own Iv.
 */
public class DataForLogin {
    private String Status;
    private String Message;
    private String Data;
    private String Iv;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }

    public String getIv() {
        return Iv;
    }
}
