package app.lifecycle.api;

/** What an install attribution reports; the modules only pass it on. */
public final class AttributionInfo {
}
