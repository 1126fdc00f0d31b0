package evladex.iueb.iueb.iittr.selection;

import java.util.ArrayList;

import com.lorvono.app.ui.BaseTask;

import files.scan.model.FileItem;

public final class ExecuteTask extends BaseTask {
    public ExecuteTask(ArrayList<FileItem> items) {
        super((items));
    }

    @Override
    public void execute() {
    }
}
