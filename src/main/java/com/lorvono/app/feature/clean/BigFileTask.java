/*
 * Shared singleton clean task for the BIG_FILE type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class BigFileTask extends CleanTask {

    public static final BigFileTask INSTANCE = new BigFileTask();

    public BigFileTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.BIG_FILE;
    }
}
