/*
 * Holds the details of a fetched bill as a flat bean with no outer status wrapper. Account number,
 * amount, mobile and name are Strings, while address, balance, bill number, charges, due date,
 * message and provider are typed Object.
 */
package fenmetia.com.erecharge.model;

public class FetchBillNewData {
    private String AccountNumber;
    /**
     * Object fields accept a value of any type, so a caller reading them must check or cast it.
     * The setters also give no compile-time guard against storing, say, a number where text was
     * held before.
     */
    private Object Address;
    /**
     * Amount is text, not a number, so parse it before doing arithmetic.
     */
    private String Amount;
    private Object Balance;
    private Object BillNumber;
    private Object Charges;
    private Object DueDate;
    private Object Message;
    private String Mobile;
    private String Name;
    private Object Provider;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public Object getAddress() {
        return Address;
    }

    public String getAmount() {
        return Amount;
    }

    public Object getBalance() {
        return Balance;
    }

    public Object getBillNumber() {
        return BillNumber;
    }

    public Object getCharges() {
        return Charges;
    }

    public Object getDueDate() {
        return DueDate;
    }

    public Object getMessage() {
        return Message;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public Object getProvider() {
        return Provider;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public void setAddress(Object Address) {
        this.Address = Address;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setBalance(Object Balance) {
        this.Balance = Balance;
    }

    public void setBillNumber(Object BillNumber) {
        this.BillNumber = BillNumber;
    }

    public void setCharges(Object Charges) {
        this.Charges = Charges;
    }

    public void setDueDate(Object DueDate) {
        this.DueDate = DueDate;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setProvider(Object Provider) {
        this.Provider = Provider;
    }
}
