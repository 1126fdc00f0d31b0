/*
 * Hands out a ContentSource to callers that need content.
 */
package cleaner.scan.model.source;

public interface SourceProvider {
	ContentSource getSource();
}
