/*
 * Holds one brand from the vehicle-data reply, which models reference by id.
 */
package app.vlive.screens;

public final class BrandItem {
    public String id;
    public String brandName;
}
