package com.syvetro;

/**
 * One catalogue entry: its title, its address ("reklamlı" when ad-locked) and its drawable id.
 */
public class wallpaperModel {

    private String name;
    private String address;
    private int pictureResourceID;

    public wallpaperModel(String name, String address, int pictureResourceID) {
        this.name = name;
        this.address = address;
        this.pictureResourceID = pictureResourceID;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getPictureResourceID() {
        return pictureResourceID;
    }
}
