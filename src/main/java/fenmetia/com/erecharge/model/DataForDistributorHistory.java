/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package fenmetia.com.erecharge.model;

public class DataForDistributorHistory {
}
