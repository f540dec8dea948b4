/*
 * Callback that passes a list position and an id string back from an adapter.
 */
package fenmetia.com.erecharge.interfaces;

public interface AdapterInterface {

    void sendCallback(int position, String involveId);
}
