package com.app.main.fragment.dialog;

// Receives the outcome of a consent or permission request.
public interface ConsentListener {
   void confirm();

   void cancel();
}
