package app.lib.permission.core;

/** A guide screen's callback, kept by tag in Permissions. */
public interface GuideCallback {
}
