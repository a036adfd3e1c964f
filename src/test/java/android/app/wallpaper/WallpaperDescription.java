package android.app.wallpaper;

/**
 * Test-only empty stand-in for an Android 16 (API 36) class. Robolectric 4.18.1's WallpaperManager
 * shadow names it, and android-all 15 lacks it: without it the first WallpaperManager use fails
 * with NoClassDefFoundError.
 */
public class WallpaperDescription {
}
