package com.data.model;

/** A row of the app and cache lists: a name, the package it belongs to, its file, size and date. */
public final class AppItem {
    public final String name;
    public final String packageName;
    /** The file the row stands for (an app's APK, a cache file). */
    public final String path;
    public final long size;
    /** Milliseconds (install or last-modified time); 0 when unknown. */
    public final long date;

    /**
     * All fields are final and set only here. Nothing is checked, so null strings pass through as
     * given.
     */
    public AppItem(String name, String packageName, String path, long size, long date) {
        this.name = name;
        this.packageName = packageName;
        this.path = path;
        this.size = size;
        this.date = date;
    }

    public final String getName() {
        return name;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final long getSize() {
        return size;
    }

    /**
     * An unknown date is 0, so it compares as older than any real date.
     */
    public final long getDate() {
        return date;
    }
}
