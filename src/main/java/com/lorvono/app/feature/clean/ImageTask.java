/*
 * Shared singleton clean task for the IMAGE type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class ImageTask extends CleanTask {

    public static final ImageTask INSTANCE = new ImageTask();

    public ImageTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.IMAGE;
    }
}
