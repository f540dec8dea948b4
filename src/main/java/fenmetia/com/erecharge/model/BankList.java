/*
 * Holds six string values for one bank account entry, each written by its own setter and read by
 * its own getter. Nothing checks or converts the values, and every field is null on a new instance
 * until a setter runs.
 */
package fenmetia.com.erecharge.model;

public class BankList {

    /**
     * Every field is a String, including AccNo and IFSC, so leading zeros and letters stay exactly
     * as set. A caller that needs a number must parse the value first.
     */
    private String AccNo;
    private String AccountName;
    private String Address;
    private String AvailableOptions;
    private String BankName;
    private String IFSC;

    public String getAccNo() {
        return AccNo;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAddress() {
        return Address;
    }

    public String getAvailableOptions() {
        return AvailableOptions;
    }

    public String getBankName() {
        return BankName;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setAccNo(String AccNo) {
        this.AccNo = AccNo;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setAvailableOptions(String AvailableOptions) {
        this.AvailableOptions = AvailableOptions;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }
}
