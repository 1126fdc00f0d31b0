/*
 * A ViewModel holds the current list of audio beans in LiveData. updateItems replaces the list
 * with beans built from FileItems. deleteItems converts beans back to FileItems and passes them to
 * AudioDeleter; when deletion finishes, it removes the matching beans from the current list,
 * publishes that list again, runs the optional callback and shows a toast.
 */
package cleaner.app.module.audio.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;

import platform.app.context.AppContextHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import evladex.iueb.iueb.core.TextCodec;
import base.util.common.helpers.Toasts;
import common.data.file.FileItem;
import app.core.base.module.DebugConfig;
import cleaner.app.module.audio.util.AudioCleanHelper;
import cleaner.app.module.audio.util.AudioDeleteListener;
import cleaner.app.module.audio.util.AudioDeleter;

import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanViewModel extends ViewModel {

    /**
     * The value is replaced with setValue in updateItems and republished with postValue from the
     * delete listener.
     */
    public final MutableLiveData<ArrayList<AudioCleanItemBean>> items =
            new MutableLiveData();

    static {
        TextCodec.decode("");
    }

    /**
     * This static accessor is how the anonymous delete listener reaches the list.
     */
    public static final MutableLiveData getItems(AudioCleanViewModel viewModel) {
        return viewModel.items;
    }

    public final LiveData<ArrayList<AudioCleanItemBean>> itemsLiveData() {
        return items;
    }

    public final void updateItems(ArrayList<FileItem> listItems) {
        // 把清理项列表映射成 AudioCleanItemBean 列表
        ArrayList<AudioCleanItemBean> beans = AudioCleanHelper.INSTANCE.toBeans(listItems);

        // setValue must run on the main thread, so updateItems must be called from it.
        items.setValue(beans);
    }

    /**
     * Bit 2 of the mask marks the callback argument as omitted, in which case it defaults to null.
     * Example: i = 2 gives deleteItems(list, null).
     */
    public static /* synthetic */ void deleteItems$default(AudioCleanViewModel audioCleanViewModel, ArrayList arrayList, kotlin.jvm.functions.Function0 callback, int i, Object obj) {
        if ((i & 2) != 0) {
            callback = null;
        }
        audioCleanViewModel.deleteItems(arrayList, callback);
    }

    public final void deleteItems(ArrayList<AudioCleanItemBean> list, kotlin.jvm.functions.Function0<Unit> callback) {
        // delItems is captured by the listener and reused in onFinished to find which beans to
        // remove.
        ArrayList<FileItem> delItems = AudioCleanHelper.INSTANCE.toItems(list);
        AudioDeleter.INSTANCE.delete(delItems, new AudioDeleteListener() {

            @Override
            public void onDeleted(List<String> list, long j) {
                // Per-file logging happens only in debug builds; otherwise onDeleted has no
                // effect.
                if (DebugConfig.INSTANCE.isDebug()) {
                    for (String str : list) {
                        Log.d(TextCodec.decode(""), TextCodec.decode("") + str + TextCodec.decode("") + j);
                    }
                }
            }

            @Override
            public void onFinished(long j, boolean z) {
                if (DebugConfig.INSTANCE.isDebug()) {
                    Log.d(TextCodec.decode(""), TextCodec.decode("") + j + TextCodec.decode("") + z);
                }
                // Every bean whose item equals, by equals, one of the FileItems passed to delete
                // is removed, whatever count or flag onFinished reports.
                ArrayList<AudioCleanItemBean> value = (ArrayList<AudioCleanItemBean>) getItems(AudioCleanViewModel.this).getValue();
                if (value != null) {
                    Iterator it = value.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        AudioCleanItemBean itemBean = (AudioCleanItemBean) next;
                        Iterator it2 = delItems.iterator();
                        while (it2.hasNext()) {
                            FileItem cleanupItem = (FileItem) it2.next();
                            if (Intrinsics.areEqual(itemBean.getItem(), cleanupItem)) {
                                // Removing through the outer iterator changes the list in place
                                // without a ConcurrentModificationException.
                                it.remove();
                            }
                        }
                    }
                }
                // The same list instance, now shortened, is posted again, or null if there was no
                // value. postValue may be called from any thread, and observers receive the value
                // on the main thread.
                getItems(AudioCleanViewModel.this).postValue(value);
                if (callback != null) {
                    callback.invoke();
                }
                // The toast is shown after the callback has run.
                Toasts.show(AppContextHolder.getContext(), TextCodec.decode(""), 0, 4, null);
            }
        });
    }

}
