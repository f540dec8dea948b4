/*
 * Name, Email and Address have getters but no setters, so each stays null unless filled from
 * outside the class.
 */
package fenmetia.com.erecharge.model;

/**
 * The profile of Common/GetProfile.
 */
public class ProfileData {
    private String Name;
    private String Email;
    private String Address;

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getAddress() {
        return Address;
    }
}
