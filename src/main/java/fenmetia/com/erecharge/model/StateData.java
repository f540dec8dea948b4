/*
 * Stores id, name and code through its constructor only. With no getters, the values cannot be
 * read back from outside the class.
 */
package fenmetia.com.erecharge.model;

/**
 * A state with its id and code.
 */
public class StateData {
    private String id;
    private String name;
    private String code;

    public StateData(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
