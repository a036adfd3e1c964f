package com.syvetro;

/**
 * One catalogue entry: its title, its advertise marker ("reklamlı" when ad-locked) and its drawable id.
 */
public class wallpaperModel {

    private String name;
    private String advertise;
    private int pictureResourceID;

    public wallpaperModel(String name, String advertise, int pictureResourceID) {
        this.name = name;
        this.advertise = advertise;
        this.pictureResourceID = pictureResourceID;
    }

    public String getName() {
        return name;
    }

    public String getAdvertise() {
        return advertise;
    }

    public int getPictureResourceID() {
        return pictureResourceID;
    }
}
