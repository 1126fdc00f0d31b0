package scanner.model.result.source;

import cleaner.scan.model.source.ContentSource;
import cleaner.scan.model.source.SourceProvider;

/**
 * What a finished scan hands to its listener: the scanned groups and their combined size.
 */
public final class ScanResult implements SourceProvider {
    public final ContentSource source;

    /**
     * The source is kept as given, with no copy, and getSource returns that same object.
     */
    public ScanResult(ContentSource source) {
        this.source = source;
    }

    @Override
    public ContentSource getSource() {
        return this.source;
    }
}
