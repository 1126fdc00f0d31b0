package eharittpi.etjhmtueb;

import androidx.lifecycle.MutableLiveData;

/** The code's name for androidx's MutableLiveData. */
public class iiiruebha_2<T> extends MutableLiveData<T> {
    /** setValue */
    public void ië(T value) {
        setValue(value);
    }
}
