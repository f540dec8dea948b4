/*
 * Wraps the result of a bill fetch: an outer Status flag and Message, plus a nested BillBean that
 * holds the bill itself. The bill field stays null until setBill is called, so reading through
 * getBill on an unfilled instance throws a NullPointerException.
 */
package fenmetia.com.erecharge.model;

public class FetchBillData {
    private BillBean bill;
    private String Message;
    /**
     * This is the outer success flag, separate from BillBean's own IsError. The two are
     * independent and nothing here keeps them consistent.
     */
    private boolean Status;

    public BillBean getBill() {
        return bill;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    /**
     * BillBean is a static nested class, so it can be created and filled without an enclosing
     * FetchBillData instance.
     */
    public static class BillBean {
        private String AccountNumber;
        private String Address;
        /**
         * Amount, Balance and Charges are held as text, so any arithmetic needs a parse first, and
         * a null or non-numeric value fails at that parse rather than here.
         */
        private String Amount;
        private String Balance;
        private String BillNumber;
        private String Charges;
        private String DueDate;
        private String Error;
        /**
         * This is the bill-level error flag, with its own Error and Message text, independent of
         * the outer Status and Message.
         */
        private boolean IsError;
        private String Message;
        private String Mobile;
        private String Name;
        private String Provider;
        private String RequestData;
        private String ResponseData;

        public String getAccountNumber() {
            return AccountNumber;
        }

        /**
         * Returns the String field widened to Object, so callers must cast it or call toString to
         * use it as text. getProvider does the same, while both matching setters take a String.
         */
        public Object getAddress() {
            return Address;
        }

        public String getAmount() {
            return Amount;
        }

        public String getBalance() {
            return Balance;
        }

        public String getBillNumber() {
            return BillNumber;
        }

        public String getCharges() {
            return Charges;
        }

        public String getDueDate() {
            return DueDate;
        }

        public String getError() {
            return Error;
        }

        public String getMessage() {
            return Message;
        }

        public String getMobile() {
            return Mobile;
        }

        public String getName() {
            return Name;
        }

        public Object getProvider() {
            return Provider;
        }

        public String getRequestData() {
            return RequestData;
        }

        public String getResponseData() {
            return ResponseData;
        }

        /**
         * The name is the bean "is" prefix plus the field name IsError.
         */
        public boolean isIsError() {
            return IsError;
        }

        public void setAccountNumber(String AccountNumber) {
            this.AccountNumber = AccountNumber;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setAmount(String Amount) {
            this.Amount = Amount;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public void setBillNumber(String BillNumber) {
            this.BillNumber = BillNumber;
        }

        public void setCharges(String Charges) {
            this.Charges = Charges;
        }

        public void setDueDate(String DueDate) {
            this.DueDate = DueDate;
        }

        public void setError(String Error) {
            this.Error = Error;
        }

        public void setIsError(boolean IsError) {
            this.IsError = IsError;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setProvider(String Provider) {
            this.Provider = Provider;
        }

        public void setRequestData(String RequestData) {
            this.RequestData = RequestData;
        }

        public void setResponseData(String ResponseData) {
            this.ResponseData = ResponseData;
        }
    }
}
