/*
 * Shared singleton clean task for the QQ type; only the type is overridden, and the rest is
 * inherited from CleanTask.
 */
package com.lorvono.app.feature.clean;

public final class QqTask extends CleanTask {

    public static final QqTask INSTANCE = new QqTask();

    public QqTask() {
        super(null);
    }

    @Override
    public scanner.model.clean.CleanType getType() {
        return scanner.model.clean.CleanType.QQ;
    }
}
