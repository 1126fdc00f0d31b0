/*
 * Hands a list of file items to BaseTask; its own execute step does nothing.
 */
package evladex.iueb.iueb.iittr.selection;

import java.util.ArrayList;

import com.lorvono.app.ui.BaseTask;

import common.data.file.FileItem;

public final class NotifyTask extends BaseTask {
    public NotifyTask(ArrayList<FileItem> arrayList) {
        super(arrayList);
    }

    @Override
    public void execute() {
    }
}
