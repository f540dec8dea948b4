/*
 * Holds a signed-in user's profile as plain fields: identity and contact text, role, distributor
 * and FOSId numbers, a balance and margin rate, a token, and device-related values. Every getter
 * returns its field and every setter overwrites it with no checks. The class keeps no state beyond
 * these fields.
 */
package fenmetia.com.erecharge.model;

public class LoginDataAfterDecryption {
    private String Address;
    /**
     * AndroidKey, IOSKey, ImageURL, Imei and SimId are typed Object, so any value type fits and
     * callers must check or cast before using one as text.
     */
    private Object AndroidKey;
    /**
     * Balance and MarginRate are binary doubles, so decimal amounts such as 0.1 are held only
     * approximately and sums of them can drift by tiny fractions.
     */
    private double Balance;
    private String DeviceType;
    /**
     * DistributorId, FOSId and RoleId are ints that read 0 until set.
     */
    private int DistributorId;
    private String Email;
    private int FOSId;
    private Object IOSKey;
    private Object ImageURL;
    private Object Imei;
    private double MarginRate;
    private String Mobile;
    private String Name;
    private int RoleId;
    private Object SimId;
    private String Token;
    /**
     * This is the only field that starts in lowercase; its accessors are still getUserId and
     * setUserId, so callers see no difference.
     */
    private int userId;

    public String getAddress() {
        return Address;
    }

    public Object getAndroidKey() {
        return AndroidKey;
    }

    public double getBalance() {
        return Balance;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public int getDistributorId() {
        return DistributorId;
    }

    public String getEmail() {
        return Email;
    }

    public int getFOSId() {
        return FOSId;
    }

    public Object getIOSKey() {
        return IOSKey;
    }

    public Object getImageURL() {
        return ImageURL;
    }

    public Object getImei() {
        return Imei;
    }

    public double getMarginRate() {
        return MarginRate;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public int getRoleId() {
        return RoleId;
    }

    public Object getSimId() {
        return SimId;
    }

    public String getToken() {
        return Token;
    }

    public int getUserId() {
        return userId;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setAndroidKey(Object AndroidKey) {
        this.AndroidKey = AndroidKey;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    public void setDistributorId(int DistributorId) {
        this.DistributorId = DistributorId;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setFOSId(int FOSId) {
        this.FOSId = FOSId;
    }

    public void setIOSKey(Object IOSKey) {
        this.IOSKey = IOSKey;
    }

    public void setImageURL(Object ImageURL) {
        this.ImageURL = ImageURL;
    }

    public void setImei(Object Imei) {
        this.Imei = Imei;
    }

    public void setMarginRate(double MarginRate) {
        this.MarginRate = MarginRate;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public void setSimId(Object SimId) {
        this.SimId = SimId;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
