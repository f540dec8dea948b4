/*
 * Describes one operator as a plain bean: its id, name, label, code, circle, image URL, provider
 * id, a numeric type, an availability flag, minimum and maximum digit counts and three further
 * code strings. Accessors store and return values unchanged, and this class enforces no rule
 * between fields.
 */
package fenmetia.com.erecharge.model;

public class OperatorDataAfterDecrypt {
    private String Circle;
    private String Code;
    private int Id;
    private String ImageUrl;
    private String Label;

    /**
     * Reads the Available field declared below; Java lets methods use fields declared later in the
     * class. The flag is false until set.
     */
    public boolean isAvailable() {
        return Available;
    }

    public void setAvailable(boolean available) {
        Available = available;
    }

    private boolean Available;
    /**
     * MinDigit and MaxDigit are stored as given, so nothing here keeps MinDigit at or below
     * MaxDigit, and both are 0 on a new instance.
     */
    private int MaxDigit;
    private int MinDigit;
    private String Name;
    private String OpFatchCode;
    private int ProviderId;
    private String ROfferCode;
    private String RecPlanCode;
    /**
     * Type is an int code whose values this class doesn't define; a new instance reads 0.
     */
    private int Type;

    public String getCircle() {
        return Circle;
    }

    public String getCode() {
        return Code;
    }

    public int getId() {
        return Id;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLabel() {
        return Label;
    }

    public int getMaxDigit() {
        return MaxDigit;
    }

    public int getMinDigit() {
        return MinDigit;
    }

    public String getName() {
        return Name;
    }

    public String getOpFatchCode() {
        return OpFatchCode;
    }

    public int getProviderId() {
        return ProviderId;
    }

    public String getROfferCode() {
        return ROfferCode;
    }

    public String getRecPlanCode() {
        return RecPlanCode;
    }

    public int getType() {
        return Type;
    }

    public void setCircle(String Circle) {
        this.Circle = Circle;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public void setMaxDigit(int MaxDigit) {
        this.MaxDigit = MaxDigit;
    }

    public void setMinDigit(int MinDigit) {
        this.MinDigit = MinDigit;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setOpFatchCode(String OpFatchCode) {
        this.OpFatchCode = OpFatchCode;
    }

    public void setProviderId(int ProviderId) {
        this.ProviderId = ProviderId;
    }

    public void setROfferCode(String ROfferCode) {
        this.ROfferCode = ROfferCode;
    }

    public void setRecPlanCode(String RecPlanCode) {
        this.RecPlanCode = RecPlanCode;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
