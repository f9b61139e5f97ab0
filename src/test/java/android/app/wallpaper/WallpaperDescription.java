package android.app.wallpaper;

/** Robolectric 4.18.1's wallpaper shadow names this API 36 class; SDK 35 lacks it. */
public final class WallpaperDescription {
}
