/*
 * Plain holder for a retailer's recharge history reply. It carries a message, a status string and
 * a list of DataBean records. Each record describes one recharge: its amount, opening and closing
 * balance, customer name and mobile, operator, date, recharge number, remark, row number and
 * transaction ids. Values are stored and returned exactly as given. Nothing is validated or
 * derived, so unset strings stay null and unset numbers stay 0.
 */
package fenmetia.com.erecharge.model;

import java.util.List;

public class RetailerHistoryNewModelClass {

    private String message;
    private String status;
    /**
     * Stays null until setData is called. getData hands back this same list reference, so a caller
     * that edits the list changes this object's contents.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the history. A field-name mapper such as Gson's default would need the incoming
     * keys spelled exactly like these capitalised field names.
     */
    public static class DataBean {

        private double Amount;
        private double ClBal;
        private String CustMobile;
        private String CustName;
        private double OpBal;
        private String OpName;
        /**
         * Declared as Object, so whatever is set (text, number or null) is kept without
         * conversion, and callers must check its type before use.
         */
        private Object OpTxnId;
        private String RechargeDate;
        private String RechargeNo;
        private String Remark;
        private int RowNum;
        /**
         * Numeric status code kept beside StrStatus, its text form. The two are set independently,
         * and nothing here keeps them in step.
         */
        private int Status;
        private String StrStatus;
        private int TxnId;

        public double getAmount() {
            return Amount;
        }

        public double getClBal() {
            return ClBal;
        }

        public String getCustMobile() {
            return CustMobile;
        }

        public String getCustName() {
            return CustName;
        }

        public double getOpBal() {
            return OpBal;
        }

        public String getOpName() {
            return OpName;
        }

        public Object getOpTxnId() {
            return OpTxnId;
        }

        public String getRechargeDate() {
            return RechargeDate;
        }

        public String getRechargeNo() {
            return RechargeNo;
        }

        public String getRemark() {
            return Remark;
        }

        public int getRowNum() {
            return RowNum;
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

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public void setClBal(double ClBal) {
            this.ClBal = ClBal;
        }

        public void setCustMobile(String CustMobile) {
            this.CustMobile = CustMobile;
        }

        public void setCustName(String CustName) {
            this.CustName = CustName;
        }

        public void setOpBal(double OpBal) {
            this.OpBal = OpBal;
        }

        public void setOpName(String OpName) {
            this.OpName = OpName;
        }

        public void setOpTxnId(Object OpTxnId) {
            this.OpTxnId = OpTxnId;
        }

        public void setRechargeDate(String RechargeDate) {
            this.RechargeDate = RechargeDate;
        }

        public void setRechargeNo(String RechargeNo) {
            this.RechargeNo = RechargeNo;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setRowNum(int RowNum) {
            this.RowNum = RowNum;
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
    }
}
