/*
 * Pairs an offer's amount with its benefit text, both kept as Strings and read or written through
 * plain accessors.
 */
package fenmetia.com.erecharge.model;

public class RechargeOfferNew {
    private String amount;
    private String benefit;

    public String getAmount() {
        return amount;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }
}
