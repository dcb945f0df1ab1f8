/*
 * One vehicle from the server's list; every field, the year included, is a string.
 */
package app.vlive.screens;

public final class CarModel {
    public String regno;
    public String brand;
    public String model;
    public String year;
    public String deviceNumber;
    public String nickname;
    public String iconName;
}
