/*
 * Carries a boolean status and a message string. A new instance reads false with a null message
 * until the setters run.
 */
package fenmetia.com.erecharge.model;

public class DataForDistributorAdd {

    private String Message;
    private boolean Status;

    public String getMessage() {
        return Message;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }
}
