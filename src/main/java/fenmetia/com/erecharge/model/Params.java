/*
 * Groups the details of one payment as text: amount, bank, payment date, payment mode and
 * reference number, each with a plain getter and setter. Amount is a String here, unlike the int
 * Amount in DataPaymentList, so moving a value between the two needs a parse or format step.
 */
package fenmetia.com.erecharge.model;

public class Params {
    private String Amount;
    private String Bank;
    private String PaymentDate;
    private String PaymentMode;
    private String RefNo;

    public String getAmount() {
        return Amount;
    }

    public String getBank() {
        return Bank;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setBank(String Bank) {
        this.Bank = Bank;
    }

    public void setPaymentDate(String PaymentDate) {
        this.PaymentDate = PaymentDate;
    }

    public void setPaymentMode(String PaymentMode) {
        this.PaymentMode = PaymentMode;
    }

    public void setRefNo(String RefNo) {
        this.RefNo = RefNo;
    }
}
