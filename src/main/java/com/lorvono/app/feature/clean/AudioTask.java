/*
 * Shared singleton clean task for the AUDIO type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class AudioTask extends CleanTask {

    public static final AudioTask INSTANCE = new AudioTask();

    public AudioTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.AUDIO;
    }
}
