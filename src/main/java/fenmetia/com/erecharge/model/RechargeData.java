/*
 * Fixed once built. The constructor sets all three fields, and only name and thumbnail have
 * getters.
 */
package fenmetia.com.erecharge.model;

/**
 * An operator's id, name and logo, for the screens that show a thumbnail by operator.
 */
public class RechargeData {
    /**
     * Stored by the constructor, but no getter exposes it.
     */
    private String id;
    private String name;
    private int thumbnail;

    public RechargeData(String id, String name, int thumbnail) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
