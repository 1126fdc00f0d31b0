/*
 * Shared singleton clean task for the DOCUMENT type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class DocumentTask extends CleanTask {

    public static final DocumentTask INSTANCE = new DocumentTask();

    public DocumentTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.DOCUMENT;
    }
}
