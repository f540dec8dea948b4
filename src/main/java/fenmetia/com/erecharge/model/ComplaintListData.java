/*
 * Holds one complaint record: the user and company it came from, the recharge number and
 * transaction id it refers to, the query text, dates, a status number and resolution fields.
 * Values go in and out only through getters and setters, with no checks, and no field is derived
 * from another.
 */
package fenmetia.com.erecharge.model;

public class ComplaintListData {

    /**
     * AdminRemark is typed Object, so the stored value comes back uncast and starts null. Callers
     * must test its type before treating it as text.
     */
    private Object AdminRemark;
    private String CompanyName;
    /**
     * CreatedDate and RecDate are Strings with no parsing, so comparing two of them compares text,
     * not time.
     */
    private String CreatedDate;
    /**
     * The int ids start at 0 on a new instance, so an id of 0 cannot be told apart from one that
     * was never set.
     */
    private int Id;
    /**
     * IsResolved and ResolvedBy are stored separately and nothing keeps them in step. A record can
     * be flagged resolved while ResolvedBy still holds its default of 0.
     */
    private boolean IsResolved;
    private String Mobile;
    private String Name;
    private String OpName;
    private String Query;
    private String RecDate;
    private int RecStatus;
    private String RechargeNo;
    private int ResolvedBy;
    private int TxnId;
    private int UserId;

    public Object getAdminRemark() {
        return AdminRemark;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getOpName() {
        return OpName;
    }

    public String getQuery() {
        return Query;
    }

    public String getRecDate() {
        return RecDate;
    }

    public int getRecStatus() {
        return RecStatus;
    }

    public String getRechargeNo() {
        return RechargeNo;
    }

    public int getResolvedBy() {
        return ResolvedBy;
    }

    public int getTxnId() {
        return TxnId;
    }

    public int getUserId() {
        return UserId;
    }

    public boolean isIsResolved() {
        return IsResolved;
    }

    public void setAdminRemark(Object AdminRemark) {
        this.AdminRemark = AdminRemark;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setIsResolved(boolean IsResolved) {
        this.IsResolved = IsResolved;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOpName(String OpName) {
        this.OpName = OpName;
    }

    public void setQuery(String Query) {
        this.Query = Query;
    }

    public void setRecDate(String RecDate) {
        this.RecDate = RecDate;
    }

    public void setRecStatus(int RecStatus) {
        this.RecStatus = RecStatus;
    }

    public void setRechargeNo(String RechargeNo) {
        this.RechargeNo = RechargeNo;
    }

    public void setResolvedBy(int ResolvedBy) {
        this.ResolvedBy = ResolvedBy;
    }

    public void setTxnId(int TxnId) {
        this.TxnId = TxnId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
