/*
 * Holds a single product name, which Gson writes and reads by field name.
 */
package app.model;

public class Product {
    public String name;
}
