/*
 * Passes a list of file items to BaseTask through its constructor; DocumentSelectFragment builds
 * one per preview result.
 */
package evladex.iueb.iueb.iittr.selection;

import java.util.ArrayList;

import com.lorvono.app.ui.BaseTask;

import common.data.file.FileItem;

public final class SelectionTask extends BaseTask {

    public SelectionTask(ArrayList<FileItem> items) {
        super(items);
    }

    @Override
    public void execute() {}
}
