/*
 * Describes one DTH plan offered under an operator: its id, the operator id it belongs to, a name,
 * a detail text and a whole-number amount, all read and written through plain accessors.
 */
package fenmetia.com.erecharge.model;

public class DthPlanData {
    private int Amount;
    private int Id;
    /**
     * OperatorId is only a number; nothing here links it to an operator object or checks that the
     * operator exists.
     */
    private int OperatorId;
    private String PlanDetail;
    private String PlanName;

    public int getAmount() {
        return Amount;
    }

    public int getId() {
        return Id;
    }

    public int getOperatorId() {
        return OperatorId;
    }

    public String getPlanDetail() {
        return PlanDetail;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setAmount(int Amount) {
        this.Amount = Amount;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setOperatorId(int OperatorId) {
        this.OperatorId = OperatorId;
    }

    public void setPlanDetail(String PlanDetail) {
        this.PlanDetail = PlanDetail;
    }

    public void setPlanName(String PlanName) {
        this.PlanName = PlanName;
    }
}
