/*
 * Holds one wallet row with credit, debit, opening balance, item, item type, date, reference,
 * remark and a row number. No closing balance is stored or computed, so a caller must derive it:
 * OpBal 500 plus Credit 200 minus Debit 50 gives 650.
 */
package fenmetia.com.erecharge.model;

public class DataForWalletRecharge{

    /**
     * Credit, Debit and OpBal are ints, so fractional amounts cannot be held, and nothing rejects
     * negative values.
     */
    private int Credit;
    private int Debit;
    private String Item;
    private String ItemType;
    private int OpBal;
    /**
     * RechargeDate is a String, so ordering rows by it compares text rather than time.
     */
    private String RechargeDate;
    private String Reference;
    private String Remark;
    /**
     * RowNum is set only by its setter and defaults to 0. Nothing ties it to the position of this
     * row in any list.
     */
    private int RowNum;

    public int getCredit() {
        return Credit;
    }

    public int getDebit() {
        return Debit;
    }

    public String getItem() {
        return Item;
    }

    public String getItemType() {
        return ItemType;
    }

    public int getOpBal() {
        return OpBal;
    }

    public String getRechargeDate() {
        return RechargeDate;
    }

    public String getReference() {
        return Reference;
    }

    public String getRemark() {
        return Remark;
    }

    public int getRowNum() {
        return RowNum;
    }

    public void setCredit(int Credit) {
        this.Credit = Credit;
    }

    public void setDebit(int Debit) {
        this.Debit = Debit;
    }

    public void setItem(String Item) {
        this.Item = Item;
    }

    public void setItemType(String ItemType) {
        this.ItemType = ItemType;
    }

    public void setOpBal(int OpBal) {
        this.OpBal = OpBal;
    }

    public void setRechargeDate(String RechargeDate) {
        this.RechargeDate = RechargeDate;
    }

    public void setReference(String Reference) {
        this.Reference = Reference;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setRowNum(int RowNum) {
        this.RowNum = RowNum;
    }
}
