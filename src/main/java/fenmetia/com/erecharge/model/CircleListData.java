/*
 * Only getters exist and nothing in the class sets Id or Name, so an unfilled instance reports 0
 * and null.
 */
package fenmetia.com.erecharge.model;

/**
 * A telecom circle of Retailer/CircleList.
 */
public class CircleListData {
    private int Id;
    private String Name;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
