package eharittpi.etjhmtueb;

import androidx.lifecycle.ViewModel;

/** The code's name for androidx's ViewModel. */
public class imuebt extends ViewModel {
}
