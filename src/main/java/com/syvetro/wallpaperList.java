/*
 * Builds the fixed, in-memory catalogue of wallpapers that MainActivity shows. Each wallpaperModel
 * gets a display name, an advertise value and a drawable resource id, and list order becomes grid
 * order, because MainActivity looks items up by the click position.
 */
package com.syvetro;

import java.util.ArrayList;

public class wallpaperList {

    /**
     * Returns a new mutable list on every call, so a caller can keep or change it without
     * affecting later calls; the first 17 entries share one name and the next 17 share the other.
     */
    public static ArrayList<wallpaperModel> wallpaperListAdd()
    {
        ArrayList<wallpaperModel> memberList = new ArrayList<>();

        // All 34 entries use "reklamlı"; MainActivity treats an entry as ad-locked when
        // getAdvertise() equals that literal exactly, so it must match character for character. Each
        // drawable id goes to both Glide and WallpaperManager.setResource, so it must be a
        // decodable image resource.
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı", R.drawable.ybir));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı", R.drawable.yiki));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı", R.drawable.yuc));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı", R.drawable.ydort));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı", R.drawable.ybes));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yalti));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yyedi));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.ysekiz));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.ydokuz));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yon));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yonbir));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yoniki));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yonuc));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yondort));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yonbes));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yonalti));
        memberList.add(new wallpaperModel("Kuruluş Osman","reklamlı",R.drawable.yonyedi));
        // Names repeat within each group of 17, so in the grid only the drawable tells two entries
        // apart.
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.bir));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.iki));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.uc));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.dort));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.bes));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.alti));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.yedi));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.sekiz));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.dokuz));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.on));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.onbir));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.oniki));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.onuc));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.ondort));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.onbes));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.onalti));
        memberList.add(new wallpaperModel("Osman Bey","reklamlı",R.drawable.onyedi));

        // Because every entry carries the ad-locked value, every tap in MainActivity goes to the
        // rewarded-video prompt and never to the direct set confirmation.
        return memberList;
    }

}
