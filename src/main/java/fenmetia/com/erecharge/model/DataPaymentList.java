/*
 * Carries one payment record as a flat mutable bean: the amount, bank, mode, reference and date of
 * the payment, its status, remark and feedback, who created, updated or deleted it and when, and
 * the user's name and mobile. Every getter returns its field as is and every setter overwrites it
 * with no validation. A new instance therefore has null text fields, 0 numbers and a false deleted
 * flag until it is filled.
 */
package fenmetia.com.erecharge.model;

public class DataPaymentList {
    /**
     * Amount is an int, so only whole amounts fit and a value such as 250.75 can't be stored here,
     * unlike the String Amount in Params.
     */
    private int Amount;
    private String Bank;
    private String Career;
    private String CashDeposit;
    /**
     * CreatedBy and UpdatedBy are ints while DeletedBy is a String, so the three audit fields
     * can't be copied into one another without conversion.
     */
    private int CreatedBy;
    private String CreatedOn;
    private String DeletedBy;
    private int EnqType;
    private String Feedback;
    private int Id;
    /**
     * Defaults to false, so a record that is never marked reads as not deleted.
     */
    private boolean IsDeleted;
    private String Message;
    /**
     * Params is kept as a single string; nothing in this class splits it into the Params bean,
     * whose fields repeat the Amount, Bank, PaymentDate, PaymentMode and RefNo held here.
     */
    private String Params;
    /**
     * PaymentDate, CreatedOn and UpdatedOn are plain text, and string order need not match time
     * order, so parse them before comparing or sorting.
     */
    private String PaymentDate;
    private String PaymentMode;
    private String RefNo;
    private String Remark;
    private String Status;
    private String Subject;
    private int UpdatedBy;
    private String UpdatedOn;
    private String UserMobile;
    private String UserName;

    public int getAmount() {
        return Amount;
    }

    public String getBank() {
        return Bank;
    }

    public String getCareer() {
        return Career;
    }

    public String getCashDeposit() {
        return CashDeposit;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getDeletedBy() {
        return DeletedBy;
    }

    public int getEnqType() {
        return EnqType;
    }

    public String getFeedback() {
        return Feedback;
    }

    public int getId() {
        return Id;
    }

    public String getMessage() {
        return Message;
    }

    public String getParams() {
        return Params;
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

    public String getRemark() {
        return Remark;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubject() {
        return Subject;
    }

    public int getUpdatedBy() {
        return UpdatedBy;
    }

    public String getUpdatedOn() {
        return UpdatedOn;
    }

    public String getUserMobile() {
        return UserMobile;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * The getter name is the bean prefix "is" followed by the field name IsDeleted, which gives
     * isIsDeleted; the matching setter is setIsDeleted.
     */
    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public void setBank(String Bank) {
        this.Bank = Bank;
    }

    public void setCareer(String Career) {
        this.Career = Career;
    }

    public void setCashDeposit(String CashDeposit) {
        this.CashDeposit = CashDeposit;
    }

    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public void setDeletedBy(String DeletedBy) {
        this.DeletedBy = DeletedBy;
    }

    public void setEnqType(int EnqType) {
        this.EnqType = EnqType;
    }

    public void setFeedback(String Feedback) {
        this.Feedback = Feedback;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setParams(String Params) {
        this.Params = Params;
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

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public void setUpdatedBy(int UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public void setUpdatedOn(String UpdatedOn) {
        this.UpdatedOn = UpdatedOn;
    }

    public void setUserMobile(String UserMobile) {
        this.UserMobile = UserMobile;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
