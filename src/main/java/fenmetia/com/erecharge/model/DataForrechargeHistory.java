/*
 * Holds one row of a balance history listing as a plain mutable bean. Each private field has a
 * getter and a setter that copy the value in or out unchanged, with no checks, conversion or
 * shared state.
 */
package fenmetia.com.erecharge.model;

public class DataForrechargeHistory {
    /**
     * Credit, Debit and OpBal are doubles and read 0.0 until set, so an unset amount can't be told
     * apart from a real zero.
     */
    private double Credit;
    private double Debit;
    private String Item;
    private String ItemType;
    private double OpBal;
    /**
     * The date stays as text; nothing here parses or formats it.
     */
    private String RechargeDate;
    private String Reference;
    private String Remark;
    private int RowNum;

    public double getCredit() {
        return Credit;
    }

    public double getDebit() {
        return Debit;
    }

    public String getItem() {
        return Item;
    }

    public String getItemType() {
        return ItemType;
    }

    public double getOpBal() {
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

    public void setCredit(double Credit) {
        this.Credit = Credit;
    }

    public void setDebit(double Debit) {
        this.Debit = Debit;
    }

    public void setItem(String Item) {
        this.Item = Item;
    }

    public void setItemType(String ItemType) {
        this.ItemType = ItemType;
    }

    public void setOpBal(double OpBal) {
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
