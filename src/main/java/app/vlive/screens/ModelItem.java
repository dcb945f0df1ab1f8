/*
 * Holds one model from the vehicle-data reply, tied to a brand by brandId.
 */
package app.vlive.screens;

public final class ModelItem {
    public String modelName;
    public String brandId;
    public String fileAddress;
    public String aiFileAddress;
}
