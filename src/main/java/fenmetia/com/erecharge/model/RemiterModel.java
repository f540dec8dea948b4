/*
 * Models one remitter and the beneficiaries registered under them: identity and status fields, a
 * balance, two remaining transfer limits and a list of nested BeneficiariesBean entries. Each
 * entry holds an account number, bank IFSC, id, name, mobile, two transfer-mode flags and two
 * status strings. The outer object only holds a reference to that list; getters hand it out and
 * setters replace it, with no copying or checks.
 */
package fenmetia.com.erecharge.model;

import java.util.List;

public class RemiterModel {
    /**
     * KYCStatus and MPin are typed Object, so callers must check or cast the value before use.
     */
    private Object KYCStatus;
    private Object MPin;
    private String Mobile;
    private String Name;
    private String PanStatus;
    /**
     * RemitterBalance and both TransferLimitLeft fields are ints, so they hold whole amounts only
     * and read 0 until set. Nothing here compares a transfer against them.
     */
    private int RemitterBalance;
    private int RemitterId;
    private int TransferLimitLeft;
    private int TransferLimitLeft_Year;
    private String UniqueRefNo;
    private String WalletType;
    /**
     * This list is null until setBeneficiaries is called, so iterating getBeneficiaries on a fresh
     * instance throws a NullPointerException.
     */
    private List<BeneficiariesBean> Beneficiaries;

    public Object getKYCStatus() {
        return KYCStatus;
    }

    public Object getMPin() {
        return MPin;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getPanStatus() {
        return PanStatus;
    }

    public int getRemitterBalance() {
        return RemitterBalance;
    }

    public int getRemitterId() {
        return RemitterId;
    }

    public int getTransferLimitLeft() {
        return TransferLimitLeft;
    }

    public int getTransferLimitLeft_Year() {
        return TransferLimitLeft_Year;
    }

    public String getUniqueRefNo() {
        return UniqueRefNo;
    }

    public String getWalletType() {
        return WalletType;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by this remitter
     * too.
     */
    public List<BeneficiariesBean> getBeneficiaries() {
        return Beneficiaries;
    }

    public void setKYCStatus(Object KYCStatus) {
        this.KYCStatus = KYCStatus;
    }

    public void setMPin(Object MPin) {
        this.MPin = MPin;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPanStatus(String PanStatus) {
        this.PanStatus = PanStatus;
    }

    public void setRemitterBalance(int RemitterBalance) {
        this.RemitterBalance = RemitterBalance;
    }

    public void setRemitterId(int RemitterId) {
        this.RemitterId = RemitterId;
    }

    public void setTransferLimitLeft(int TransferLimitLeft) {
        this.TransferLimitLeft = TransferLimitLeft;
    }

    public void setTransferLimitLeft_Year(int TransferLimitLeft_Year) {
        this.TransferLimitLeft_Year = TransferLimitLeft_Year;
    }

    public void setUniqueRefNo(String UniqueRefNo) {
        this.UniqueRefNo = UniqueRefNo;
    }

    public void setWalletType(String WalletType) {
        this.WalletType = WalletType;
    }

    public void setBeneficiaries(List<BeneficiariesBean> Beneficiaries) {
        this.Beneficiaries = Beneficiaries;
    }

    /**
     * BeneficiariesBean is a static nested class, so entries can be built on their own. Its
     * setters assign the capitalized fields directly because the lowercase parameter names don't
     * shadow them.
     */
    public static class BeneficiariesBean {
        private String AccNo;
        private String BankIFSC;
        private int BeneficiaryId;

        /**
         * Reads IsImpsEnabled, which is declared further down; both transfer-mode flags are false
         * until set.
         */
        public boolean isIsImpsEnabled() {
            return IsImpsEnabled;
        }

        public void setIsImpsEnabled(boolean isImpsEnabled) {
            IsImpsEnabled = isImpsEnabled;
        }

        public boolean isIsNeftEnabled() {
            return IsNeftEnabled;
        }

        public void setIsNeftEnabled(boolean isNeftEnabled) {
            IsNeftEnabled = isNeftEnabled;
        }

        private boolean IsImpsEnabled;
        private boolean IsNeftEnabled;
        private String Mobile;

        public String getAccNo() {
            return AccNo;
        }

        public void setAccNo(String accNo) {
            AccNo = accNo;
        }

        public String getBankIFSC() {
            return BankIFSC;
        }

        public void setBankIFSC(String bankIFSC) {
            BankIFSC = bankIFSC;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getVeriStatus() {
            return VeriStatus;
        }

        public void setVeriStatus(String veriStatus) {
            VeriStatus = veriStatus;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        /**
         * Name, VeriStatus and Status are declared after their accessors, which Java allows; all
         * three are null on a new entry.
         */
        private String Name;
        private String VeriStatus;
        private String Status;

        public int getBeneficiaryId() {
            return BeneficiaryId;
        }

        public void setBeneficiaryId(int beneficiaryId) {
            BeneficiaryId = beneficiaryId;
        }
    }
}
