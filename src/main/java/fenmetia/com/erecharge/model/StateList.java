/*
 * Pair of strings, Value and Text, for one entry of a state list. Both are stored and returned
 * unchanged.
 */
package fenmetia.com.erecharge.model;

public class StateList {

    private String Value;
    private String Text;

    public String getValue() {
        return Value;
    }

    public String getText() {
        return Text;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
