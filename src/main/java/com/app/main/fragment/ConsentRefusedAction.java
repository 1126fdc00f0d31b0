/*
 * Stateless Kotlin zero-argument function object that, when invoked, shows a toast with a decoded
 * message and returns Unit. ShareFragment passes its shared instance to the consent helper as the
 * refusal action.
 */
package com.app.main.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import evladex.iueb.iueb.core.TextCodec;

import base.util.common.helpers.Toasts;

// Shown when the consent is refused.
public final class ConsentRefusedAction extends Lambda implements Function0 {
   public static final ConsentRefusedAction instance = new ConsentRefusedAction();

   public ConsentRefusedAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.showMessage();
      return Unit.INSTANCE;
   }

   public final void showMessage() {
      Object[] args = new Object[0];
      Toasts.show(TextCodec.decode(""), args);
   }
}
