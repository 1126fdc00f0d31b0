package evladex.iueb.iueb.iittr.selection;

import java.util.ArrayList;

import cleaner.app.main.feature.BaseTask;

import data.model.download.DownloadItem;

public final class NotifyTask extends BaseTask {
    public NotifyTask(ArrayList<DownloadItem> arrayList) {
        super(arrayList);
    }

    @Override
    public void execute() {
    }
}
