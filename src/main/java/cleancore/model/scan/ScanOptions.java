package cleancore.model.scan;

/** Options of a single scan (none are read yet). */
public final class ScanOptions {
}
