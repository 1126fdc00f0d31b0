package evladex.iueb.iueb.iittr.selection;

import java.util.ArrayList;

import app.cleaner.main.feature.BaseTask;

import media.scan.model.FileItem;

public final class SelectionTask extends BaseTask {

    public SelectionTask(ArrayList<FileItem> items) {
        super(items);
    }

    @Override
    public void run() {}
}
