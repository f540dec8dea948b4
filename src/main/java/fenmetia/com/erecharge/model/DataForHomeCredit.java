/*
 * Wraps a status flag, an int Message and a nested BillBean holding client name, contract id and
 * EMI amount as strings. The bill is a separate object set through setBill, so it is null on a new
 * instance and callers must check for null before reading its fields.
 */
package fenmetia.com.erecharge.model;

public class DataForHomeCredit {

    /**
     * Message is an int here, unlike the String messages in the other classes, so it can hold only
     * a whole number, not text.
     */
    private int Message;
    private boolean Status;
    private BillBean bill;

    public BillBean getBill() {
        return bill;
    }

    public int getMessage() {
        return Message;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public void setMessage(int Message) {
        this.Message = Message;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public static class BillBean {

        private String ClientName;
        private String ContractID;
        /**
         * EMIAmount is a String, so it must be parsed before any arithmetic.
         */
        private String EMIAmount;

        public String getClientName() {
            return ClientName;
        }

        public String getContractID() {
            return ContractID;
        }

        public String getEMIAmount() {
            return EMIAmount;
        }

        public void setClientName(String ClientName) {
            this.ClientName = ClientName;
        }

        public void setContractID(String ContractID) {
            this.ContractID = ContractID;
        }

        public void setEMIAmount(String EMIAmount) {
            this.EMIAmount = EMIAmount;
        }
    }
}
