/*
 * Holds one history row: account and beneficiary values, amount, date, operator id, name and type,
 * mode, number, transaction and reference ids, a remark, and a status in both numeric and text
 * form. Fields are set and read one at a time, with no checks and no derived values.
 */
package fenmetia.com.erecharge.model;

public class DataForNewRechargeRetailerHistory {

    private Object AccountNo;
    /**
     * Amount is an int, so only whole amounts fit; 49.50 cannot be stored without losing the 0.50.
     */
    private int Amount;
    private String CreatedDate;
    /**
     * AccountNo, DMTBeneAC, MerOperatorTxnId, OperatorType and Remark are typed Object, so they
     * start null and come back uncast.
     */
    private Object DMTBeneAC;
    private Object MerOperatorTxnId;
    private String OpName;
    /**
     * OperatorId and OpName are stored separately, so changing the id does not update the name.
     */
    private int OperatorId;
    private Object OperatorType;
    private int RechargeMode;
    private String RechargeNo;
    /**
     * ReferanceTxnId keeps this spelling in both accessors. Like TxnId, it defaults to 0, which
     * cannot be told apart from an unset value.
     */
    private int ReferanceTxnId;
    private Object Remark;
    /**
     * Status and StrStatus hold the row's state in two forms, but nothing keeps them in step;
     * setting one leaves the other unchanged.
     */
    private int Status;
    private String StrStatus;
    private int TxnId;
    private int UserId;

    public Object getAccountNo() {
        return AccountNo;
    }

    public int getAmount() {
        return Amount;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public Object getDMTBeneAC() {
        return DMTBeneAC;
    }

    public Object getMerOperatorTxnId() {
        return MerOperatorTxnId;
    }

    public String getOpName() {
        return OpName;
    }

    public int getOperatorId() {
        return OperatorId;
    }

    public Object getOperatorType() {
        return OperatorType;
    }

    public int getRechargeMode() {
        return RechargeMode;
    }

    public String getRechargeNo() {
        return RechargeNo;
    }

    public int getReferanceTxnId() {
        return ReferanceTxnId;
    }

    public Object getRemark() {
        return Remark;
    }

    public int getStatus() {
        return Status;
    }

    public String getStrStatus() {
        return StrStatus;
    }

    public int getTxnId() {
        return TxnId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAccountNo(Object AccountNo) {
        this.AccountNo = AccountNo;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setDMTBeneAC(Object DMTBeneAC) {
        this.DMTBeneAC = DMTBeneAC;
    }

    public void setMerOperatorTxnId(Object MerOperatorTxnId) {
        this.MerOperatorTxnId = MerOperatorTxnId;
    }

    public void setOpName(String OpName) {
        this.OpName = OpName;
    }

    public void setOperatorId(int OperatorId) {
        this.OperatorId = OperatorId;
    }

    public void setOperatorType(Object OperatorType) {
        this.OperatorType = OperatorType;
    }

    public void setRechargeMode(int RechargeMode) {
        this.RechargeMode = RechargeMode;
    }

    public void setRechargeNo(String RechargeNo) {
        this.RechargeNo = RechargeNo;
    }

    public void setReferanceTxnId(int ReferanceTxnId) {
        this.ReferanceTxnId = ReferanceTxnId;
    }

    public void setRemark(Object Remark) {
        this.Remark = Remark;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setStrStatus(String StrStatus) {
        this.StrStatus = StrStatus;
    }

    public void setTxnId(int TxnId) {
        this.TxnId = TxnId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
