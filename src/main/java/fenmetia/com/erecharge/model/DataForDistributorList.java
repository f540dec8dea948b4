/*
 * Holds one user record: profile fields, balances, margin and kit settings, paging bounds, ids,
 * names and mobiles of linked users, and seventeen List<?> fields. Each member is a plain getter
 * or setter that reads or writes one field, so no value is computed, checked or kept consistent
 * with another. Many fields are typed Object or List<?>, so their contents come back untyped and
 * callers must check types themselves.
 */
package fenmetia.com.erecharge.model;

import java.util.List;

public class DataForDistributorList {

    /**
     * Booleans start false on a new instance, so Active and Deleted both read false until set.
     * Nothing stops a record from being flagged both active and deleted.
     */
    private boolean Active;
    private String Address;
    private boolean AllowToEditInfo;
    private boolean AllowToRefund;
    /**
     * AndroidKey, IOSKey, IMEI, SimId and DeviceType are typed Object, so a read returns exactly
     * what was stored, uncast. Storing a number where text is expected compiles and fails only at
     * the caller's cast.
     */
    private Object AndroidKey;
    /**
     * Balance is a double, while DistributorBalance, FOSBalance and RetailerBalance are ints, so
     * only Balance can hold fractions. Converting 150.75 with an int cast gives 150.
     */
    private double Balance;
    /**
     * CircleId is an int and CircleMaster an Object, and nothing links them, so setting one leaves
     * the other unchanged.
     */
    private int CircleId;
    private Object CircleMaster;
    private String CompanyName;
    private boolean Deleted;
    private Object DeviceType;
    private Object Dist;
    private int DistributorBalance;
    /**
     * DistributorId and FOSId are typed Object and start null, while MstDistributorId is an int
     * that starts at 0. An unset id therefore reads differently depending on which field is read.
     */
    private Object DistributorId;
    private Object DistributorMobile;
    private Object DistributorName;
    private String Email;
    /**
     * endPage and startPage are stored independently. Nothing checks that startPage is at most
     * endPage or that either is positive.
     */
    private int endPage;
    private Object FOS;
    private int FOSBalance;
    private Object FOSId;
    private Object FOSMobile;
    private Object FOSName;
    private Object IMEI;
    private Object IOSKey;
    private Object ImageURL;
    private boolean IsOnFlatMargin;
    /**
     * KitLimit and KitPrice are ints, and no setter rejects negative values.
     */
    private int KitLimit;
    private int KitPrice;
    private int LastRechargeMode;
    private Object MD;
    private Object MDMobile;
    private Object MDName;
    /**
     * MarginRate is an int, so a rate like 2.5 cannot be stored. IsOnFlatMargin is a separate flag
     * that nothing reconciles with it.
     */
    private int MarginRate;
    private String Mobile;
    private int MstDistributorId;
    private Object MstDistributorMobile;
    private String Name;
    /**
     * PIN is an int, so leading zeros are lost: parsing 0456 into it stores 456.
     */
    private int PIN;
    /**
     * Password is typed Object, so getPassword returns whatever was stored, uncast.
     */
    private Object Password;
    private int RequestedBy;
    private int RetailerBalance;
    private Object Role;
    private int RoleId;
    private Object SimId;
    private int UserId;
    private String UserName;
    /**
     * rowtType keeps this spelling, and its accessors getRowtType and setRowtType follow it.
     */
    private int rowtType;
    private int startPage;
    /**
     * Each List<?> is a wildcard list: items can be read only as Object, and nothing but null can
     * be added through this type. Callers that fill a list must build it with a concrete element
     * type before passing it to the setter.
     */
    private List<?> BalanceTxes;
    private List<?> BalanceTxes1;
    private List<?> ChildOfDist;
    private List<?> ChildOfFOS;
    private List<?> ChildOfMD;
    private List<?> Complaints;
    private List<?> DMTs;
    private List<?> KitManagments;
    private List<?> KitManagments1;
    private List<?> KitManagments2;
    private List<?> LedgerDayBooks;
    private List<?> MoneyTransferRequests;
    private List<?> OperatorMargins;
    private List<?> RechargeMargins;
    private List<?> Recharges;
    private List<?> Recharges1;
    private List<?> UserLogins;

    public String getAddress() {
        return Address;
    }

    public Object getAndroidKey() {
        return AndroidKey;
    }

    public double getBalance() {
        return Balance;
    }

    /**
     * List getters return the stored reference itself, so a caller that changes the returned list
     * changes this object's list too.
     */
    public List<?> getBalanceTxes() {
        return BalanceTxes;
    }

    public List<?> getBalanceTxes1() {
        return BalanceTxes1;
    }

    public List<?> getChildOfDist() {
        return ChildOfDist;
    }

    public List<?> getChildOfFOS() {
        return ChildOfFOS;
    }

    public List<?> getChildOfMD() {
        return ChildOfMD;
    }

    public int getCircleId() {
        return CircleId;
    }

    public Object getCircleMaster() {
        return CircleMaster;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public List<?> getComplaints() {
        return Complaints;
    }

    public List<?> getDMTs() {
        return DMTs;
    }

    public Object getDeviceType() {
        return DeviceType;
    }

    public Object getDist() {
        return Dist;
    }

    public int getDistributorBalance() {
        return DistributorBalance;
    }

    public Object getDistributorId() {
        return DistributorId;
    }

    public Object getDistributorMobile() {
        return DistributorMobile;
    }

    public Object getDistributorName() {
        return DistributorName;
    }

    public String getEmail() {
        return Email;
    }

    public int getEndPage() {
        return endPage;
    }

    public Object getFOS() {
        return FOS;
    }

    public int getFOSBalance() {
        return FOSBalance;
    }

    public Object getFOSId() {
        return FOSId;
    }

    public Object getFOSMobile() {
        return FOSMobile;
    }

    public Object getFOSName() {
        return FOSName;
    }

    public Object getIMEI() {
        return IMEI;
    }

    public Object getIOSKey() {
        return IOSKey;
    }

    public Object getImageURL() {
        return ImageURL;
    }

    public int getKitLimit() {
        return KitLimit;
    }

    public List<?> getKitManagments() {
        return KitManagments;
    }

    public List<?> getKitManagments1() {
        return KitManagments1;
    }

    public List<?> getKitManagments2() {
        return KitManagments2;
    }

    public int getKitPrice() {
        return KitPrice;
    }

    public int getLastRechargeMode() {
        return LastRechargeMode;
    }

    public List<?> getLedgerDayBooks() {
        return LedgerDayBooks;
    }

    public Object getMD() {
        return MD;
    }

    public Object getMDMobile() {
        return MDMobile;
    }

    public Object getMDName() {
        return MDName;
    }

    public int getMarginRate() {
        return MarginRate;
    }

    public String getMobile() {
        return Mobile;
    }

    public List<?> getMoneyTransferRequests() {
        return MoneyTransferRequests;
    }

    public int getMstDistributorId() {
        return MstDistributorId;
    }

    public Object getMstDistributorMobile() {
        return MstDistributorMobile;
    }

    public String getName() {
        return Name;
    }

    public List<?> getOperatorMargins() {
        return OperatorMargins;
    }

    public int getPIN() {
        return PIN;
    }

    public Object getPassword() {
        return Password;
    }

    public List<?> getRechargeMargins() {
        return RechargeMargins;
    }

    public List<?> getRecharges() {
        return Recharges;
    }

    public List<?> getRecharges1() {
        return Recharges1;
    }

    public int getRequestedBy() {
        return RequestedBy;
    }

    public int getRetailerBalance() {
        return RetailerBalance;
    }

    public Object getRole() {
        return Role;
    }

    public int getRoleId() {
        return RoleId;
    }

    public Object getSimId() {
        return SimId;
    }

    public int getUserId() {
        return UserId;
    }

    public List<?> getUserLogins() {
        return UserLogins;
    }

    public String getUserName() {
        return UserName;
    }

    public int getRowtType() {
        return rowtType;
    }

    public int getStartPage() {
        return startPage;
    }

    public boolean isActive() {
        return Active;
    }

    public boolean isAllowToEditInfo() {
        return AllowToEditInfo;
    }

    public boolean isAllowToRefund() {
        return AllowToRefund;
    }

    public boolean isDeleted() {
        return Deleted;
    }

    /**
     * Boolean getters add the is prefix to the field name, which gives isIsOnFlatMargin for
     * IsOnFlatMargin.
     */
    public boolean isIsOnFlatMargin() {
        return IsOnFlatMargin;
    }

    public void setActive(boolean Active) {
        this.Active = Active;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setAllowToEditInfo(boolean AllowToEditInfo) {
        this.AllowToEditInfo = AllowToEditInfo;
    }

    public void setAllowToRefund(boolean AllowToRefund) {
        this.AllowToRefund = AllowToRefund;
    }

    public void setAndroidKey(Object AndroidKey) {
        this.AndroidKey = AndroidKey;
    }

    /**
     * setBalance accepts any double, including negative values and NaN.
     */
    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    /**
     * List setters store the passed reference without copying and accept null. After a null is
     * set, the getter returns null rather than an empty list.
     */
    public void setBalanceTxes(List<?> BalanceTxes) {
        this.BalanceTxes = BalanceTxes;
    }

    public void setBalanceTxes1(List<?> BalanceTxes1) {
        this.BalanceTxes1 = BalanceTxes1;
    }

    public void setChildOfDist(List<?> ChildOfDist) {
        this.ChildOfDist = ChildOfDist;
    }

    public void setChildOfFOS(List<?> ChildOfFOS) {
        this.ChildOfFOS = ChildOfFOS;
    }

    public void setChildOfMD(List<?> ChildOfMD) {
        this.ChildOfMD = ChildOfMD;
    }

    public void setCircleId(int CircleId) {
        this.CircleId = CircleId;
    }

    public void setCircleMaster(Object CircleMaster) {
        this.CircleMaster = CircleMaster;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public void setComplaints(List<?> Complaints) {
        this.Complaints = Complaints;
    }

    public void setDMTs(List<?> DMTs) {
        this.DMTs = DMTs;
    }

    public void setDeleted(boolean Deleted) {
        this.Deleted = Deleted;
    }

    public void setDeviceType(Object DeviceType) {
        this.DeviceType = DeviceType;
    }

    public void setDist(Object Dist) {
        this.Dist = Dist;
    }

    public void setDistributorBalance(int DistributorBalance) {
        this.DistributorBalance = DistributorBalance;
    }

    public void setDistributorId(Object DistributorId) {
        this.DistributorId = DistributorId;
    }

    public void setDistributorMobile(Object DistributorMobile) {
        this.DistributorMobile = DistributorMobile;
    }

    public void setDistributorName(Object DistributorName) {
        this.DistributorName = DistributorName;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public void setFOS(Object FOS) {
        this.FOS = FOS;
    }

    public void setFOSBalance(int FOSBalance) {
        this.FOSBalance = FOSBalance;
    }

    public void setFOSId(Object FOSId) {
        this.FOSId = FOSId;
    }

    public void setFOSMobile(Object FOSMobile) {
        this.FOSMobile = FOSMobile;
    }

    public void setFOSName(Object FOSName) {
        this.FOSName = FOSName;
    }

    public void setIMEI(Object IMEI) {
        this.IMEI = IMEI;
    }

    public void setIOSKey(Object IOSKey) {
        this.IOSKey = IOSKey;
    }

    public void setImageURL(Object ImageURL) {
        this.ImageURL = ImageURL;
    }

    public void setIsOnFlatMargin(boolean IsOnFlatMargin) {
        this.IsOnFlatMargin = IsOnFlatMargin;
    }

    public void setKitLimit(int KitLimit) {
        this.KitLimit = KitLimit;
    }

    public void setKitManagments(List<?> KitManagments) {
        this.KitManagments = KitManagments;
    }

    public void setKitManagments1(List<?> KitManagments1) {
        this.KitManagments1 = KitManagments1;
    }

    public void setKitManagments2(List<?> KitManagments2) {
        this.KitManagments2 = KitManagments2;
    }

    public void setKitPrice(int KitPrice) {
        this.KitPrice = KitPrice;
    }

    public void setLastRechargeMode(int LastRechargeMode) {
        this.LastRechargeMode = LastRechargeMode;
    }

    public void setLedgerDayBooks(List<?> LedgerDayBooks) {
        this.LedgerDayBooks = LedgerDayBooks;
    }

    public void setMD(Object MD) {
        this.MD = MD;
    }

    public void setMDMobile(Object MDMobile) {
        this.MDMobile = MDMobile;
    }

    public void setMDName(Object MDName) {
        this.MDName = MDName;
    }

    public void setMarginRate(int MarginRate) {
        this.MarginRate = MarginRate;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setMoneyTransferRequests(List<?> MoneyTransferRequests) {
        this.MoneyTransferRequests = MoneyTransferRequests;
    }

    public void setMstDistributorId(int MstDistributorId) {
        this.MstDistributorId = MstDistributorId;
    }

    public void setMstDistributorMobile(Object MstDistributorMobile) {
        this.MstDistributorMobile = MstDistributorMobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOperatorMargins(List<?> OperatorMargins) {
        this.OperatorMargins = OperatorMargins;
    }

    public void setPIN(int PIN) {
        this.PIN = PIN;
    }

    public void setPassword(Object Password) {
        this.Password = Password;
    }

    public void setRechargeMargins(List<?> RechargeMargins) {
        this.RechargeMargins = RechargeMargins;
    }

    public void setRecharges(List<?> Recharges) {
        this.Recharges = Recharges;
    }

    public void setRecharges1(List<?> Recharges1) {
        this.Recharges1 = Recharges1;
    }

    public void setRequestedBy(int RequestedBy) {
        this.RequestedBy = RequestedBy;
    }

    public void setRetailerBalance(int RetailerBalance) {
        this.RetailerBalance = RetailerBalance;
    }

    public void setRole(Object Role) {
        this.Role = Role;
    }

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public void setSimId(Object SimId) {
        this.SimId = SimId;
    }

    /**
     * UserId and RequestedBy are independent ints that default to 0, and nothing checks that
     * either is nonzero.
     */
    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public void setUserLogins(List<?> UserLogins) {
        this.UserLogins = UserLogins;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public void setRowtType(int rowtType) {
        this.rowtType = rowtType;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }
}
