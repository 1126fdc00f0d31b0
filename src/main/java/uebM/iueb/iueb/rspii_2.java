package uebM.iueb.iueb;

import java.util.List;

import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.MultiTypeAdapter;

/** multitype's MultiTypeAdapter under its obfuscated name; sj = register. */
public class rspii_2 extends MultiTypeAdapter {
    public rspii_2(List<?> items) {
        super(items);
    }

    public final <T> void sj(Class<T> type, ItemViewDelegate<T, ?> delegate) {
        register(type, delegate);
    }
}
