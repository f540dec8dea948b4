/*
 * Holds one recharge plan as four text fields (amount, long description, type and validity), with
 * plain accessors whose names keep the fields' underscores.
 */
package fenmetia.com.erecharge.model;

public class RechargePlanNewData {
    /**
     * The amount stays a String, so sorting plans by price needs a numeric parse; in string order
     * "100" comes before "99".
     */
    private String recharge_amount;
    private String recharge_long_desc;
    private String recharge_type;
    private String recharge_validity;

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getRecharge_long_desc() {
        return recharge_long_desc;
    }

    public String getRecharge_type() {
        return recharge_type;
    }

    public String getRecharge_validity() {
        return recharge_validity;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public void setRecharge_long_desc(String recharge_long_desc) {
        this.recharge_long_desc = recharge_long_desc;
    }

    public void setRecharge_type(String recharge_type) {
        this.recharge_type = recharge_type;
    }

    public void setRecharge_validity(String recharge_validity) {
        this.recharge_validity = recharge_validity;
    }
}
