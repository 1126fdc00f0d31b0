package eharittpi.etjhmtueb;

import androidx.lifecycle.MutableLiveData;

/** The code's name for androidx's MutableLiveData. */
public class ssstaiii_2<T> extends MutableLiveData<T> {

    /** setValue: on the main thread. */
    public void mrtjetip(T value) {
        setValue(value);
    }

    /** postValue: from any thread. */
    public void rrMjs(T value) {
        postValue(value);
    }

    /** getValue */
    public T rspii() {
        return getValue();
    }
}
