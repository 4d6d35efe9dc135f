package emer.android.LoveCalc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
