/*
 * Describes one transaction item: its amount and operator, merchant and operator transaction
 * references, a numeric reference transaction id, two numeric status codes, the users it moves
 * from and to, and a group of DMT-prefixed beneficiary fields. Accessors copy values in and out
 * unchanged; nothing here computes or checks any field.
 */
package fenmetia.com.erecharge.model;

public class ItemData {
    /**
     * Amount is a String, so a caller summing items must parse each one, and a null or blank value
     * fails at that parse.
     */
    private String Amount;
    /**
     * The DMT-prefixed fields are independent Strings; nothing requires them to be set together,
     * so some may be null while others hold values.
     */
    private String DMTBeneAC;
    private String DMTBeneName;
    private String DMTId;
    private String DMTIfsc;
    private String DMTMode;
    private String DMTRemark;
    private String MerTxnId;
    private String Operator;
    private String OperatorTxnId;
    /**
     * RechargeStatus and Status are separate ints, both 0 until set. This class gives no meaning
     * to any code, so 0 can't be told apart from unset.
     */
    private int RechargeStatus;
    /**
     * RefTxnId is an int while MerTxnId and OperatorTxnId are Strings, so it can't hold a
     * reference with letters or leading zeros.
     */
    private int RefTxnId;
    private int Status;
    private String UserFrom;
    private String UserTo;

    public String getAmount() {
        return Amount;
    }

    public String getDMTBeneAC() {
        return DMTBeneAC;
    }

    public String getDMTBeneName() {
        return DMTBeneName;
    }

    public String getDMTId() {
        return DMTId;
    }

    public String getDMTIfsc() {
        return DMTIfsc;
    }

    public String getDMTMode() {
        return DMTMode;
    }

    public String getDMTRemark() {
        return DMTRemark;
    }

    public String getMerTxnId() {
        return MerTxnId;
    }

    public String getOperator() {
        return Operator;
    }

    public String getOperatorTxnId() {
        return OperatorTxnId;
    }

    public int getRechargeStatus() {
        return RechargeStatus;
    }

    public int getRefTxnId() {
        return RefTxnId;
    }

    public int getStatus() {
        return Status;
    }

    public String getUserFrom() {
        return UserFrom;
    }

    public String getUserTo() {
        return UserTo;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setDMTBeneAC(String DMTBeneAC) {
        this.DMTBeneAC = DMTBeneAC;
    }

    public void setDMTBeneName(String DMTBeneName) {
        this.DMTBeneName = DMTBeneName;
    }

    public void setDMTId(String DMTId) {
        this.DMTId = DMTId;
    }

    public void setDMTIfsc(String DMTIfsc) {
        this.DMTIfsc = DMTIfsc;
    }

    public void setDMTMode(String DMTMode) {
        this.DMTMode = DMTMode;
    }

    public void setDMTRemark(String DMTRemark) {
        this.DMTRemark = DMTRemark;
    }

    public void setMerTxnId(String MerTxnId) {
        this.MerTxnId = MerTxnId;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public void setOperatorTxnId(String OperatorTxnId) {
        this.OperatorTxnId = OperatorTxnId;
    }

    public void setRechargeStatus(int RechargeStatus) {
        this.RechargeStatus = RechargeStatus;
    }

    public void setRefTxnId(int RefTxnId) {
        this.RefTxnId = RefTxnId;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setUserFrom(String UserFrom) {
        this.UserFrom = UserFrom;
    }

    public void setUserTo(String UserTo) {
        this.UserTo = UserTo;
    }
}
